/*
 * Builds the HcApi for device calls from the unqualified Gson and the Session bound under
 * "device". OrganizationHcApiFactory builds another HcApi the same way from the "organization"
 * session, so the two objects differ only in their session.
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.HcApi;

public final class DeviceHcApiFactory extends Lambda<HcApi> implements DefinitionFactory<Scope, ParametersHolder, HcApi> {
    public DeviceHcApiFactory() {
        super(2);
    }

    @Override
    public final HcApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Gson gson = (Gson) $this$single.resolve(TypeHelper.kotlinClass(Gson.class), null, null);
        Qualifier qualifier = QualifierFactory.named("device");
        return NetworkModule.hcApi(gson, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final DeviceHcApiFactory INSTANCE = new DeviceHcApiFactory();
}
