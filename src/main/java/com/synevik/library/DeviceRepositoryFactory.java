/*
 * Assembles the RemoteRepository from four named lookups, passed to NetworkModule.apiRepository in
 * this order: the HcApi under "device", a second HcApi under "organization", the KbApi under "kb"
 * and the BotApi under "gateway".
 */
package com.synevik.library;

import com.synevik.library.repository.remote.api.BotApi;
import com.synevik.library.repository.remote.api.HcApi;
import com.synevik.library.repository.remote.api.KbApi;

public final class DeviceRepositoryFactory extends Lambda<RemoteRepository> implements DefinitionFactory<Scope, ParametersHolder,
        RemoteRepository> {
    public DeviceRepositoryFactory() {
        super(2);
    }

    @Override
    public final RemoteRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = QualifierFactory.named("device");
        HcApi deviceApi = (HcApi) $this$single.resolve(TypeHelper.kotlinClass(HcApi.class), qualifier, null);
        // The qualifier variable is reused for each lookup. Both HcApi arguments have the same
        // type, so swapping their names would swap device and organization calls with no compile
        // error.
        qualifier = QualifierFactory.named("organization");
        HcApi organizationApi = (HcApi) $this$single.resolve(TypeHelper.kotlinClass(HcApi.class), qualifier, null);
        qualifier = QualifierFactory.named("kb");
        KbApi kbApi = (KbApi) $this$single.resolve(TypeHelper.kotlinClass(KbApi.class), qualifier, null);
        qualifier = QualifierFactory.named("gateway");
        return NetworkModule.apiRepository(deviceApi, organizationApi, kbApi, (BotApi) $this$single.resolve(TypeHelper.kotlinClass(BotApi.class), qualifier, null));
    }

    public static final DeviceRepositoryFactory INSTANCE = new DeviceRepositoryFactory();
}
