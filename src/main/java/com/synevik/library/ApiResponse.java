package com.synevik.library;

/**
 * The report payload a ResponseSource is turned into (Crashlytics' CrashlyticsReport.FilesPayload):
 * Body is one file of it, its gzipped data under the name of its source.
 */
public final class ApiResponse {
    private ApiResponse() {
    }

    /** One file of the payload (FilesPayload.File). */
    public static final class Body {
        private final byte[] data;
        private final String sourceId;

        Body(byte[] data, String sourceId) {
            this.data = data;
            this.sourceId = sourceId;
        }

        public byte[] getData() {
            return data;
        }

        public String getSourceId() {
            return sourceId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Both the data and the source id must be set before build. */
        public static final class Builder {
            private byte[] data;
            private String sourceId;

            Builder() {
            }

            public Builder setData(byte[] data) {
                if (data == null) {
                    throw new NullPointerException("Null data");
                }
                this.data = data;
                return this;
            }

            public Builder setSourceId(String sourceId) {
                if (sourceId == null) {
                    throw new NullPointerException("Null sourceId");
                }
                this.sourceId = sourceId;
                return this;
            }

            public Body build() {
                if (data == null || sourceId == null) {
                    throw new IllegalStateException("Missing required properties:" + (data == null ? " data" : "") + (sourceId == null ? " sourceId" : ""));
                }
                return new Body(data, sourceId);
            }
        }
    }
}
