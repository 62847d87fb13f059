package com.synevik.library;

import android.content.SharedPreferences;

/** The definition CoreModule registers under this name: hands on to SdkPrefsFactory, its twin. */
public final class SecurePrefsFactory extends ArityLambda<SharedPreferences> implements DefinitionFactory<Scope, ParametersHolder, SharedPreferences> {
   public static final SecurePrefsFactory INSTANCE = new SecurePrefsFactory();

   public SecurePrefsFactory() {
      super(2);
   }

   @Override
   public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
      return SdkPrefsFactory.INSTANCE.invoke($this$single, it);
   }
}
