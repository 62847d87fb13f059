/*
 * Value classes for the pieces of a shown message. Each kind holds its payload in public final
 * fields, and its getters return those fields unchanged.
 */
package com.synevik.library;

/**
 * One piece of a message as it is shown (MarkdownParser cuts a text into them): text, an image, an
 * embedded video, a file, an article, a location.
 */
public abstract class MessagePart {

    /**
     * Package-private, so parts can only be subclassed within this package.
     */
    MessagePart() {
    }

    public static final class Text extends MessagePart {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static final class Image extends MessagePart {
        public final String url;
        public final String title;

        public Image(String url, String title) {
            this.url = url;
            this.title = title;
        }

        /** Bit 2 of mask leaves the title out (null). */
        public Image(String url, String title, int mask, DefaultConstructorMarker marker) {
            // mask 3 gives 3 & 2 = 2, so the title becomes null; mask 1 gives 0 and keeps it. The
            // marker is not read.
            this(url, (mask & 2) != 0 ? null : title);
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    public static final class Embed extends MessagePart {
        public final String url;

        public Embed(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final class File extends MessagePart {
        /**
         * The file, article and location parts each wrap one descriptor from MessageContent as a
         * part of their own.
         */
        public final MessageContent.MessageFile file;

        public File(MessageContent.MessageFile file) {
            this.file = file;
        }

        public MessageContent.MessageFile getFile() {
            return file;
        }
    }

    public static final class Article extends MessagePart {
        public final MessageContent.MessageArticle article;

        public Article(MessageContent.MessageArticle article) {
            this.article = article;
        }

        public MessageContent.MessageArticle getArticle() {
            return article;
        }
    }

    public static final class Location extends MessagePart {
        public final MessageContent.MessageLocation location;

        public Location(MessageContent.MessageLocation location) {
            this.location = location;
        }

        public MessageContent.MessageLocation getLocation() {
            return location;
        }
    }
}
