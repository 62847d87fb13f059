/*
 * Implements the callback interface by handing its delegate, together with each object passed to
 * b, to a static helper on f, while a() takes its size from AnalyzerDefaults.
 */
package com.synevik.library;

import android.util.Size;

public final class ForwardingCallback implements androidx.camera.core.f.a {

    public final androidx.camera.core.f.a delegate;

    public ForwardingCallback(androidx.camera.core.f.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void b(androidx.camera.core.j imageProxy) {
        // The wrapper keeps no state of its own, so every call is routed through the delegate
        // given at construction.
        androidx.camera.core.f.K(delegate, imageProxy);
    }

    @Override
    public Size a() {
        return AnalyzerDefaults.defaultTargetSize(this);
    }
}
