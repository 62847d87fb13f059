package com.synevik.library;

import kotlin.Unit;

/**
 * The app-side singletons of the help SDK's graph that no other module of ApiConfigKt declares:
 * PreChatHelper (StandaloneModule's body) and SocketRepository (SocketModule2's body), which the
 * chat repository and the contacts view model resolve.
 */
public final class AppMobileModule extends ArityLambda implements ErrorMapper {
   public static final AppMobileModule INSTANCE = new AppMobileModule();

   public AppMobileModule() {
      super(1);
   }

   public final void declareModules(KoinModule $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      StandaloneModule.INSTANCE.declareModules($this$module);
      SocketModule2.INSTANCE.invoke($this$module);
   }

   @Override
   public Object invoke(Object o) {
      declareModules((KoinModule) o);
      return Unit.INSTANCE;
   }
}
