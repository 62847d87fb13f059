/*
 * Registers the knowledge base's view models in a Koin module: invoke receives the module,
 * declareModules adds one definition per view model, and each definition's lambda resolves the
 * repository from the scope it runs in. Every registration goes through declareViewModel, which
 * builds the definition, its index key and its factory, then records them in the module.
 */
package com.synevik.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The knowledge base's view models (categories, a category's articles, an article) as factory
 * definitions, each over the unqualified RemoteRepository that NetworkModule declares.
 */
public final class KnowledgeBaseModule extends ArityLambda implements ErrorMapper {
   public static final KnowledgeBaseModule INSTANCE = new KnowledgeBaseModule();

   public KnowledgeBaseModule() {
      // Arity 1, as the module body takes the single Module argument that invoke casts to.
      super(1);
   }

   public final void declareModules(Module $this$module) {
      declareViewModel($this$module, CategoriesViewModel.class,
              (Function2<Scope, ParametersHolder, CategoriesViewModel>) (scope, it) -> new CategoriesViewModel(remote(scope)));
      declareViewModel($this$module, CategoryDetailsViewModel.class,
              (Function2<Scope, ParametersHolder, CategoryDetailsViewModel>) (scope, it) -> new CategoryDetailsViewModel(remote(scope)));
      declareViewModel($this$module, HcKbArticleViewModel.class,
              (Function2<Scope, ParametersHolder, HcKbArticleViewModel>) (scope, it) -> new HcKbArticleViewModel(remote(scope)));
   }

   private static RemoteRepository remote(Scope scope) {
      // No qualifier and no parameters, so this resolves the unqualified binding; each call of a
      // definition lambda resolves again.
      return scope.resolve(TypeHelper.kotlinClass(RemoteRepository.class), null, null);
   }

   // The same registration steps as NetworkModule's factory definitions.
   private static void declareViewModel(Module $this$module, Class<?> type, Function2 definition) {
      Qualifier rootQualifier = RootQualifier.INSTANCE.rootQualifier();
      BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(type), null, definition, Kind.Factory, ConfigHelper.emptyList());
      // The key pairs what the definition's c() returns with no qualifier and the root qualifier,
      // the same one the definition was built with.
      String mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootQualifier);
      FactoryInstanceFactory factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
   }

   @Override
   public Object invoke(Object o) {
      declareModules((Module) o);
      return Unit.INSTANCE;
   }
}
