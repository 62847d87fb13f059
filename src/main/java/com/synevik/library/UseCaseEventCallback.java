/*
 * Declares a constant built from the key "camerax.core.useCaseEventCallback" and a callback class,
 * plus a method that takes and returns that callback type.
 */
package com.synevik.library;

public interface UseCaseEventCallback extends androidx.camera.core.impl.p {
    public static final androidx.camera.core.impl.f.a<androidx.camera.core.q.b> USE_CASE_EVENT_CALLBACK = androidx.camera.core.impl.f.a
            .a(
                    "camerax.core.useCaseEventCallback", androidx.camera.core.q.b.class);

    androidx.camera.core.q.b transform(androidx.camera.core.q.b callback);
}
