/*
 * Declares PreChatHelper in a Module. declareModules adds one unqualified Kind.Singleton
 * definition whose factory, StandaloneServiceFactory, calls provideService, which forwards to
 * createService. invoke(Object) casts its argument to Module, runs declareModules and returns
 * Unit.INSTANCE.
 */
package com.synevik.library;

import kotlin.Unit;

import java.util.List;

public final class StandaloneModule extends ArityLambda implements ErrorMapper {
   public static final StandaloneModule INSTANCE = new StandaloneModule();

   public StandaloneModule() {
      super(1);
   }

   public static final PreChatHelper provideService() {
      return createService();
   }

   public final void declareModules(Module $this$module) {
      DefinitionFactory definition = StandaloneServiceFactory.INSTANCE;
      Kind kind = Kind.Singleton;
      RootQualifier.Provider rootProvider = RootQualifier.INSTANCE;
      Qualifier rootQualifier = rootProvider.rootQualifier();
      List secondaryTypes = ConfigHelper.emptyList();
      BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(PreChatHelper.class), null, definition, kind, secondaryTypes);
      String mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
   }

   /**
    * Builds a new PreChatHelper on every call, with no arguments. Any sharing of one instance
    * comes from the Kind.Singleton entry above, not from this method.
    */
   public static final PreChatHelper createService() {
      return new PreChatHelper();
   }

   @Override
   public Object invoke(Object o) {
      declareModules((Module) o);
      return Unit.INSTANCE;
   }
}
