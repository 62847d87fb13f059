/*
 * Registers the replacement-data bindings: one label map named "replacementData" as a
 * singleton-kind definition, and four unnamed factory-kind definitions for MessageItemMapper2,
 * MessageItemMapper, ReplacementDataMapper and MessageMappers. The three mappers each read the
 * named map, and MessageMappers is built from those three, so all of them lead back to one map.
 * invoke runs declareDefinitions on the module it receives.
 */
package com.synevik.library;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class ReplacementDataModule extends Lambda implements ErrorMapper {
    public ReplacementDataModule() {
        super(1);
    }

    public final void declareDefinitions(KoinModule $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The map is registered under the raw Map type, so only this name tells it apart from any
        // other Map binding; every consumer in this package resolves it with the same string.
        Qualifier qualifier = QualifierFactory.named("replacementData");
        ReplacementLabelsDefinition labelsDefinition = ReplacementLabelsDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.companion;
        Qualifier rootQualifier = companion.getRootQualifier();
        List secondaryTypes = ListUtils.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, TypeHelper.kotlinClass(Map.class), qualifier, labelsDefinition, kind, secondaryTypes);
        // Unlike the four later keys, this one includes the "replacementData" qualifier.
        String indexKey = KeyFactory.indexKey(beanDefinition.getPrimaryType(), qualifier, companion.getRootQualifier());
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(beanDefinition);
        KoinModule.saveDefinition$default($this$module, indexKey, singleFactory, false, 4, null);
        // Only the singleton map can join the start list; the factory-kind definitions below are
        // never added to it.
        if ($this$module.isCreatedAtStart()) {
            $this$module.getStartDefinitions().add(singleFactory);
        }
        new DefinitionRegistrar<>($this$module, singleFactory);
        ReplacementDataFactory dataFactory = ReplacementDataFactory.INSTANCE;
        Qualifier rootQualifier2 = companion.getRootQualifier();
        // This one Kind.Factory value is reused for all four later definitions.
        Kind factoryKind = Kind.Factory;
        List secondaryTypes2 = ListUtils.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition<>(rootQualifier2, TypeHelper.kotlinClass(MessageItemMapper2.class), null, dataFactory, factoryKind, secondaryTypes2);
        String indexKey2 = KeyFactory.indexKey(beanDefinition2.getPrimaryType(), null, rootQualifier2);
        // Factory-kind definitions are wrapped in FactoryInstanceFactory rather than
        // SingleInstanceFactory.
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory<>(beanDefinition2);
        KoinModule.saveDefinition$default($this$module, indexKey2, factory2, false, 4, null);
        new DefinitionRegistrar<>($this$module, factory2);
        ReplacementDataStoreFactory dataStoreFactory = ReplacementDataStoreFactory.INSTANCE;
        Qualifier rootQualifier3 = companion.getRootQualifier();
        List secondaryTypes3 = ListUtils.emptyList();
        // The MessageItemMapper key is distinct from MessageItemMapper2 above, so the two bindings
        // don't collide even though both wrap the same map.
        BeanDefinition beanDefinition3 = new BeanDefinition<>(rootQualifier3, TypeHelper.kotlinClass(MessageItemMapper.class), null, dataStoreFactory, factoryKind, secondaryTypes3);
        String indexKey3 = KeyFactory.indexKey(beanDefinition3.getPrimaryType(), null, rootQualifier3);
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory<>(beanDefinition3);
        KoinModule.saveDefinition$default($this$module, indexKey3, factory3, false, 4, null);
        new DefinitionRegistrar<>($this$module, factory3);
        ReplacementDataSourceFactory dataSourceFactory = ReplacementDataSourceFactory.INSTANCE;
        Qualifier rootQualifier4 = companion.getRootQualifier();
        List secondaryTypes4 = ListUtils.emptyList();
        // ReplacementDataSourceFactory builds a ReplacementDataMapper; the factory's name doesn't
        // match the type it binds, so look this registration up by type.
        BeanDefinition beanDefinition4 = new BeanDefinition<>(rootQualifier4, TypeHelper.kotlinClass(ReplacementDataMapper.class), null, dataSourceFactory, factoryKind, secondaryTypes4);
        String indexKey4 = KeyFactory.indexKey(beanDefinition4.getPrimaryType(), null, rootQualifier4);
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory<>(beanDefinition4);
        KoinModule.saveDefinition$default($this$module, indexKey4, factory4, false, 4, null);
        new DefinitionRegistrar<>($this$module, factory4);
        ReplacementRepositoryFactory repositoryFactory = ReplacementRepositoryFactory.INSTANCE;
        Qualifier rootQualifier5 = companion.getRootQualifier();
        List secondaryTypes5 = ListUtils.emptyList();
        // The MessageMappers factory resolves the three unnamed mapper types registered just
        // above, so it needs all three of them.
        BeanDefinition beanDefinition5 = new BeanDefinition<>(rootQualifier5, TypeHelper.kotlinClass(MessageMappers.class), null, repositoryFactory, factoryKind, secondaryTypes5);
        String indexKey5 = KeyFactory.indexKey(beanDefinition5.getPrimaryType(), null, rootQualifier5);
        FactoryInstanceFactory factory5 = new FactoryInstanceFactory<>(beanDefinition5);
        KoinModule.saveDefinition$default($this$module, indexKey5, factory5, false, 4, null);
        new DefinitionRegistrar<>($this$module, factory5);
    }

    @Override
    public Object invoke(Object module) {
        this.declareDefinitions((KoinModule) module);
        return Unit.INSTANCE;
    }

    public static final ReplacementDataModule INSTANCE = new ReplacementDataModule();
}
