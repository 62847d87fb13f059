package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.FrameSink;
import androidx.camera.core.UseCase;
import androidx.camera.core.j;
import androidx.lifecycle.LifecycleOwner;

import com.synevik.library.eg0;
import com.synevik.library.q14;
import com.synevik.library.vc0;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for CameraX's ProcessCameraProvider under its obfuscated name (camera-lifecycle is not
 * served, and there is no camera device here): f(context) gives the provider, e(owner, selector,
 * useCases) binds use cases to the stand-in camera, m(useCases) unbinds them.
 *
 * The stand-in camera films what {@link #showFrame(Bitmap)} puts in front of it: each call hands
 * that picture, as one frame, to every bound preview and image analysis (a test or a run shows a
 * picture of a barcode this way). Nothing is shown until then.
 */
public class b {
    private static final b INSTANCE = new b();

    private final List<UseCase> bound = new ArrayList<>();
    private final vc0 camera = new vc0();

    private b() {
    }

    /** getInstance: a future that is done at once. */
    public static q14 f(Context context) {
        return new q14(INSTANCE);
    }

    /** bindToLifecycle */
    public vc0 e(LifecycleOwner owner, eg0 selector, UseCase... useCases) {
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                if (useCase != null && !bound.contains(useCase)) {
                    bound.add(useCase);
                }
            }
        }
        return camera;
    }

    /** unbind */
    public void m(UseCase... useCases) {
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                bound.remove(useCase);
            }
        }
    }

    /** unbindAll */
    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    /** Puts a picture in front of the camera: every bound use case gets it as one frame. */
    public static void showFrame(Bitmap picture) {
        List<UseCase> targets;
        synchronized (INSTANCE.bound) {
            targets = new ArrayList<>(INSTANCE.bound);
        }
        for (UseCase useCase : targets) {
            FrameSink.deliver(useCase, new j(picture, 0));
        }
    }

    /** How many use cases are bound now. */
    public static int boundCount() {
        synchronized (INSTANCE.bound) {
            return INSTANCE.bound.size();
        }
    }
}
