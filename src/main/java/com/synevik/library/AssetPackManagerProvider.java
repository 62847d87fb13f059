/*
 * Supplies an AssetPackHandler; each get first applies component state 4 to the package's
 * AssetPackExtractionService and passes the context to PlayCoreDialogWrapperActivity.a, then hands
 * back the handler.
 */
package com.synevik.library;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class AssetPackManagerProvider implements Provider2<Object> {
    public final Provider2<AssetPackHandler> managerProvider;
    public final Provider2<Context> contextProvider;

    public AssetPackManagerProvider(Provider2<AssetPackHandler> managerProvider, Provider2<Context> contextProvider) {
        this.managerProvider = managerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        AssetPackHandler manager = managerProvider.get();
        // The context provider is cast to ContextHolder2, so any other Provider2 implementation
        // fails here with ClassCastException.
        Context context = ((ContextHolder2) this.contextProvider).get();
        ComponentUtils.setComponentState(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
        PlayCoreDialogWrapperActivity.a(context);
        // This check runs only after the component and dialog calls, so those calls happen
        // whatever the handler is.
        ComponentUtils.checkNotNull(manager);
        return manager;
    }
}
