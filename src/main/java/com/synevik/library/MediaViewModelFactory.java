/*
 * Builds a SocketEventsViewModel from the scope's Android context, the unqualified ChatRepository
 * and the MessagesSender bound under "hc_sdk"; the inputs match those of the call and conference
 * factories.
 */
package com.synevik.library;

import android.content.Context;

public final class MediaViewModelFactory extends Lambda<SocketEventsViewModel> implements Function2<Scope, ParametersHolder, SocketEventsViewModel> {
   public static final MediaViewModelFactory INSTANCE = new MediaViewModelFactory();

   @Override
   public final SocketEventsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = ContextHelper.androidContext($this$viewModel);
      ChatRepository chatRepository = (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null);
      // Leaving out this qualifier would request the unnamed MessagesSender key instead of the
      // "hc_sdk" one.
      Qualifier qualifier = Qualifiers.named("hc_sdk");
      MessagesSender messagesSender = (MessagesSender) $this$viewModel.resolve(TypeHelper.toKClass(MessagesSender.class), qualifier, null);
      return new SocketEventsViewModel(context, chatRepository, messagesSender);
   }

   public MediaViewModelFactory() {
      super(2);
   }
}
