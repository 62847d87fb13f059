/*
 * A definition function that resolves a RoomRepository from the given scope, ignoring the
 * parameters. It returns the StorageRepository that ServiceModule.provideService builds from it.
 */
package com.synevik.library;

public final class ServiceFactory extends Lambda<StorageRepository> implements Function2<Scope, ParametersHolder, StorageRepository> {
   public static final ServiceFactory INSTANCE = new ServiceFactory();

   @Override
   public final StorageRepository invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return ServiceModule.provideService((RoomRepository) $this$single.resolve(TypeHelper.toKClass(RoomRepository.class), null, null));
   }

   public ServiceFactory() {
      // 2 is the lambda's arity, matching the two invoke parameters.
      super(2);
   }
}
