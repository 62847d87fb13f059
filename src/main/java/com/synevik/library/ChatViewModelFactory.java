/*
 * Builds a RepositoryViewModel from the scope's Android context and the ChatRepository it resolves
 * by type, with no name.
 */
package com.synevik.library;

public final class ChatViewModelFactory extends Lambda<RepositoryViewModel> implements Function2<Scope, ParametersHolder, RepositoryViewModel> {
   public static final ChatViewModelFactory INSTANCE = new ChatViewModelFactory();

   @Override
   public final RepositoryViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Java evaluates constructor arguments left to right, so the context is fetched before
      // ChatRepository is resolved.
      return new RepositoryViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   public ChatViewModelFactory() {
      super(2);
   }
}
