/*
 * Provider that returns the ServiceModule's service on each get call through provideNonNull, which
 * fails with a fixed message when the module returns null.
 */
package com.synevik.library;

public final class ModuleProvider implements InstanceProvider<ModuleService> {
    public final ServiceModule module;

    public ModuleProvider(ServiceModule module) {
        this.module = module;

    }

    @Override
    public ModuleService get() {
        ModuleService service =
                provideNonNull(
                        module);
        return service;
    }

    public static ModuleProvider create(ServiceModule module) {
        return new ModuleProvider(module);
    }

    /**
     * Static, so callers can get the checked service without creating a provider instance.
     */
    public static ModuleService provideNonNull(ServiceModule module) {
        return NullChecks.checkNotNull(
                module.provideService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
