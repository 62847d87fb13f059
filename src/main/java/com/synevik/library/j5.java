package com.synevik.library;

import android.app.Activity;

/**
 * Builder of an activity component (the role of Hilt's ActivityComponentBuilder): activity(a)
 * must be called before build().
 */
public interface j5 {
    j5 activity(Activity activity);

    Object build();
}
