/*
 * Supplies ContextData asynchronously as a Play services Task for callers to await or listen on.
 */
package com.synevik.library;

import com.google.android.gms.tasks.Task;

public interface ContextProvider {
    Task<ContextData> getContext();
}
