/*
 * Builds the KbApi through NetworkModule.kbApi from the unqualified Gson and the Session bound
 * under "organization", the same session OrganizationHcApiFactory uses. DeviceRepositoryFactory
 * looks the result up under "kb".
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.KbApi;

public final class KbApiFactory extends Lambda<KbApi> implements DefinitionFactory<Scope, ParametersHolder, KbApi> {
    public KbApiFactory() {
        super(2);
    }

    @Override
    public final KbApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Gson gson = (Gson) $this$single.resolve(TypeHelper.kotlinClass(Gson.class), null, null);
        Qualifier qualifier = QualifierFactory.named("organization");
        return NetworkModule.kbApi(gson, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final KbApiFactory INSTANCE = new KbApiFactory();
}
