package com.synevik.library;

import java.util.Locale;

/**
 * Whether a chat can show a URL as an embedded player: a web address of one of the video hosts that
 * MessageClassifier recognises in texts.
 */
public final class EmbedUrlChecker {
    private EmbedUrlChecker() {
    }

    public static boolean isEmbeddable(String url) {
        if (url == null) {
            return false;
        }
        String value = url.trim().toLowerCase(Locale.ROOT);
        if (!value.startsWith("http://") && !value.startsWith("https://") && !value.startsWith("//")) {
            return false;
        }
        return EmbedHostCheck.matches(value);
    }
}
