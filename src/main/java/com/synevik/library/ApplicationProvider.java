/*
 * Supplies an Application from the module passed in: get() asks the module each time and rejects a
 * null result with Preconditions.checkNotNull, failing with the message shown instead of returning
 * null.
 */
package com.synevik.library;

import android.app.Application;

public final class ApplicationProvider implements wk5<Application> {
  public final pi module;

  public ApplicationProvider(pi module) {
    this.module = module;
  }

  public static ApplicationProvider create(pi module) {
    return new ApplicationProvider(module);
  }

  public static Application provideApplication(pi instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
