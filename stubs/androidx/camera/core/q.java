// Stands in for CameraX's UseCase under its obfuscated name q (camera-core is not served; the readable
// stand-in is UseCase): b is its EventCallback, told when the use case is attached to a camera and
// when it is detached.
package androidx.camera.core;

public abstract class q extends UseCase {

    /** EventCallback */
    public interface b {
        void onAttach();

        void onDetach();
    }
}
