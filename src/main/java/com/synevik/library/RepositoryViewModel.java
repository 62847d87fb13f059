/*
 * A BaseViewModel built from an Android context and a chat repository that adds nothing of its
 * own.
 */
package com.synevik.library;

import android.content.Context;

public final class RepositoryViewModel extends BaseViewModel {
   public RepositoryViewModel(Context context, ChatRepository repository) {
      super(context, repository);
   }
}
