/*
 * Builds a SearchViewModel by passing the scope's Android context and its unnamed ChatRepository
 * to the constructor.
 */
package com.synevik.library;

public final class SearchViewModelFactory extends Lambda<SearchViewModel> implements Function2<Scope, ParametersHolder, SearchViewModel> {
   public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

   @Override
   public final SearchViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new SearchViewModel(ContextHelper.androidContext($this$viewModel), (ChatRepository) $this$viewModel.resolve(TypeHelper.toKClass(ChatRepository.class), null, null));
   }

   /**
    * The 2 sent to Lambda matches the two parameters of invoke, scope and holder.
    */
   public SearchViewModelFactory() {
      super(2);
   }
}
