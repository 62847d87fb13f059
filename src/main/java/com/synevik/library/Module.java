package com.synevik.library;

import java.util.HashSet;

/**
 * A Koin module (org.koin.core.module.Module, a final class) as the help SDK's module bodies fill it:
 * declare / saveDefinition (f) save an instance factory under its index key, and the factories added
 * to getDefinitions() (b) are created when Koin starts (createdAtStart, a). KoinModule is the same
 * under its second name.
 */
public class Module {
    private final org.koin.core.module.Module module;
    private final HashSet<KoinInstanceFactory<?>> startDefinitions = new HashSet<KoinInstanceFactory<?>>() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public boolean add(KoinInstanceFactory<?> factory) {
            org.koin.core.instance.InstanceFactory koinFactory = factory.toKoin();
            if (koinFactory instanceof org.koin.core.instance.SingleInstanceFactory) {
                module.prepareForCreationAtStart((org.koin.core.instance.SingleInstanceFactory) koinFactory);
            }
            return super.add(factory);
        }
    };

    public Module(boolean createdAtStart) {
        this.module = new org.koin.core.module.Module(createdAtStart);
    }

    public org.koin.core.module.Module getKoinModule() {
        return module;
    }

    public boolean isCreatedAtStart() {
        return module.get_createdAtStart();
    }

    public boolean isRoot() {
        return isCreatedAtStart();
    }

    public boolean a() {
        return isCreatedAtStart();
    }

    public HashSet<KoinInstanceFactory<?>> getStartDefinitions() {
        return startDefinitions;
    }

    public HashSet<KoinInstanceFactory<?>> getDefinitions() {
        return startDefinitions;
    }

    public HashSet<KoinInstanceFactory<?>> b() {
        return startDefinitions;
    }

    /** Saves factory under key; a second definition for a key fails unless allowOverride. */
    public void saveDefinition(String key, KoinInstanceFactory<?> factory, boolean allowOverride) {
        module.saveMapping(key, factory.toKoin(), allowOverride);
    }

    public void declare(String key, KoinInstanceFactory<?> factory, boolean allowOverride) {
        saveDefinition(key, factory, allowOverride);
    }

    /** Bit 4 of mask: allowOverride left out, so false. */
    public static void saveDefinition$default(Module module, String key, KoinInstanceFactory<?> factory,
                                              boolean allowOverride, int mask, Object unused) {
        module.saveDefinition(key, factory, (mask & 4) == 0 && allowOverride);
    }

    public static void declare$default(Module module, String key, KoinInstanceFactory<?> factory,
                                       boolean allowOverride, int mask, Object unused) {
        saveDefinition$default(module, key, factory, allowOverride, mask, unused);
    }

    public static void f(Module module, String key, KoinInstanceFactory<?> factory,
                         boolean allowOverride, int mask, Object unused) {
        saveDefinition$default(module, key, factory, allowOverride, mask, unused);
    }

    /** Koin's androidContext() (org.koin.android.ext.koin.ModuleExtKt) for a definition's scope. */
    public static android.content.Context androidContext(Scope scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope.getKoinScope());
    }

    public static android.app.Application androidApplication(Scope scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope.getKoinScope());
    }
}
