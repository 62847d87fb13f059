/*
 * Reacts to the vertical swipe on the image preview: while the image is dragged it fades the
 * preview background and the status and navigation bar colors, and when the swipe completes it
 * closes the activity through onBackPressed.
 */
package com.synevik.library.ui.screens.previewer_image;

import android.graphics.Color;

import com.synevik.library.ColorUtils;
import com.synevik.library.ContextUtilsKt;
import com.synevik.library.Intrinsics;
import com.synevik.library.ImagePreviewerBinding;
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout;

public final class SwipeListener implements SwipeBackLayout.SwipeBackListener {
    public final ImagePreviewerBinding binding;
    public final HCImagePreviewerActivity activity;

    @Override
    public void onSwipeProgress(float f, float f2) {
        // Fade the background and system bars as the image is dragged away
        float f3 = 1 - f;
        binding.background.setAlpha(f3);
        // For a progress of 0.25 the alpha is 0.75, which gives a color alpha of (int)(255 * 0.75)
        // = 191.
        int withAlpha = ColorUtils.withAlpha(Color.parseColor("#FF1D1D26"), (int) (255 * f3));
        ContextUtilsKt.setStatusBarColor(activity, withAlpha);
        activity.getWindow().setNavigationBarColor(withAlpha);
    }

    @Override
    public void onSwipeBack(SwipeBackLayout.DragEdge dragEdge) {
        Intrinsics.checkNotNullParameter(dragEdge, "dragEdge");
        activity.onBackPressed();
    }

    public SwipeListener(ImagePreviewerBinding imagePreviewerBinding, HCImagePreviewerActivity hCImagePreviewerActivity) {
        this.binding = imagePreviewerBinding;
        this.activity = hCImagePreviewerActivity;
    }
}
