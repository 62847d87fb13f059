package androidx.camera.core;

/** Lets the stand-in camera (androidx.camera.lifecycle.b) hand frames to the package-private onFrame. */
public final class FrameSink {
    private FrameSink() {
    }

    public static void deliver(UseCase useCase, j frame) {
        useCase.onFrame(frame);
    }
}
