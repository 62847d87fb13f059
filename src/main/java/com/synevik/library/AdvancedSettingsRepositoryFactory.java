package com.synevik.library;


/** The definition CoreModule registers under this name: hands on to AdvancedSettingsFactory, its twin. */
public final class AdvancedSettingsRepositoryFactory extends ArityLambda<AdvancedSettingsRepository> implements DefinitionFactory<Scope, ParametersHolder, AdvancedSettingsRepository> {
   public static final AdvancedSettingsRepositoryFactory INSTANCE = new AdvancedSettingsRepositoryFactory();

   public AdvancedSettingsRepositoryFactory() {
      super(2);
   }

   @Override
   public final AdvancedSettingsRepository invoke(Scope $this$single, ParametersHolder it) {
      return AdvancedSettingsFactory.INSTANCE.invoke($this$single, it);
   }
}
