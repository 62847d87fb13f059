/*
 * Registers one binding: the MessagesSender, as a singleton-kind definition named "hc_sdk" that
 * HcSdkFactory builds. invoke runs declareDefinitions on the module it is given. messagesSender
 * forwards to newMessagesSender, which fixes the remaining constructor arguments.
 */
package com.synevik.library;

import kotlin.Unit;

import android.content.Context;

import com.synevik.library.repository.remote.api.BotApi;
import com.synevik.library.repository.remote.api.HcApi;

import java.util.List;

public final class HcSdkModule extends Lambda implements ErrorMapper {
    public HcSdkModule() {
        super(1);
    }

    public final void declareDefinitions(KoinModule $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The name goes into the index key below, so callers must ask for MessagesSender with the
        // "hc_sdk" qualifier to reach this binding.
        Qualifier qualifier = QualifierFactory.named("hc_sdk");
        HcSdkFactory hcSdkFactory = HcSdkFactory.INSTANCE;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.companion;
        Qualifier rootQualifier = companion.getRootQualifier();
        List secondaryTypes = ListUtils.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, TypeHelper.kotlinClass(MessagesSender.class), qualifier, hcSdkFactory, kind, secondaryTypes);
        // Unlike DatabaseModule, the qualifier goes into both the BeanDefinition and the key.
        String indexKey = KeyFactory.indexKey(beanDefinition.getPrimaryType(), qualifier, companion.getRootQualifier());
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(beanDefinition);
        KoinModule.saveDefinition$default($this$module, indexKey, singleFactory, false, 4, null);
        if ($this$module.isCreatedAtStart()) {
            $this$module.getStartDefinitions().add(singleFactory);
        }
        new DefinitionRegistrar<>($this$module, singleFactory);
    }

    @Override
    public Object invoke(Object module) {
        this.declareDefinitions((KoinModule) module);
        return Unit.INSTANCE;
    }

    public static final MessagesSender messagesSender(Context context, HcApi hcApi, BotApi botApi) {
        return newMessagesSender(context, hcApi, botApi);
    }

    public static final MessagesSender newMessagesSender(Context context, HcApi hcApi, BotApi botApi) {
        // the bit mask makes the null and 0 arguments take their defaults
        return new MessagesSender(context, hcApi, botApi, null,
                0, "customer", 24, null);
    }

    public static final HcSdkModule INSTANCE = new HcSdkModule();
}
