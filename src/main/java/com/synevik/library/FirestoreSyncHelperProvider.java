package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.helper.FirestoreSyncHelper;

public final class FirestoreSyncHelperProvider implements ProviderFactory {
  public static FirestoreSyncHelper provideFirestoreSyncHelper(SyncModule instance,
      Context context) {
    return ProvisionChecks.requireProvided(instance.provideSyncHelper(context));
  }
}
