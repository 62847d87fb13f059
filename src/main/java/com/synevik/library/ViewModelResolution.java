package com.synevik.library;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Koin's getViewModel for a screen (ComponentCallbacks): the view model of class clazz kept in the
 * owner's store, created by its Koin definition (in the screen's Koin scope, the root scope unless
 * the screen has its own) on first use.
 */
public final class ViewModelResolution {
    private ViewModelResolution() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T resolve(ComponentCallbacks callbacks, ViewModelQualifier qualifier, KClass<T> clazz,
                                Function0<OwnerBundle> ownerProducer,
                                Function0<? extends org.koin.core.parameter.ParametersHolder> parametersProducer) {
        ViewModelOwner owner = ownerProducer.invoke().getViewModelOwner();
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(owner.getStoreOwner(),
                (KClass) clazz, ViewModelQualifier.toKoin(qualifier), parametersProducer, null,
                AndroidKoinScopeExtKt.getKoinScope(callbacks));
        Class<? extends ViewModel> javaClass = (Class<? extends ViewModel>) JvmClassMappingKt.getJavaClass(clazz);
        return (T) new ViewModelProvider(owner.getStoreOwner(), factory).get(javaClass);
    }
}
