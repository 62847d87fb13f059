package androidx.camera.core;

/**
 * Stands in for CameraX's Preview under its obfuscated name (camera-core is not served): built
 * with {@link b}; W(provider) is setSurfaceProvider. The stand-in camera shows each frame on the
 * surface provider (a PreviewView).
 */
public class l extends UseCase {
    private c surfaceProvider;

    l() {
    }

    /** setSurfaceProvider */
    public void W(c provider) {
        surfaceProvider = provider;
    }

    @Override
    void onFrame(j frame) {
        if (surfaceProvider != null) {
            surfaceProvider.a(frame);
        }
    }

    /** SurfaceProvider: shows a frame. */
    public interface c {
        void a(j frame);
    }

    /** Builder: g is setTargetAspectRatio, j setTargetRotation, c() build. */
    public static class b {
        public b g(int aspectRatio) {
            return this;
        }

        public b j(int rotation) {
            return this;
        }

        public l c() {
            return new l();
        }
    }
}
