/*
 * Static provider that asks a SyncModule for a FirestoreSyncHelper built from the context,
 * rejecting a null through Dagger's precondition check.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.helper.FirestoreSyncHelper;

public final class FirestoreSyncHelperProvider {
  public static FirestoreSyncHelper provideFirestoreSyncHelper(SyncModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncHelper(context));
  }
}
