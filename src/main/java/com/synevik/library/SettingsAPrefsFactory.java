/*
 * Supplies a SharedPreferences. invoke gets the Android Context through
 * AndroidContextHelper.androidContext and returns what CoreModule.openPreferences gives for that
 * context and the name "hc.sdk.settings.a".
 */
package com.synevik.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsAPrefsFactory extends ArityLambda<SharedPreferences> implements DefinitionFactory<Scope, ParametersHolder, SharedPreferences> {
   public static final SettingsAPrefsFactory INSTANCE = new SettingsAPrefsFactory();

   public SettingsAPrefsFactory() {
      super(2);
   }

   @Override
   public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
      Context androidContext = AndroidContextHelper.androidContext($this$single);
      return CoreModule.openPreferences(androidContext, "hc.sdk.settings.a");
   }
}
