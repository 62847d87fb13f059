package com.synevik.library;

import android.app.Application;

import java.util.Set;

/**
 * Makes the holder of a component's view-model factories (the role of Hilt's
 * InternalFactoryFactory_Factory).
 */
public final class pf1 {
    private pf1() {
    }

    public static of1.c a(Application application, Set<String> keySet,
                          ViewModelComponent.Builder viewModelComponentBuilder) {
        return new of1.c(application, keySet, viewModelComponentBuilder);
    }
}
