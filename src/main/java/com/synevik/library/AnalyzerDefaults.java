package com.synevik.library;

import android.util.Size;

/**
 * The default bodies of CameraX's ImageAnalysis.Analyzer (androidx.camera.core.f.a), where desugared
 * default methods live: defaultTargetSize = getDefaultTargetResolution, no preferred size (null),
 * so the use case's own resolution applies.
 */
public final class AnalyzerDefaults {
    private AnalyzerDefaults() {
    }

    public static Size defaultTargetSize(androidx.camera.core.f.a analyzer) {
        return null;
    }
}
