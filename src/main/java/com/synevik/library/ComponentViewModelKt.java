package com.synevik.library;

import android.content.ComponentCallbacks;

public final class ComponentViewModelKt {
    public static final <T extends wf8> T resolveViewModel(
            ComponentCallbacks componentCallbacks,
            km5 param,
            tt3<T> clazz,
            wm2<dg8> owner,
            wm2<? extends t65> parameters
    ) {
        // Only componentCallbacks, clazz and owner go through ih3.h. param and parameters are
        // passed on as they are, and the result cast to T is unchecked.
        ih3.h(componentCallbacks, "<this>");
        ih3.h(clazz, "clazz");
        ih3.h(owner, "owner");
        return (T) at6.c(wb.a(componentCallbacks), param, owner, clazz, null, parameters, 8, null);
    }
}
