/*
 * Supplies SyneVikViewModel instances to the dependency scope through its one shared INSTANCE,
 * whose invoke the scope calls with itself and a parameter holder.
 */
package com.synevik.library;

import android.content.Context;

/**
 * Builds SyneVikViewModel from three dependencies: the Android context, the unqualified
 * ChatRepository and the MessagesSender named "hc_sdk".
 */
public final class ConferenceViewModelFactory extends Lambda<SyneVikViewModel> implements Function2<Scope, ParametersHolder, SyneVikViewModel> {
   /**
    * Holds no fields, so one instance serves every resolution.
    */
   public static final ConferenceViewModelFactory INSTANCE = new ConferenceViewModelFactory();

   @Override
   public final SyneVikViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = ContextHelper.androidContext($this$viewModel);
      ChatRepository chatRepository = (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null);
      // Only MessagesSender is looked up with a qualifier; the "hc_sdk" name must match the name
      // used where that binding is declared.
      Qualifier qualifier = Qualifiers.named("hc_sdk");
      MessagesSender messagesSender = (MessagesSender) $this$viewModel.resolve(TypeHelper.toKClass(MessagesSender.class), qualifier, null);
      return new SyneVikViewModel(context, chatRepository, messagesSender);
   }

   /**
    * The 2 handed to Lambda equals the number of parameters invoke takes.
    */
   public ConferenceViewModelFactory() {
      super(2);
   }
}
