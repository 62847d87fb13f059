package com.synevik.library;

/** Stand-in for com.google.firebase.storage.StorageMetadata (obfuscated name). */
public class ua7 {

    /**
     * Only these two fields are kept; Firebase's StorageMetadata also holds name, size, custom
     * metadata and other fields.
     */
    private final String contentType;
    private final String cacheControl;

    ua7(String contentType, String cacheControl) {
        this.contentType = contentType;
        this.cacheControl = cacheControl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    @Override
    public String toString() {
        return "contentType=" + contentType + "\ncacheControl=" + cacheControl + "\n";
    }

    /** StorageMetadata.Builder */
    public static class b {
        private String contentType;
        private String cacheControl;

        /** setContentType() */
        public b h(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /** setCacheControl() */
        public b d(String cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        /** build() */
        public ua7 a() {
            return new ua7(contentType, cacheControl);
        }
    }
}
