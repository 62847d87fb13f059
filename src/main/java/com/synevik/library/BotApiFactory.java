/*
 * Builds a BotApi through NetworkModule.botApi from the unqualified Gson and the Session bound
 * under "device". DeviceRepositoryFactory and HcSdkFactory look a BotApi up under "gateway", not
 * "device".
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.BotApi;

public final class BotApiFactory extends Lambda<BotApi> implements DefinitionFactory<Scope, ParametersHolder, BotApi> {
    public BotApiFactory() {
        super(2);
    }

    @Override
    public final BotApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Gson gson = (Gson) $this$single.resolve(TypeHelper.kotlinClass(Gson.class), null, null);
        Qualifier qualifier = QualifierFactory.named("device");
        return NetworkModule.botApi(gson, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final BotApiFactory INSTANCE = new BotApiFactory();
}
