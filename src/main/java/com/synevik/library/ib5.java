package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * PickVisualMediaRequest under its obfuscated name (the input of the o6 picker; its readable twin is
 * MediaTypeHolder): the media type to pick, images and videos unless set. Built with
 * new ib5.a().b(mediaType).a().
 */
public final class ib5 {
    private o6.f mediaType = o6.b.a;

    /** Builder: b(mediaType) = setMediaType, a() = build. */
    public static final class a {
        private o6.f mediaType = o6.b.a;

        public final a b(o6.f mediaType) {
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.mediaType = mediaType;
            return this;
        }

        public final ib5 a() {
            ib5 request = new ib5();
            request.setMediaType(this.mediaType);
            return request;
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
