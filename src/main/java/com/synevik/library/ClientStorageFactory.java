/*
 * Builds the CustomerRepository3 by passing two values to CoreModule.createSettingsStore: the
 * SharedPreferences that g returns for the "client" qualifier, and the unqualified Gson. Both are
 * cast from the scope's g results.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class ClientStorageFactory extends ArityLambda<CustomerRepository3> implements DefinitionFactory<Scope, ParametersHolder, CustomerRepository3> {
   public static final ClientStorageFactory INSTANCE = new ClientStorageFactory();

   public ClientStorageFactory() {
      super(2);
   }

   @Override
   public final CustomerRepository3 invoke(Scope $this$single, ParametersHolder it) {
      Qualifier qualifier = Qualifiers.named("client");
      return CoreModule.createSettingsStore((SharedPreferences)$this$single.g(Reflection.b(SharedPreferences.class), qualifier, null), (Gson)$this$single.g(Reflection.b(Gson.class), null, null));
   }
}
