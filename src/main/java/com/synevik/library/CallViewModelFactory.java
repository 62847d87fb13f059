/*
 * Builds a CallViewModel for a dependency scope: it takes the scope's Android context, resolves
 * the unqualified ChatRepository and the MessagesSender under the "hc_sdk" name, and passes all
 * three to the constructor.
 */
package com.synevik.library;

import android.content.Context;

public final class CallViewModelFactory extends Lambda<CallViewModel> implements Function2<Scope, ParametersHolder, CallViewModel> {
   public static final CallViewModelFactory INSTANCE = new CallViewModelFactory();

   @Override
   public final CallViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = ContextHelper.androidContext($this$viewModel);
      ChatRepository chatRepository = (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null);
      // The named qualifier selects the "hc_sdk" binding of MessagesSender; a null qualifier, as
      // used for ChatRepository, would ask for the unnamed binding instead.
      Qualifier qualifier = Qualifiers.named("hc_sdk");
      MessagesSender messagesSender = (MessagesSender) $this$viewModel.resolve(TypeHelper.toKClass(MessagesSender.class), qualifier, null);
      return new CallViewModel(context, chatRepository, messagesSender);
   }

   public CallViewModelFactory() {
      super(2);
   }
}
