package com.synevik.library;

import android.app.Dialog;

/**
 * Window helpers under their obfuscated name (WindowUtils): d sets the width, c the height, b the
 * gravity and a the background colour of a dialog's window.
 */
public final class tj1 {
    private tj1() {
    }

    public static void a(Dialog dialog, int colorRes) {
        WindowUtils.setAnimation(dialog, colorRes);
    }

    public static void b(Dialog dialog, int gravity) {
        WindowUtils.setGravity(dialog, gravity);
    }

    public static void c(Dialog dialog, int height) {
        WindowUtils.setHeight(dialog, height);
    }

    public static void d(Dialog dialog, int width) {
        WindowUtils.setWidth(dialog, width);
    }
}
