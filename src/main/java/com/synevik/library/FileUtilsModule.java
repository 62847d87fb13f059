package com.synevik.library;

import kotlin.Unit;

/**
 * The file helpers' module of the help SDK's graph. No definition in the tree belongs to it (the
 * chat's uploads go through RemoteRepository), so its body declares nothing.
 */
public final class FileUtilsModule extends ArityLambda implements ErrorMapper {
   public static final FileUtilsModule INSTANCE = new FileUtilsModule();

   public FileUtilsModule() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Intrinsics.checkNotNullParameter(o, "$this$module");
      return Unit.INSTANCE;
   }
}
