/*
 * Supplies the PreChatHelper that StandaloneModule declares. invoke ignores the scope and
 * parameters and returns StandaloneModule.provideService().
 */
package com.synevik.library;

public final class StandaloneServiceFactory extends ArityLambda<PreChatHelper> implements DefinitionFactory<Scope, ParametersHolder, PreChatHelper> {
   public static final StandaloneServiceFactory INSTANCE = new StandaloneServiceFactory();

   public StandaloneServiceFactory() {
      super(2);
   }

   @Override
   public final PreChatHelper invoke(Scope $this$single, ParametersHolder it) {
      return StandaloneModule.provideService();
   }
}
