package com.synevik.library;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Component and null checks of the Play Core providers.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    /** Sets the enabled state of the component, without killing the app. */
    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
