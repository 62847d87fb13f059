/*
 * Registers one root-scope SocketRepository singleton, keyed by its type with no name and produced
 * by SocketRepositoryFactory, which resolves Gson and calls provideSocketRepository. That method
 * passes through createSocketRepository to the SocketRepository constructor, so Gson is its only
 * input. invoke(Object) casts its argument to KoinModule and forwards to the typed invoke.
 */
package com.synevik.library;

import kotlin.Unit;

import com.google.gson.Gson;
import com.synevik.library.repository.socket.SocketRepository;

import java.util.List;

public final class SocketModule2 extends Lambda implements ErrorMapper {
   public static final SocketModule2 INSTANCE = new SocketModule2();

   public final void invoke(KoinModule $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      SocketRepositoryFactory socketRepositoryFactory = SocketRepositoryFactory.INSTANCE;
      Kind kind = Kind.Singleton;
      KoinPlatform.Companion platform = KoinPlatform.INSTANCE;
      Qualifier scopeQualifier$iv = platform.getRootQualifier();
      List secondaryTypes$iv = CollectionsUtil.emptyList();
      BeanDefinition definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SocketRepository.class), null, socketRepositoryFactory, kind, secondaryTypes$iv);
      // With no qualifier the key depends on type and root scope only, so SocketRepository lookups
      // must also omit a name.
      String key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      SingleInstanceFactory factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
   }

   public SocketModule2() {
      super(1);
   }

   public static final SocketRepository provideSocketRepository(Gson gson) {
      return createSocketRepository(gson);
   }

   /**
    * Creates a new SocketRepository on each call, given the Gson to use.
    */
   public static final SocketRepository createSocketRepository(Gson gson) {
      return new SocketRepository(gson);
   }

   @Override
   public Object invoke(Object module) {
      this.invoke((KoinModule) module);
      return Unit.INSTANCE;
   }
}
