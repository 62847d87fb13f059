/*
 * Builds a ContactsViewModel from the scope's Android context plus the unqualified ChatRepository
 * and PreChatHelper it resolves, in that order.
 */
package com.synevik.library;

public final class ContactsViewModelFactory extends Lambda<ContactsViewModel> implements Function2<Scope, ParametersHolder, ContactsViewModel> {
   public static final ContactsViewModelFactory INSTANCE = new ContactsViewModelFactory();

   @Override
   public final ContactsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Arguments are evaluated left to right, so the context is taken first and PreChatHelper is
      // resolved last.
      return new ContactsViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null),
            (PreChatHelper) $this$viewModel.resolve(TypeHelper.toKClass(PreChatHelper.class), null, null));
   }

   public ContactsViewModelFactory() {
      super(2);
   }
}
