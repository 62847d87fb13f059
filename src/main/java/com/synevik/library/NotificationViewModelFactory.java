/*
 * Builds a NotificationViewModel for the scope, giving it the Android context and the
 * ChatRepository found by type with no name.
 */
package com.synevik.library;

public final class NotificationViewModelFactory extends Lambda<NotificationViewModel> implements Function2<Scope, ParametersHolder, NotificationViewModel> {
   public static final NotificationViewModelFactory INSTANCE = new NotificationViewModelFactory();

   @Override
   public final NotificationViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The context is obtained first, then ChatRepository is resolved with null name and
      // parameters.
      return new NotificationViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   public NotificationViewModelFactory() {
      super(2);
   }
}
