/*
 * Parses one markup tag string into a lower-cased name, a flag for a closing tag, and a table that
 * maps lower-cased attribute names to their values. All parsing happens in the constructor; the
 * getters only read the result.
 */
package com.synevik.library;

import java.util.Hashtable;

/**
 * One tag of a formatted text, e.g. <font size='big'> or </b>: its name, whether it closes, and
 * its attributes.
 */
public class MarkupTag {

    private final String tagName;
    private final boolean closeTag;
    private final Hashtable<String, String> attributes = new Hashtable<>();

    /** tag is the whole tag with its angle brackets. */
    public MarkupTag(String tag) {
        // The first and last characters are dropped without checking that they are brackets; a
        // string shorter than two characters makes substring throw.
        String inside = tag.substring(1, tag.length() - 1).trim();
        closeTag = inside.startsWith("/");
        if (closeTag) {
            inside = inside.substring(1).trim();
        }
        // A tag with no space, such as </b>, has a name and no attributes.
        int space = inside.indexOf(' ');
        if (space == -1) {
            tagName = inside.toLowerCase();
            return;
        }
        tagName = inside.substring(0, space).toLowerCase();
        String rest = inside.substring(space + 1);
        // A value may be single-quoted, double-quoted or bare up to the next whitespace: for
        // size='big', group 1 is size and group 2 is big. Values keep their case, and a repeated
        // name keeps its last value.
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("([a-zA-Z-]+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\"|([^\\s]+))")
                .matcher(rest);
        while (matcher.find()) {
            String value = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
            attributes.put(matcher.group(1).toLowerCase(), value);
        }
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isCloseTag() {
        return closeTag;
    }

    /**
     * Names were lower-cased when stored, so a lookup must use lower case to match.
     */
    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public Hashtable<String, String> getAttributes() {
        return attributes;
    }
}
