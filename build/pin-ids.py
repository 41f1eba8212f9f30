#!/usr/bin/env python3
"""Writes OUT/values/public.xml: every resource that src/main/res defines and the committed
com/veldevel/texttovoice/R.java names keeps the id given there; every id that a layout creates
with @+id is declared as an item, as aapt 1 wants for a public id."""
import os, re, sys

res, rjava, out = sys.argv[1], sys.argv[2], sys.argv[3]
ids = {}
kind = None
for line in open(rjava, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff

defined, layout_ids = set(), set()
for folder in sorted(os.listdir(res)):
    path = os.path.join(res, folder)
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(path)):
        text = open(os.path.join(path, name), encoding="utf-8", errors="replace").read() \
            if name.endswith(".xml") else ""
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
        else:
            for t, n in re.findall(r"<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals)\s+name=\"([^\"]+)\"", text):
                t = {"string-array": "array", "integer-array": "array"}.get(t, t)
                defined.add((t, n.replace(".", "_")))
            for t, n in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"([^\"]+)\"", text):
                defined.add((t, n))
            for t, n in re.findall(r"<item\s+name=\"([^\"]+)\"\s+type=\"(\w+)\"", text):
                defined.add((n, t))
        layout_ids.update(re.findall(r"@\+id/(\w+)", text))
for n in layout_ids:
    defined.add(("id", n))

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for n in sorted(layout_ids):
        f.write("    <item type=\"id\" name=\"%s\"/>\n" % n)
    for (t, n) in sorted(defined):
        if (t, n) in ids:
            f.write("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n" % (t, n, ids[(t, n)]))
    f.write("</resources>\n")
