/*
 * Builds a ChatViewModel from the scope's Android context and five resolved dependencies:
 * ChatRepository, VideoService, the MessagesSender named "hc_sdk", PreChatHelper and
 * MessageMappers. Each resolve call runs in turn before the constructor, so a failure in any of
 * them leaves no ChatViewModel built.
 */
package com.synevik.library;

import android.content.Context;

public final class ChatListViewModelFactory extends Lambda<ChatViewModel> implements Function2<Scope, ParametersHolder, ChatViewModel> {
   public static final ChatListViewModelFactory INSTANCE = new ChatListViewModelFactory();

   @Override
   public final ChatViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      // Both arguments are null-checked before the scope is touched, so a null scope or holder
      // stops here rather than inside resolve.
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = ContextHelper.androidContext($this$viewModel);
      ChatRepository chatRepository = (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null);
      VideoService videoService = (VideoService) $this$viewModel.resolve(TypeHelper.toKClass(VideoService.class), null, null);
      Qualifier qualifier = Qualifiers.named("hc_sdk");
      MessagesSender messagesSender = (MessagesSender) $this$viewModel.resolve(TypeHelper.toKClass(MessagesSender.class), qualifier, null);
      PreChatHelper preChatHelper = (PreChatHelper) $this$viewModel.resolve(TypeHelper.toKClass(PreChatHelper.class), null, null);
      MessageMappers messageMappers = (MessageMappers) $this$viewModel.resolve(TypeHelper.toKClass(MessageMappers.class), null, null);
      return new ChatViewModel(context, chatRepository, videoService, messagesSender, preChatHelper, messageMappers);
   }

   public ChatListViewModelFactory() {
      super(2);
   }
}
