package com.synevik.library;

import java.util.Map;

/**
 * The mapper of message texts that the chat list and the socket use (ReplacementDataModule makes it
 * with the replacement data): a text that is a key of that data ("true", "false") shows its label.
 */
public final class MessageItemMapper2 {
    private final ReplacementDataMapper replacement;

    public MessageItemMapper2(Map<String, String> textReplacementData) {
        this.replacement = new ReplacementDataMapper(textReplacementData);
    }

    /** The text as the user reads it. */
    public String mapText(String text) {
        return replacement.map(text);
    }
}
