/*
 * Builds a HistoryViewModel from the scope's Android context and the unqualified ChatRepository,
 * the same two inputs the profile, search, settings and notification factories use.
 */
package com.synevik.library;

public final class HistoryViewModelFactory extends Lambda<HistoryViewModel> implements Function2<Scope, ParametersHolder, HistoryViewModel> {
   public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

   @Override
   public final HistoryViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      // Fails on a null scope or holder before any lookup runs.
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new HistoryViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   public HistoryViewModelFactory() {
      super(2);
   }
}
