/*
 * Wraps the HcSdkDatabase resolved from the same scope in a RoomRepository, so it depends on
 * DatabaseDefinition's binding of that type. DatabaseModule registers that binding just before
 * this one.
 */
package com.synevik.library;

import com.synevik.library.repository.storage.database.HcSdkDatabase;

public final class DaoDefinition extends Lambda<RoomRepository> implements DefinitionFactory<Scope, ParametersHolder, RoomRepository> {
    public DaoDefinition() {
        super(2);
    }

    @Override
    public final RoomRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return DatabaseModule.roomRepository((HcSdkDatabase) $this$single.resolve(TypeHelper.kotlinClass(HcSdkDatabase.class), null, null));
    }

    public static final DaoDefinition INSTANCE = new DaoDefinition();
}
