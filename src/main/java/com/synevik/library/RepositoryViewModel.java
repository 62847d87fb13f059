package com.synevik.library;

import android.content.Context;

/**
 * Adds nothing to BaseViewModel and passes both arguments straight through.
 */
public final class RepositoryViewModel extends BaseViewModel {
   public RepositoryViewModel(Context context, Repository repository) {
      super(context, repository);
   }
}
