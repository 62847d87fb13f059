package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to SecureRepositoryFactory, its twin. */
public final class PreferencesRepositoryFactory extends ArityLambda<PreferencesRepository> implements DefinitionFactory<Scope, ParametersHolder, PreferencesRepository> {
   public static final PreferencesRepositoryFactory INSTANCE = new PreferencesRepositoryFactory();

   public PreferencesRepositoryFactory() {
      super(2);
   }

   @Override
   public final PreferencesRepository invoke(Scope $this$single, ParametersHolder it) {
      return (PreferencesRepository) SecureRepositoryFactory.INSTANCE.invoke($this$single, it);
   }
}
