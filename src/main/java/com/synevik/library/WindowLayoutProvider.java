/*
 * Declares registration of callbacks that receive WindowLayoutInfo for an activity on a given
 * executor, and their removal by callback.
 */
package com.synevik.library;

import android.app.Activity;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public interface WindowLayoutProvider {

    void addListener(
            Activity activity,
            Executor executor,
            Consumer<WindowLayoutInfo> callback);

    void removeListener(
            Consumer<WindowLayoutInfo> callback);
}
