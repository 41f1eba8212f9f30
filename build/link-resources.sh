#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path and
# links src/main/res with every library's res through Debian's aapt (API 29 framework).
# The committed R.java files of com.veldevel.texttovoice and com.valmeza.etas stay the source of
# their ids, so aapt's copies of them are not compiled.
set -e
T="$1"
mkdir -p "$T/aar" "$T/classes" "$T/r-all" "$T/generated-sources/r"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt 1 wants ids in library values as items
    [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
  fi
done
RES=(); PKGS=()
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -f "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
PKGS+=(com.selvenor.baselibrary)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$T/r-all" "$T/res-public"; mkdir -p "$T/r-all" src/main/res
python3 build/pin-ids.py src/main/res src/main/java/com/veldevel/texttovoice/R.java "$T/res-public"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res -S "$T/res-public" "${RES[@]}" "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/r-all" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm -rf "$T/generated-sources/r"; cp -r "$T/r-all" "$T/generated-sources/r"
rm -f "$T/generated-sources/r/com/veldevel/texttovoice/R.java" "$T/generated-sources/r/com/valmeza/etas/R.java"
