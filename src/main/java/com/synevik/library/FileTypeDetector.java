/*
 * Classifies a text by the first http or https link whose extension names a known file kind.
 * Companion.detect scans the link matches from left to right, lowercases each captured extension
 * and looks it up in byExtension; the first result other than NONE is returned.
 */
package com.synevik.library;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The kind of file a text links to, by the extension of its first web address: a document, a
 * sheet, a presentation, an archive or audio; NONE when it links to none of them.
 */
public enum FileTypeDetector {
    NONE, PDF, DOCUMENT, SPREADSHEET, PRESENTATION, ARCHIVE, AUDIO, TEXT;

    public static final Detector Companion = new Detector();

    public static final class Detector {
        /**
         * The path is matched lazily up to a dot followed by 2 to 5 letters or digits and a stop
         * character or the end of the text. For a link ending in /report.PDF?dl=1, the group is
         * PDF, which becomes pdf and then PDF.
         */
        private static final Pattern LINK = Pattern.compile(
                "https?://[^\\s\"'<>]+?\\.([a-zA-Z0-9]{2,5})(?=[?#\\s\"'<>),;]|$)");

        private Detector() {
        }

        public FileTypeDetector detect(String text) {
            // A null text is treated as having no link.
            if (text == null) {
                return NONE;
            }
            Matcher matcher = LINK.matcher(text);
            // A link with an unknown extension, such as one ending in .html, doesn't end the scan;
            // the next match is tried.
            while (matcher.find()) {
                FileTypeDetector type = byExtension(matcher.group(1).toLowerCase(Locale.ROOT));
                if (type != NONE) {
                    return type;
                }
            }
            return NONE;
        }

        /**
         * Expects a lower-case extension; anything unlisted gives NONE.
         */
        private static FileTypeDetector byExtension(String extension) {
            switch (extension) {
                case "pdf":
                    return PDF;
                case "doc": case "docx": case "odt": case "rtf":
                    return DOCUMENT;
                case "xls": case "xlsx": case "ods": case "csv":
                    return SPREADSHEET;
                case "ppt": case "pptx": case "odp":
                    return PRESENTATION;
                case "zip": case "rar": case "7z": case "tar": case "gz":
                    return ARCHIVE;
                case "mp3": case "wav": case "ogg": case "m4a": case "aac":
                    return AUDIO;
                case "txt":
                    return TEXT;
                default:
                    return NONE;
            }
        }
    }
}
