package com.synevik.library;

import android.app.Application;

/**
 * Hands out the Application held by the module; it calls the module again on every get, with no
 * caching.
 */
public final class ApplicationProvider implements Provider<Application> {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  public static ApplicationProvider create(AppModule module) {
    return new ApplicationProvider(module);
  }

  public static Application provideApplication(AppModule instance) {
    // A null Application from the module is rejected here with the message below.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
