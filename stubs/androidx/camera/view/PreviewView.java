package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.camera.core.j;
import androidx.camera.core.l;

/**
 * Stands in for CameraX's PreviewView (camera-view is not served): shows the stand-in camera's
 * frames. getSurfaceProvider() is what a Preview draws on.
 */
public class PreviewView extends ImageView {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The display the preview is on; before the view is attached to a window (the stand-in camera
     * starts at once) the default display.
     */
    @Override
    public Display getDisplay() {
        Display display = super.getDisplay();
        if (display == null) {
            display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        }
        return display;
    }

    public l.c getSurfaceProvider() {
        return this::showFrame;
    }

    private void showFrame(j frame) {
        android.media.Image image = frame.k1();
        if (image instanceof j.FrameImage) {
            android.graphics.Bitmap bitmap = ((j.FrameImage) image).getBitmap();
            post(() -> setImageBitmap(bitmap));
        }
    }
}
