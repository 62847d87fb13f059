package com.synevik.library;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** How the help chat is set up: its mode (chats, calls or both) and the parameters a chat opens with. */
public final class ChatConfig {
    private ChatConfig() {
    }

    /** Which lists the chat screen offers. */
    public enum ChatMode {
        CHAT_ONLY, CALL_ONLY, CHAT_AND_CALL
    }

    /** Named values a chat is opened with (a pre-chat answer, the chat to open...). */
    public static final class Parameters {
        private final Map<String, String> values;

        public Parameters(Map<String, String> values) {
            this.values = values == null ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }

        public String get(String name) {
            return values.get(name);
        }

        public Map<String, String> getValues() {
            return values;
        }
    }
}
