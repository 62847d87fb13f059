/*
 * Chooses how a fragment's view models are built. b reaches the fragment's component through two
 * casts and asks its c for a Factory bound to that fragment and its arguments. The Factory checks
 * the requested class name against the component's key set. A listed view model is built through a
 * saved-state factory, which makes a fresh ViewModelComponent holding the view model's
 * SavedStateHandle and takes the provider registered under the class name. Any other class goes to
 * the delegate factory unchanged.
 */
package com.synevik.library;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

/**
 * The view-model factories of injected activities and fragments (the role of Hilt's
 * DefaultViewModelFactories): view models the component knows are made by it, all others by the
 * default factory.
 */
public final class of1 {
    private of1() {
    }

    /** The factory of an injected fragment, around its default factory. */
    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // The fragment must implement jp2 and the object its B() returns must implement
        // EntryPoint, otherwise these casts throw ClassCastException.
        Object component = ((jp2) fragment).B();
        return ((EntryPoint) component).getActivityComponentsKeys()
                .a(fragment, fragment.getArguments(), delegateFactory);
    }

    /** What a component that makes view-model factories offers. */
    public interface EntryPoint {
        c getActivityComponentsKeys();
    }

    /**
     * Holds the names of the view models the component makes and the builder of the component
     * that makes them.
     */
    public static final class c {
        private final Application application;
        private final Set<String> keySet;
        private final ViewModelComponent.Builder viewModelComponentBuilder;

        public c(Application application, Set<String> keySet,
                 ViewModelComponent.Builder viewModelComponentBuilder) {
            this.application = application;
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public Application getApplication() {
            return application;
        }

        public ViewModelProvider.Factory a(SavedStateRegistryOwner owner, Bundle defaultArgs,
                                           ViewModelProvider.Factory delegateFactory) {
            // Each call makes a new Factory. The owner supplies the saved state, and defaultArgs
            // become the initial values of each new SavedStateHandle.
            return new Factory(owner, defaultArgs, keySet, delegateFactory, viewModelComponentBuilder);
        }
    }

    static final class Factory implements ViewModelProvider.Factory {
        private final Set<String> keySet;
        private final ViewModelProvider.Factory delegateFactory;
        private final AbstractSavedStateViewModelFactory componentFactory;

        Factory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> keySet,
                ViewModelProvider.Factory delegateFactory, ViewModelComponent.Builder builder) {
            this.keySet = keySet;
            this.delegateFactory = delegateFactory;
            this.componentFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                         @NonNull SavedStateHandle handle) {
                    // Builds a new component for each view model, so each instance gets its own
                    // SavedStateHandle instead of sharing one.
                    ViewModelComponent component = builder.viewModel(new vq6(handle)).build();
                    wk5<wf8> provider = component.getViewModelKeys().get(modelClass.getName());
                    // A name that is in keySet but absent from this map fails here instead of
                    // falling back to the delegate, because only listed names reach this path.
                    if (provider == null) {
                        throw new IllegalStateException("Expected the view model " + modelClass.getName()
                                + " in the component's map of view models.");
                    }
                    return (T) provider.get();
                }
            };
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Lookups use the binary class name from getName, so keySet entries must be in that
            // form, for example Outer$Inner for a nested class.
            if (keySet.contains(modelClass.getName())) {
                return componentFactory.create(modelClass);
            }
            return delegateFactory.create(modelClass);
        }
    }
}
