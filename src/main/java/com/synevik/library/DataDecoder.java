package com.synevik.library;

import java.io.IOException;

/**
 * Decodes a resource of type Z from data of type T (Glide's ResourceDecoder): handles says whether
 * it can, decode makes the resource at the requested size.
 */
public interface DataDecoder<T, Z> {

    boolean handles(T source, Options options) throws IOException;

    DecodedResource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
