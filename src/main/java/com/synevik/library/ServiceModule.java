/*
 * Registers one root-scope singleton, a StorageRepository keyed by type with no name, produced by
 * ServiceFactory. invoke(KoinModule) follows the same describe, key, wrap and declare recipe as
 * the other modules, and invoke(Object) casts its argument and forwards to it. provideService
 * hands a RoomRepository to createService, which wraps it in a new StorageRepository.
 */
package com.synevik.library;

import kotlin.Unit;

import java.util.List;

public final class ServiceModule extends Lambda implements ErrorMapper {
   public static final ServiceModule INSTANCE = new ServiceModule();

   public final void invoke(KoinModule $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
      Kind kind = Kind.Singleton;
      KoinPlatform.Companion platform = KoinPlatform.INSTANCE;
      Qualifier scopeQualifier$iv = platform.getRootQualifier();
      List secondaryTypes$iv = CollectionsUtil.emptyList();
      BeanDefinition definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(StorageRepository.class), null, serviceFactory, kind, secondaryTypes$iv);
      String key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      SingleInstanceFactory factory$iv = new SingleInstanceFactory<>(definition$iv);
      // Declared on the module on every call; the definitions list below gets the factory only
      // when the module is root.
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
   }

   public ServiceModule() {
      super(1);
   }

   public static final StorageRepository provideService(RoomRepository roomRepository) {
      return createService(roomRepository);
   }

   /**
    * Builds a new StorageRepository around the given RoomRepository on every call.
    */
   public static final StorageRepository createService(RoomRepository roomRepository) {
      return new StorageRepository(roomRepository);
   }

   @Override
   public Object invoke(Object module) {
      this.invoke((KoinModule) module);
      return Unit.INSTANCE;
   }
}
