/*
 * Reads the system-wide animator duration scale from global settings, returning 1 when the setting
 * is absent.
 */
package com.synevik.library;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimatorDurationScaleReader {

    public float getAnimatorDurationScale(ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1);
    }

}
