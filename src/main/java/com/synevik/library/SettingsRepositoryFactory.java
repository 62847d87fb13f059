package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to SettingsStorageFactory, its twin. */
public final class SettingsRepositoryFactory extends ArityLambda<SettingsRepository> implements DefinitionFactory<Scope, ParametersHolder, SettingsRepository> {
   public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

   public SettingsRepositoryFactory() {
      super(2);
   }

   @Override
   public final SettingsRepository invoke(Scope $this$single, ParametersHolder it) {
      return SettingsStorageFactory.INSTANCE.invoke($this$single, it);
   }
}
