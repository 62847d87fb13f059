/*
 * Builds the MessagesSender that HcSdkModule registers under "hc_sdk". It passes
 * HcSdkModule.messagesSender the scope's Android context, the HcApi bound under "device" and the
 * BotApi bound under "gateway".
 */
package com.synevik.library;

import android.content.Context;

import com.synevik.library.repository.remote.api.BotApi;
import com.synevik.library.repository.remote.api.HcApi;

public final class HcSdkFactory extends Lambda<MessagesSender> implements DefinitionFactory<Scope, ParametersHolder, MessagesSender> {
    public HcSdkFactory() {
        super(2);
    }

    @Override
    public final MessagesSender invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = Module.androidContext($this$single);
        Qualifier qualifier = QualifierFactory.named("device");
        HcApi hcApi = (HcApi) $this$single.resolve(TypeHelper.kotlinClass(HcApi.class), qualifier, null);
        // The variable is reassigned before the second lookup, so the BotApi comes from "gateway"
        // rather than "device".
        qualifier = QualifierFactory.named("gateway");
        return HcSdkModule.messagesSender(context, hcApi, (BotApi) $this$single.resolve(TypeHelper.kotlinClass(BotApi.class), qualifier, null));
    }

    public static final HcSdkFactory INSTANCE = new HcSdkFactory();
}
