/*
 * Returns CoreModule.createNoOpStore() as the MemoryRepository; invoke uses neither the scope nor
 * the parameters.
 */
package com.synevik.library;

public final class DefaultStoreFactory extends ArityLambda<MemoryRepository> implements DefinitionFactory<Scope, ParametersHolder, MemoryRepository> {
   public static final DefaultStoreFactory INSTANCE = new DefaultStoreFactory();

   public DefaultStoreFactory() {
      super(2);
   }

   @Override
   public final MemoryRepository invoke(Scope $this$single, ParametersHolder it) {
      return CoreModule.createNoOpStore();
   }
}
