/*
 * Registers two storage bindings as unnamed singleton-kind definitions: the HcSdkDatabase and the
 * RoomRepository built on it. invoke casts its argument to KoinModule and runs declareDefinitions.
 * The static helpers are what the definition classes call; roomRepository and database only
 * forward to the new* methods, which build the objects.
 */
package com.synevik.library;

import kotlin.Unit;

import android.app.Application;

import com.synevik.library.repository.storage.database.HcSdkDatabase;

import java.util.List;

public final class DatabaseModule extends Lambda implements ErrorMapper {
    public DatabaseModule() {
        super(1);
    }

    /**
     * Each binding goes through the same steps: describe it in a BeanDefinition, derive an index
     * key from primary type, qualifier and root scope qualifier, wrap it in a
     * SingleInstanceFactory, save it under that key, add it to the start list if the module is
     * created at start, then hand module and factory to a DefinitionRegistrar.
     */
    public final void declareDefinitions(KoinModule $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.companion;
        Qualifier rootQualifier = companion.getRootQualifier();
        List secondaryTypes = ListUtils.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, TypeHelper.kotlinClass(HcSdkDatabase.class), null, databaseDefinition, kind, secondaryTypes);
        // The qualifier slot is null, so the database is found by type alone; a second unnamed
        // HcSdkDatabase definition would produce this same key.
        String indexKey = KeyFactory.indexKey(beanDefinition.getPrimaryType(), null, companion.getRootQualifier());
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(beanDefinition);
        KoinModule.saveDefinition$default($this$module, indexKey, singleFactory, false, 4, null);
        if ($this$module.isCreatedAtStart()) {
            $this$module.getStartDefinitions().add(singleFactory);
        }
        new DefinitionRegistrar<>($this$module, singleFactory);
        DaoDefinition daoDefinition = DaoDefinition.INSTANCE;
        Qualifier rootQualifier2 = companion.getRootQualifier();
        List secondaryTypes2 = ListUtils.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition<>(rootQualifier2, TypeHelper.kotlinClass(RoomRepository.class), null, daoDefinition, kind, secondaryTypes2);
        String indexKey2 = KeyFactory.indexKey(beanDefinition2.getPrimaryType(), null, companion.getRootQualifier());
        SingleInstanceFactory singleFactory2 = new SingleInstanceFactory<>(beanDefinition2);
        KoinModule.saveDefinition$default($this$module, indexKey2, singleFactory2, false, 4, null);
        if ($this$module.isCreatedAtStart()) {
            $this$module.getStartDefinitions().add(singleFactory2);
        }
        new DefinitionRegistrar<>($this$module, singleFactory2);
    }

    @Override
    public Object invoke(Object module) {
        this.declareDefinitions((KoinModule) module);
        return Unit.INSTANCE;
    }

    public static final RoomRepository roomRepository(HcSdkDatabase database) {
        return newRoomRepository(database);
    }

    public static final HcSdkDatabase database(Application application, boolean isDebug) {
        return newDatabase(application, isDebug);
    }

    public static final RoomRepository newRoomRepository(HcSdkDatabase database) {
        return new RoomRepository(database);
    }

    public static final HcSdkDatabase newDatabase(Application application, boolean isDebug) {
        // Whether a repeat call returns the same database is decided by
        // HcSdkDatabase.Companion.getInstance.
        return HcSdkDatabase.Companion.getInstance(application, isDebug);
    }

    public static final DatabaseModule INSTANCE = new DatabaseModule();
}
