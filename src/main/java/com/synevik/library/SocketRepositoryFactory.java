/*
 * Produces the SocketRepository for the singleton definition in SocketModule2: it resolves the
 * unnamed Gson from the scope and passes it to provideSocketRepository.
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.socket.SocketRepository;

public final class SocketRepositoryFactory extends Lambda<SocketRepository> implements Function2<Scope, ParametersHolder, SocketRepository> {
   public static final SocketRepositoryFactory INSTANCE = new SocketRepositoryFactory();

   @Override
   public final SocketRepository invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or holder fails here, before Gson is resolved.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return SocketModule2.provideSocketRepository((Gson) $this$single.resolve(TypeHelper.toKClass(Gson.class), null, null));
   }

   public SocketRepositoryFactory() {
      super(2);
   }
}
