/*
 * Returns the component's own DataSource when it implements DataSourceProvider, and otherwise
 * falls back to the global Koin application held by KoinHolder.
 */
package com.synevik.library;

import android.content.ComponentCallbacks;

public final class ComponentCallbacksKt {
    public static final DataSource getCallbackScope(ComponentCallbacks componentCallbacks) {
        NullChecks.checkParameterNotNull(componentCallbacks, "<this>");
        if (componentCallbacks instanceof DataSourceProvider) {
            return ((DataSourceProvider) componentCallbacks).getDataSource();
        }
        return KoinHolder.INSTANCE.getKoinApplication();
    }
}
