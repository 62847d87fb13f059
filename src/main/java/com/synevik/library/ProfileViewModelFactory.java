/*
 * Builds a ProfileViewModel from two inputs taken from the scope: its Android context and the
 * ChatRepository resolved by type alone.
 */
package com.synevik.library;

public final class ProfileViewModelFactory extends Lambda<ProfileViewModel> implements Function2<Scope, ParametersHolder, ProfileViewModel> {
   /**
    * One shared, field-free instance is enough, since each invoke uses only its arguments.
    */
   public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

   @Override
   public final ProfileViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new ProfileViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   public ProfileViewModelFactory() {
      super(2);
   }
}
