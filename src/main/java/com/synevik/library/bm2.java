package com.synevik.library;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * androidx.fragment.app.FragmentViewModelLazyKt under its obfuscated name: a(fragment, viewModelClass,
 * storeProducer, extrasProducer, factoryProducer) = createViewModelLazy. The view model is made on the
 * first getValue() from the store and the factory the producers give (both are read then, so the
 * fragment must be attached), with the creation extras the extras producer gives (the fragment's
 * defaults when there is none), and kept afterwards.
 */
public final class bm2 {
    private bm2() {
    }

    public static <VM extends ViewModel> Lazy<VM> a(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<?> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new ViewModelLazy<>(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    static final class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
        private final Fragment fragment;
        private final KClass<VM> viewModelClass;
        private final Function0<ViewModelStore> storeProducer;
        private final Function0<?> extrasProducer;
        private final Function0<? extends ViewModelProvider.Factory> factoryProducer;
        private VM cached;

        ViewModelLazy(Fragment fragment, KClass<VM> viewModelClass, Function0<ViewModelStore> storeProducer,
                Function0<?> extrasProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
            this.fragment = fragment;
            this.viewModelClass = viewModelClass;
            this.storeProducer = storeProducer;
            this.extrasProducer = extrasProducer;
            this.factoryProducer = factoryProducer;
        }

        @Override
        public VM getValue() {
            if (cached == null) {
                ViewModelProvider.Factory factory = factoryProducer != null
                        ? factoryProducer.invoke()
                        : fragment.getDefaultViewModelProviderFactory();
                CreationExtras extras = extrasProducer != null
                        ? (CreationExtras) extrasProducer.invoke()
                        : fragment.getDefaultViewModelCreationExtras();
                cached = new ViewModelProvider(storeProducer.invoke(), factory, extras)
                        .get(JvmClassMappingKt.getJavaClass(viewModelClass));
            }
            return cached;
        }

        @Override
        public boolean isInitialized() {
            return cached != null;
        }
    }
}
