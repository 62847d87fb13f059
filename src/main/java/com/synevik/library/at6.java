package com.synevik.library;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin's Scope.getViewModel under its obfuscated name: resolves the view model of clazz from the
 * owner's store with the scope's factory. c is the call with default arguments (state may be null).
 */
public final class at6 {

    private at6() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object c(Scope scope, Qualifier qualifier, Function0<? extends ViewModelOwner> owner, KClass clazz,
            Function0<Bundle> state, Function0<? extends ParametersHolder> parameters, int mask, Object marker) {
        ViewModelOwner vmOwner = owner.invoke();
        ViewModelParameter parameter = new ViewModelParameter(clazz, qualifier, state, parameters,
                vmOwner.getStoreOwner(), vmOwner.getStateRegistry());
        ViewModelProvider provider = new ViewModelProvider(vmOwner.getStoreOwner().getViewModelStore(),
                ViewModelResolverKt.pickFactory(scope, parameter));
        return (ViewModel) ViewModelResolverKt.resolveInstance(provider, parameter);
    }
}
