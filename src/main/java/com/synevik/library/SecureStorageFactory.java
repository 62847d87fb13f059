/*
 * Builds the DomainRepository from CoreModule.createPrefsStore. Its only argument is the
 * SharedPreferences that the scope's g returns for the "secure" qualifier, the same qualifier
 * SecureRepositoryFactory uses; no Gson is involved.
 */
package com.synevik.library;

import android.content.SharedPreferences;

public final class SecureStorageFactory extends ArityLambda<DomainRepository> implements DefinitionFactory<Scope, ParametersHolder, DomainRepository> {
   public static final SecureStorageFactory INSTANCE = new SecureStorageFactory();

   public SecureStorageFactory() {
      super(2);
   }

   @Override
   public final DomainRepository invoke(Scope $this$single, ParametersHolder it) {
      Qualifier qualifier = Qualifiers.named("secure");
      return CoreModule.createPrefsStore((SharedPreferences)$this$single.g(Reflection.b(SharedPreferences.class), qualifier, null));
   }
}
