package com.synevik.library;

import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class ComponentViewModelKt {
    public static final <T extends wf8> T resolveViewModel(
            ComponentCallbacks componentCallbacks,
            Qualifier param,
            KClass<T> clazz,
            Function0<ViewModelOwner> owner,
            Function0<? extends ParametersHolder> parameters
    ) {
        // Only componentCallbacks, clazz and owner go through Intrinsics.checkNotNullParameter. param and parameters are
        // passed on as they are, and the result cast to T is unchecked.
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return (T) at6.c(wb.a(componentCallbacks), param, owner, clazz, null, parameters, 8, null);
    }
}
