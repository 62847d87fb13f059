package com.synevik.library;

import java.util.Collections;
import java.util.Map;

/**
 * Shows values of the help SDK's forms and messages in the user's words: a value that is a key of
 * the replacement data ("true", "false") gives its label, any other value stays as it is.
 */
public final class ReplacementDataMapper {
    private final Map<String, String> replacementData;

    public ReplacementDataMapper(Map<String, String> replacementData) {
        this.replacementData = replacementData == null ? Collections.<String, String>emptyMap() : replacementData;
    }

    public Map<String, String> getReplacementData() {
        return replacementData;
    }

    /** The label of value, or value itself when it has none; null stays null. */
    public String map(String value) {
        if (value == null) {
            return null;
        }
        String label = replacementData.get(value.trim());
        return label == null ? value : label;
    }
}
