package androidx.camera.core;

/**
 * Stands in for CameraX's UseCase (camera-core is not served): what a camera is bound to, a
 * preview or an image analysis. See {@link androidx.camera.lifecycle.b} for the stand-in camera.
 */
public abstract class UseCase {
    /** Called by the stand-in camera with each frame while the use case is bound. */
    void onFrame(j frame) {
    }
}
