package com.synevik.library;

/** What a part of a message carries besides text: a file, an article of the knowledge base, a location. */
public abstract class MessageContent {

    private MessageContent() {
    }

    public static final class MessageFile extends MessageContent {
        public final String url;
        public final String name;
        public final String mimeType;
        public final Long size;
        public final String thumbnailUrl;
        public final Integer width;
        public final Integer height;

        public MessageFile(String url, String name, String mimeType, Long size, String thumbnailUrl, Integer width,
                           Integer height) {
            this.url = url;
            this.name = name;
            this.mimeType = mimeType;
            this.size = size;
            this.thumbnailUrl = thumbnailUrl;
            this.width = width;
            this.height = height;
        }

        /** Each bit of mask set leaves that argument out (null), from bit 1 for url to bit 64 for height. */
        public MessageFile(String url, String name, String mimeType, Long size, String thumbnailUrl, Integer width,
                           Integer height, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : mimeType,
                    (mask & 8) != 0 ? null : size, (mask & 16) != 0 ? null : thumbnailUrl,
                    (mask & 32) != 0 ? null : width, (mask & 64) != 0 ? null : height);
        }
    }

    public static final class MessageArticle extends MessageContent {
        public final int id;
        public final String title;
        public final String url;

        public MessageArticle(int id, String title, String url) {
            this.id = id;
            this.title = title;
            this.url = url;
        }

        /** Bits 1, 2, 4 of mask leave id (0), title and url (null) out. */
        public MessageArticle(int id, String title, String url, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : url);
        }
    }

    public static final class MessageLocation extends MessageContent {
        public final double latitude;
        public final double longitude;

        public MessageLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Bits 1 and 2 of mask leave latitude and longitude out (0). */
        public MessageLocation(double latitude, double longitude, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0.0d : latitude, (mask & 2) != 0 ? 0.0d : longitude);
        }
    }
}
