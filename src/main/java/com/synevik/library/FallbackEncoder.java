/*
 * An rv4 whose a() encodes nothing: any value makes it throw EncodingException that names the
 * value's canonical class name.
 */
package com.synevik.library;

import com.google.firebase.encoders.EncodingException;

public final class FallbackEncoder implements rv4 {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void a(Object value, Object obj) {
        // getCanonicalName is null for anonymous and local classes, and String.valueOf turns that
        // into the text "null".
        String typeName = String.valueOf(value.getClass().getCanonicalName());
        throw new EncodingException((typeName.length() != 0 ? "Couldn't find encoder for type ".concat(typeName) : new String("Couldn't find encoder for type ")));
    }

    private FallbackEncoder() {
    }
}
