package androidx.camera.core;

/**
 * Stands in for CameraX's CameraControl (camera-core is not served): f(on) is enableTorch(on).
 * The stand-in camera has no torch; it remembers the asked state.
 */
public class CameraControl {
    private boolean torch;

    /** enableTorch */
    public void f(boolean enable) {
        torch = enable;
    }

    public boolean isTorchOn() {
        return torch;
    }
}
