/*
 * Creates a ThemeController from the Android Context that AndroidContextHelper takes from the
 * scope. SocketModule declares this factory as an unqualified ThemeController definition with
 * Kind.Singleton.
 */
package com.synevik.library;

import android.content.Context;

public final class ContextServiceFactory extends ArityLambda<ThemeController> implements DefinitionFactory<Scope, ParametersHolder, ThemeController> {
   public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

   public ContextServiceFactory() {
      super(2);
   }

   @Override
   public final ThemeController invoke(Scope $this$single, ParametersHolder it) {
      Context ctx = AndroidContextHelper.androidContext($this$single);
      return new ThemeController(ctx);
   }
}
