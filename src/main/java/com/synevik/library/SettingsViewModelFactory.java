package com.synevik.library;

public final class SettingsViewModelFactory extends Lambda<SettingsViewModel> implements Function2<Scope, ParametersHolder, SettingsViewModel> {
   public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

   @Override
   public final SettingsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Needs only the Android context and an unqualified ChatRepository; the parameters holder is
      // checked for null but never read.
      return new SettingsViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   public SettingsViewModelFactory() {
      super(2);
   }
}
