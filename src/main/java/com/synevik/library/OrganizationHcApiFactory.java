/*
 * Builds the organization-side HcApi from the unqualified Gson and the Session bound under
 * "organization". The code matches DeviceHcApiFactory except for that qualifier.
 * DeviceRepositoryFactory resolves the result under "organization" and passes it as its second
 * argument.
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.HcApi;

public final class OrganizationHcApiFactory extends Lambda<HcApi> implements DefinitionFactory<Scope, ParametersHolder, HcApi> {
    public OrganizationHcApiFactory() {
        super(2);
    }

    @Override
    public final HcApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Gson gson = (Gson) $this$single.resolve(TypeHelper.kotlinClass(Gson.class), null, null);
        Qualifier qualifier = QualifierFactory.named("organization");
        return NetworkModule.hcApi(gson, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final OrganizationHcApiFactory INSTANCE = new OrganizationHcApiFactory();
}
