/*
 * Builds the SettingsRepository by passing two values to CoreModule.createTimeStore: the
 * SharedPreferences that g returns for the "settings" qualifier, and the unqualified Gson. Both
 * are cast from the scope's g results.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class SettingsStorageFactory extends ArityLambda<SettingsRepository> implements DefinitionFactory<Scope, ParametersHolder, SettingsRepository> {
   public static final SettingsStorageFactory INSTANCE = new SettingsStorageFactory();

   public SettingsStorageFactory() {
      super(2);
   }

   @Override
   public final SettingsRepository invoke(Scope $this$single, ParametersHolder it) {
      Qualifier qualifier = Qualifiers.named("settings");
      return CoreModule.createTimeStore((SharedPreferences)$this$single.g(Reflection.b(SharedPreferences.class), qualifier, null), (Gson)$this$single.g(Reflection.b(Gson.class), null, null));
   }
}
