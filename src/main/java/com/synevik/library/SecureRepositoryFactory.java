/*
 * Builds the SecureRepository by passing two values to CoreModule.createImStore: the
 * SharedPreferences that g returns for the "secure" qualifier, and the unqualified Gson. Both are
 * cast from the scope's g results.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class SecureRepositoryFactory extends ArityLambda<SecureRepository> implements DefinitionFactory<Scope, ParametersHolder, SecureRepository> {
   public static final SecureRepositoryFactory INSTANCE = new SecureRepositoryFactory();

   public SecureRepositoryFactory() {
      super(2);
   }

   @Override
   public final SecureRepository invoke(Scope $this$single, ParametersHolder it) {
      Qualifier qualifier = Qualifiers.named("secure");
      return CoreModule.createImStore((SharedPreferences)$this$single.g(Reflection.b(SharedPreferences.class), qualifier, null), (Gson)$this$single.g(Reflection.b(Gson.class), null, null));
   }
}
