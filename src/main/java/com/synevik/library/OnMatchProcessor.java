/*
 * Operation tagged onmatch that chooses an output by testing value against the selector/output
 * pairs from arg.d(context). A selector is a regex between slashes, optionally followed by the
 * flags i, m or s. The first pair whose pattern is found in value wins, and its output goes
 * through n72.k. A |nomatch| selector sends its output through n72.l instead.
 */
package com.synevik.library;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnMatchProcessor extends ox {

    public static String resolveOnMatch(final fm0 context, final String value, final n72 arg) {
        final String[] selectors = arg.d(context);
        if (selectors == null) {
            return value;
        }
        // A single empty selector means there is nothing to test, so value passes through
        // unchanged.
        if (selectors.length == 1 && selectors[0] != null && selectors[0].length() == 0) {
            return value;
        }
        for (int i = 0; i < selectors.length; i += 2) {
            // A trailing selector that has no output ends the scan and returns value as it is.
            if (i + 1 >= selectors.length) {
                return value;
            }
            final String selector = selectors[i];
            final String outValue = selectors[i + 1];

            // Fires as soon as it is reached, even for a null value, so pairs listed after it are
            // never tried.
            if (selector.equals("|nomatch|")) {
                return n72.l(context, outValue, arg);
            }

            if (value == null) {
                continue;
            }
            int firstSlash = selector.indexOf('/');
            int lastSlash = selector.lastIndexOf('/');

            // A selector without two distinct slashes ends the scan and returns value.
            if (firstSlash < 0 || firstSlash == lastSlash) {
                return value;
            }
            String regex = selector.substring(firstSlash + 1, lastSlash);

            boolean caseInsensitive = false;
            boolean multiLine = false;
            boolean dotAll = false;
            // Only the characters after the last slash are read as flags, and other letters are
            // ignored. For example, /abc/im compiles to (?i)(?m)abc.
            for (int j = selector.length() - 1; j > lastSlash; --j) {
                char flagChar = selector.charAt(j);
                if (flagChar == 'i') {
                    caseInsensitive = true;
                }
                if (flagChar == 'm') {
                    multiLine = true;
                }
                if (flagChar == 's') {
                    dotAll = true;
                }
            }

            if (multiLine) {
                regex = "(?m)" + regex;
            }
            if (caseInsensitive) {
                regex = "(?i)" + regex;
            }
            if (dotAll) {
                regex = "(?s)" + regex;
            }

            Matcher matcher = Pattern.compile(regex).matcher(value);
            if (matcher.find()) {
                return n72.k(context, outValue);
            }
        }
        // Reached when no pattern matched and no |nomatch| pair was met.
        return "";
    }

    /**
     * A unique string identifying the operation itself
     *
     * @return the text tag assigned to the operation
     */
    @Override
    public String a() {
        return "onmatch";
    }

    @Override
    public String g(final fm0 context, final String value, final n72 arg) {
        return resolveOnMatch(context, value, arg);
    }
}
