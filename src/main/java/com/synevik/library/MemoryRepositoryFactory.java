package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to DefaultStoreFactory, its twin. */
public final class MemoryRepositoryFactory extends ArityLambda<MemoryRepository> implements DefinitionFactory<Scope, ParametersHolder, MemoryRepository> {
   public static final MemoryRepositoryFactory INSTANCE = new MemoryRepositoryFactory();

   public MemoryRepositoryFactory() {
      super(2);
   }

   @Override
   public final MemoryRepository invoke(Scope $this$single, ParametersHolder it) {
      return DefaultStoreFactory.INSTANCE.invoke($this$single, it);
   }
}
