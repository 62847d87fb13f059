/*
 * Opens the HcSdkDatabase for the scope's Android application and always passes false as isDebug.
 * DatabaseModule registers it as a singleton-kind definition keyed by type, with no qualifier.
 */
package com.synevik.library;

import com.synevik.library.repository.storage.database.HcSdkDatabase;

public final class DatabaseDefinition extends Lambda<HcSdkDatabase> implements DefinitionFactory<Scope, ParametersHolder, HcSdkDatabase> {
    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public final HcSdkDatabase invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return DatabaseModule.database(Module.androidApplication($this$single), false);
    }

    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();
}
