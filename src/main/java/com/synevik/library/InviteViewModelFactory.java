/*
 * Builds a ChatsListViewModel from the scope's Android context and two unqualified lookups,
 * ChatRepository and MessageMappers, resolved in that order.
 */
package com.synevik.library;

public final class InviteViewModelFactory extends Lambda<ChatsListViewModel> implements Function2<Scope, ParametersHolder, ChatsListViewModel> {
   public static final InviteViewModelFactory INSTANCE = new InviteViewModelFactory();

   @Override
   public final ChatsListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Both lookups pass null for name and parameters, so only the type selects the binding.
      return new ChatsListViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null),
            (MessageMappers) $this$viewModel.resolve(TypeHelper.toKClass(MessageMappers.class), null, null));
   }

   public InviteViewModelFactory() {
      super(2);
   }
}
