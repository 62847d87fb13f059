package com.synevik.library;

import java.util.regex.Pattern;

/** Whether a text holds a link to a video host whose players a chat embeds (YouTube, Vimeo, ...). */
public final class EmbedHostCheck {
    private static final Pattern HOSTS = Pattern.compile(
            "(?:https?:)?//(?:[\\w-]+\\.)*(?:youtube\\.com|youtu\\.be|vimeo\\.com|dailymotion\\.com|dai\\.ly|coub\\.com"
                    + "|facebook\\.com|fb\\.com|hulu\\.com|rutube\\.ru|ted\\.com|ustream\\.tv|vzaar\\.com|wistia\\.com"
                    + "|wistia\\.net|wi\\.st)(?:[/?#]|$)",
            Pattern.CASE_INSENSITIVE);

    private EmbedHostCheck() {
    }

    public static boolean matches(String text) {
        return text != null && HOSTS.matcher(text).find();
    }
}
