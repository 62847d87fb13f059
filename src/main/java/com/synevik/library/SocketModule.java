/*
 * Declares two unqualified Kind.Singleton definitions in a Module: ChatRepository from
 * SocketServiceFactory and ThemeController from ContextServiceFactory. socketService forwards to
 * createSocketService, which builds a Repository from nine stores and a mapper. invoke(Object)
 * casts its argument to Module, runs declareModules and returns Unit.INSTANCE.
 */
package com.synevik.library;

import kotlin.Unit;

import com.synevik.library.repository.socket.SocketRepository;

import java.util.List;

public final class SocketModule extends ArityLambda implements ErrorMapper {
   public static final SocketModule INSTANCE = new SocketModule();

   public SocketModule() {
      super(1);
   }

   public static final ChatRepository socketService(DomainRepository domainStore, RemoteRepository apiStore, SecureRepository secureStore, CustomerRepository3 clientStore, SettingsRepository timeStore, AdvancedSettingsRepository configStore, SocketRepository socketStore, MemoryRepository memoryStore, StorageRepository messageStore, MessageItemMapper2 messageMapper) {
      return createSocketService(domainStore, apiStore, secureStore, clientStore, timeStore, configStore, socketStore, memoryStore, messageStore, messageMapper);
   }

   public static final ChatRepository createSocketService(DomainRepository domainStore, RemoteRepository apiStore, SecureRepository secureStore, CustomerRepository3 clientStore, SettingsRepository timeStore, AdvancedSettingsRepository configStore, SocketRepository socketStore, MemoryRepository memoryStore, StorageRepository messageStore, MessageItemMapper2 messageMapper) {
      // Repository takes the arguments in a different order from this method. apiStore comes
      // before domainStore, and messageStore sits between timeStore and configStore. Editing
      // either list means matching the constructor by position.
      return new Repository(apiStore, domainStore, secureStore, clientStore, timeStore, messageStore, configStore, socketStore, memoryStore, messageMapper);
   }

   public final void declareModules(Module $this$module) {
      DefinitionFactory definition = SocketServiceFactory.INSTANCE;
      Kind kind = Kind.Singleton;
      RootQualifier.Provider rootProvider = RootQualifier.INSTANCE;
      Qualifier rootQualifier = rootProvider.rootQualifier();
      List secondaryTypes = ConfigHelper.emptyList();
      BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(ChatRepository.class), null, definition, kind, secondaryTypes);
      String mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      // kind still holds Kind.Singleton from the first block, so ThemeController is declared with
      // Kind.Singleton too. Changing kind above would change both entries.
      definition = ContextServiceFactory.INSTANCE;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(ThemeController.class), null, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
   }

   @Override
   public Object invoke(Object o) {
      // Any argument that is not a Module throws ClassCastException here.
      declareModules((Module) o);
      return Unit.INSTANCE;
   }
}
