package com.synevik.library;

/**
 * What a chat list item shows, and for whom: each kind of message (text, image, embed, media,
 * file, flagged, option...) once for the customer's own messages (outgoing) and once for the
 * other side (agent, bot). The ordinal is the list's view type (Factory.create).
 */
public enum ChatItemType {
    NONE(Kind.NONE, false),
    SYSTEM(Kind.SYSTEM, false),
    SERVICE(Kind.SERVICE, false),
    TEXT_CUSTOMER(Kind.TEXT, true),
    TEXT_AGENT(Kind.TEXT, false),
    IMAGE_CUSTOMER(Kind.IMAGE, true),
    IMAGE_AGENT(Kind.IMAGE, false),
    EMBED_CUSTOMER(Kind.EMBED, true),
    EMBED_AGENT(Kind.EMBED, false),
    MEDIA_CUSTOMER(Kind.MEDIA, true),
    MEDIA_AGENT(Kind.MEDIA, false),
    AUDIO_CUSTOMER(Kind.AUDIO, true),
    AUDIO_AGENT(Kind.AUDIO, false),
    VIDEO_CUSTOMER(Kind.VIDEO, true),
    VIDEO_AGENT(Kind.VIDEO, false),
    FILE_CUSTOMER(Kind.FILE, true),
    FILE_AGENT(Kind.FILE, false),
    FLAGGED_CUSTOMER(Kind.FLAGGED, true),
    FLAGGED_AGENT(Kind.FLAGGED, false),
    OPTION_CUSTOMER(Kind.OPTION, true),
    OPTION_AGENT(Kind.OPTION, false),
    ARTICLE_CUSTOMER(Kind.ARTICLE, true),
    ARTICLE_AGENT(Kind.ARTICLE, false),
    LOCATION_CUSTOMER(Kind.LOCATION, true),
    LOCATION_AGENT(Kind.LOCATION, false);

    private enum Kind {
        NONE, SYSTEM, SERVICE, TEXT, IMAGE, EMBED, MEDIA, AUDIO, VIDEO, FILE, FLAGGED, OPTION, ARTICLE, LOCATION
    }

    private final Kind kind;
    private final boolean outgoing;

    ChatItemType(Kind kind, boolean outgoing) {
        this.kind = kind;
        this.outgoing = outgoing;
    }

    /** The customer's own message. */
    public boolean isOutgoing() {
        return outgoing;
    }

    /** A message of the other side (agent, bot). */
    public boolean isAgent() {
        return !outgoing && kind != Kind.NONE && kind != Kind.SYSTEM && kind != Kind.SERVICE;
    }

    /** Plain text, flagged text and text with options are all text. */
    public boolean isText() {
        return kind == Kind.TEXT || kind == Kind.FLAGGED || kind == Kind.OPTION;
    }

    public boolean isImage() {
        return kind == Kind.IMAGE;
    }

    public boolean isEmbed() {
        return kind == Kind.EMBED;
    }

    /** Audio and video are media too. */
    public boolean isMedia() {
        return kind == Kind.MEDIA || kind == Kind.AUDIO || kind == Kind.VIDEO;
    }

    public boolean isAudio() {
        return kind == Kind.AUDIO;
    }

    public boolean isVideo() {
        return kind == Kind.VIDEO;
    }

    public boolean isFile() {
        return kind == Kind.FILE;
    }

    public boolean isFlagged() {
        return kind == Kind.FLAGGED;
    }

    public boolean isOption() {
        return kind == Kind.OPTION;
    }

    public boolean isArticle() {
        return kind == Kind.ARTICLE;
    }

    public boolean isLocation() {
        return kind == Kind.LOCATION;
    }

    public boolean isSystem() {
        return kind == Kind.SYSTEM;
    }

    public boolean isService() {
        return kind == Kind.SERVICE;
    }

    /** The type of each kind for a message's role ("customer" is the customer's own side). */
    public static final class Factory {
        private Factory() {
        }

        /** The type of a view type (its ordinal); NONE for one out of range. */
        public static ChatItemType create(int viewType) {
            ChatItemType[] values = values();
            return viewType >= 0 && viewType < values.length ? values[viewType] : NONE;
        }

        private static boolean isCustomer(String role) {
            return role == null || "customer".equals(role);
        }

        private static ChatItemType of(String role, ChatItemType customer, ChatItemType agent) {
            return isCustomer(role) ? customer : agent;
        }

        /** Text; a tech (system) message is shown as SYSTEM. */
        public static ChatItemType regular(String role) {
            if ("tech".equals(role) || "system".equals(role)) {
                return SYSTEM;
            }
            return of(role, TEXT_CUSTOMER, TEXT_AGENT);
        }

        public static ChatItemType image(String role) {
            return of(role, IMAGE_CUSTOMER, IMAGE_AGENT);
        }

        public static ChatItemType embed(String role) {
            return of(role, EMBED_CUSTOMER, EMBED_AGENT);
        }

        public static ChatItemType media(String role) {
            return of(role, MEDIA_CUSTOMER, MEDIA_AGENT);
        }

        public static ChatItemType file(String role) {
            return of(role, FILE_CUSTOMER, FILE_AGENT);
        }

        public static ChatItemType flagged(String role) {
            return of(role, FLAGGED_CUSTOMER, FLAGGED_AGENT);
        }

        public static ChatItemType option(String role) {
            return of(role, OPTION_CUSTOMER, OPTION_AGENT);
        }
    }
}
