package com.synevik.library;

import android.view.View;

public class RotatePageTransformer implements com.smarteist.autoimageslider.a.l {
    @Override
    public void a(View page, float position) {
        // Cancels the pager's own slide so each page stays in place and only turns on its hinge.
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(0);
        page.setPivotY(page.getHeight() / 2);
        page.setCameraDistance(20000);
        if (position < -1) {
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1);
            // At position -0.5 the page turns -60 degrees, and at -1 it reaches -120.
            page.setRotationY(-120 * (Math.abs(position)));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setRotationY(120 * (Math.abs(position)));
        } else {
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
