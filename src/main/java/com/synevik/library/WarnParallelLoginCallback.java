/*
 * Callback interface with a single method that receives the WarnParallelLoginActivity instance.
 */
package com.synevik.library;

import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;

public interface WarnParallelLoginCallback {
    void onWarningShown(WarnParallelLoginActivity warnParallelLoginActivity);
}
