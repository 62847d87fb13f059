package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's ImageAnalysis under its obfuscated name (camera-core is not served):
 * built with {@link c}; Y(executor, analyzer) is setAnalyzer. While bound to the stand-in camera,
 * each frame goes to the analyzer on the executor.
 */
public class f extends UseCase {
    private Executor executor;
    private a analyzer;

    f() {
    }

    /** setAnalyzer */
    public void Y(Executor executor, a analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    void onFrame(j frame) {
        if (analyzer == null) {
            frame.close();
            return;
        }
        a target = analyzer;
        executor.execute(() -> K(target, frame));
    }

    /** The forwarding of setAnalyzer: hands the frame to the analyzer's analyze (b). */
    public static void K(a analyzer, j image) {
        analyzer.b(image);
    }

    /**
     * Analyzer: b = analyze, gets each frame and closes it when done; a = getDefaultTargetResolution,
     * whose default body is AnalyzerDefaults' (no preferred size).
     */
    public interface a {
        void b(j image);

        default android.util.Size a() {
            return com.synevik.library.AnalyzerDefaults.defaultTargetSize(this);
        }
    }

    /** Builder: h is setTargetAspectRatio, k setTargetRotation, c() build. */
    public static class c {
        public c h(int aspectRatio) {
            return this;
        }

        public c k(int rotation) {
            return this;
        }

        public f c() {
            return new f();
        }
    }
}
