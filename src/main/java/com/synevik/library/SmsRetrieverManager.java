package com.synevik.library;

/**
 * Starts the SMS retriever for phone sign-in; its log is shared by its listeners.
 */
public final class SmsRetrieverManager {

    private static final TaggedLogger LOGGER = new TaggedLogger("SmsRetrieverHelper", "");

    public static TaggedLogger logger() {
        return LOGGER;
    }
}
