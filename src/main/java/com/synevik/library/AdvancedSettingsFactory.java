/*
 * Builds the AdvancedSettingsRepository. invoke calls the scope's g twice: once with the
 * SharedPreferences type and the "advanced" qualifier, and once with the Gson type and no
 * qualifier. It casts both results and hands them to CoreModule.createClientStore.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class AdvancedSettingsFactory extends ArityLambda<AdvancedSettingsRepository> implements DefinitionFactory<Scope, ParametersHolder, AdvancedSettingsRepository> {
   public static final AdvancedSettingsFactory INSTANCE = new AdvancedSettingsFactory();

   public AdvancedSettingsFactory() {
      // The 2 matches the two parameters of invoke(Scope, ParametersHolder).
      super(2);
   }

   @Override
   public final AdvancedSettingsRepository invoke(Scope $this$single, ParametersHolder it) {
      Qualifier qualifier = Qualifiers.named("advanced");
      return CoreModule.createClientStore((SharedPreferences)$this$single.g(Reflection.b(SharedPreferences.class), qualifier, null), (Gson)$this$single.g(Reflection.b(Gson.class), null, null));
   }
}
