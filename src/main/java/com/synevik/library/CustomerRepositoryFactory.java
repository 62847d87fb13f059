package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to ClientStorageFactory, its twin. */
public final class CustomerRepositoryFactory extends ArityLambda<CustomerRepository3> implements DefinitionFactory<Scope, ParametersHolder, CustomerRepository3> {
   public static final CustomerRepositoryFactory INSTANCE = new CustomerRepositoryFactory();

   public CustomerRepositoryFactory() {
      super(2);
   }

   @Override
   public final CustomerRepository3 invoke(Scope $this$single, ParametersHolder it) {
      return ClientStorageFactory.INSTANCE.invoke($this$single, it);
   }
}
