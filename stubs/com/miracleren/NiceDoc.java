// Stands in for NiceDoc (com.miracleren, not served): fills the {{label}} marks of a .docx
// template with values and saves the result, through Apache POI. Line breaks in a value become
// line breaks in the document.
package com.miracleren;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class NiceDoc {

    private final XWPFDocument doc;

    public NiceDoc(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            doc = new XWPFDocument(in);
        }
    }

    public void pushLabels(Map<String, Object> labels) {
        fill(doc.getParagraphs(), labels);
        for (XWPFTable table : doc.getTables()) {
            for (XWPFTableRow row : table.getRows()) {
                for (XWPFTableCell cell : row.getTableCells()) {
                    fill(cell.getParagraphs(), labels);
                }
            }
        }
    }

    public void save(String dir, String fileName) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            doc.write(out);
        }
    }

    private static void fill(List<XWPFParagraph> paragraphs, Map<String, Object> labels) {
        for (XWPFParagraph paragraph : paragraphs) {
            String text = paragraph.getText();
            if (!text.contains("{{")) continue;
            List<XWPFRun> runs = paragraph.getRuns();
            // A mark inside one run keeps that run's format.
            for (XWPFRun run : runs) {
                String part = run.getText(0) == null ? null : runText(run);
                if (part != null && part.contains("{{")) {
                    String filled = replace(part, labels);
                    if (!filled.equals(part)) setText(run, filled);
                }
            }
            // A mark split over runs: the paragraph's text goes into its first run.
            text = paragraph.getText();
            String filled = replace(text, labels);
            if (!filled.equals(text) && !runs.isEmpty()) {
                setText(runs.get(0), filled);
                for (int i = runs.size() - 1; i > 0; i--) paragraph.removeRun(i);
            }
        }
    }

    private static String runText(XWPFRun run) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < run.getCTR().sizeOfTArray(); i++) {
            String t = run.getText(i);
            if (t != null) sb.append(t);
        }
        return sb.toString();
    }

    private static String replace(String text, Map<String, Object> labels) {
        for (Map.Entry<String, Object> label : labels.entrySet()) {
            Object value = label.getValue();
            text = text.replace("{{" + label.getKey() + "}}", value == null ? "" : value.toString());
        }
        return text;
    }

    private static void setText(XWPFRun run, String text) {
        CTR ctr = run.getCTR();
        while (ctr.sizeOfTArray() > 0) ctr.removeT(0);
        while (ctr.sizeOfBrArray() > 0) ctr.removeBr(0);
        String[] lines = text.replace("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) run.addBreak();
            run.setText(lines[i]);
        }
    }
}
