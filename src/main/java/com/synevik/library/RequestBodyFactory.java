/*
 * Wraps a non-null media type in a MediaTypeHolder through its builder, and Checks rejects a null
 * argument.
 */
package com.synevik.library;

public final class RequestBodyFactory {
    public static final MediaTypeHolder createRequestBody(MediaContract.MediaType mediaType) {
        Checks.checkParameterIsNotNull(mediaType, "mediaType");
        return new MediaTypeHolder.MediaTypeBuilder()
                .setMediaType(mediaType)
                .build();
    }
}
