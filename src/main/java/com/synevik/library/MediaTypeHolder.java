/*
 * Holds one non-null o6.f media type that defaults to o6.b.a. The nested builder collects a value,
 * and build copies it into a new holder through the setter, so the same null check applies on both
 * paths.
 */
package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;

public final class MediaTypeHolder {
    public o6.f mediaType = o6.b.a;

    public static final class MediaTypeBuilder {
        public o6.f mediaType = o6.b.a;

        public final MediaTypeBuilder setMediaType(o6.f mediaType) {
            // A null argument throws at once from the Kotlin check, naming mediaType.
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.mediaType = mediaType;
            return this;
        }

        public final MediaTypeHolder build() {
            MediaTypeHolder mediaTypeHolder = new MediaTypeHolder();
            mediaTypeHolder.setMediaType(this.mediaType);
            return mediaTypeHolder;
        }
    }

    public final o6.f getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(o6.f mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "<set-?>");
        this.mediaType = mediaType;
    }
}
