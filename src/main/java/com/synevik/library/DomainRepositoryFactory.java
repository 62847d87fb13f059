package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to SecureStorageFactory, its twin. */
public final class DomainRepositoryFactory extends ArityLambda<DomainRepository> implements DefinitionFactory<Scope, ParametersHolder, DomainRepository> {
   public static final DomainRepositoryFactory INSTANCE = new DomainRepositoryFactory();

   public DomainRepositoryFactory() {
      super(2);
   }

   @Override
   public final DomainRepository invoke(Scope $this$single, ParametersHolder it) {
      return SecureStorageFactory.INSTANCE.invoke($this$single, it);
   }
}
