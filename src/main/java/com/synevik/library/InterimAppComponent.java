package com.synevik.library;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.common.service.ItemService;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.ResetHelper;
import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;
import com.eldevio.pos.core.services.IBusinessContext;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

import java.util.Collections;

/**
 * The application's component while DaggerAppComponent cannot be built (it needs every injected
 * screen). It serves the injectors of the screens that compile, and fills their fields with the
 * objects DaggerAppComponent builds for them, one for the app where DaggerAppComponent keeps one.
 * Once DaggerAppComponent compiles, ElneVia builds that one instead and this class goes.
 */
public final class InterimAppComponent implements ActivityRetainedComponentBuilderEntryPoint {

    private final pi appModule;

    private final wk5<BusinessRepository> businessRepositoryProvider;

    private final wk5<IBusinessContext> businessContextProvider;

    private final wk5<MigrationService> migrationServiceProvider;

    private final wk5<FirestoreSyncHelper> firestoreSyncHelperProvider;

    private final wk5<SaleViewModel> saleViewModelProvider;

    private final wk5<EditedSaleViewModel> editedSaleViewModelProvider;

    public InterimAppComponent(pi appModule) {
        this.appModule = vd5.b(appModule);
        this.businessRepositoryProvider = mo1.a(BusinessRepository::new);
        // DaggerAppComponent makes the business context over its LocalStore; the key store the
        // app has is the PreferenceStore.
        this.businessContextProvider = mo1.a(() -> BusinessContextFactory.INSTANCE
                .createBusinessContext(new PreferenceStoreProvider().createPreferenceStore(context())));
        this.migrationServiceProvider = mo1.a(() -> new MigrationService(createDeviceInfoService()));
        this.firestoreSyncHelperProvider = mo1.a(() -> new FirestoreSyncHelper(context()));
        // The counter's sale: one for the app, shared by every screen that sells.
        this.saleViewModelProvider = mo1.a(() -> new SaleViewModel(
                new LocaleUtils2(new PreferenceStoreProvider().createPreferenceStore(context())),
                new ProductRepository(businessRepositoryProvider.get(), new ResetHelper(), new FirestoreHelper()),
                businessRepositoryProvider.get()));
        // The sale being edited: one for the app (DaggerAppComponent's printerCacheProvider).
        this.editedSaleViewModelProvider = mo1.a(EditedSaleViewModel::new);
    }

    /** Not kept: each call makes a new one, as in DaggerAppComponent. */
    private LocaleUtil createLocaleUtil() {
        return new LocaleUtil(new PreferenceStoreProvider().createPreferenceStore(context()));
    }

    /** The barcode base's fields, as DaggerAppComponent's injectBarcodeBaseActivity sets them. */
    private void injectBarcodeBase(BarcodeBaseActivity instance) {
        instance.setItemService(new ItemService(context()));
        instance.setLocaleUtil(createLocaleUtil());
        instance.setSaleViewModel(saleViewModelProvider.get());
    }

    private Context context() {
        return ri.a(appModule);
    }

    /** Not kept: each call makes a new one, as in DaggerAppComponent. */
    private DeviceInfoService createDeviceInfoService() {
        return new DeviceInfoService(context());
    }

    @Override
    public u6 retainedComponentBuilder() {
        return new u6() {
            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    /** Outlives the activity's configuration changes; builds the activity components. */
    final class RetainedComponent extends ActivityRetainedComponent {
        private final x6 lifecycle = w6.b();

        @Override
        public j5 activityComponentBuilder() {
            return new j5() {
                private Activity activity;

                @Override
                public j5 activity(Activity activity) {
                    this.activity = vd5.b(activity);
                    return this;
                }

                @Override
                public Object build() {
                    vd5.a(activity, Activity.class);
                    return new ActivityComponentImpl();
                }
            };
        }

        @Override
        public x6 getActivityRetainedKeys() {
            return lifecycle;
        }
    }

    /** Component of one activity: the injectors of the screens that compile. */
    final class ActivityComponentImpl implements ax3, ku, nz2, ix2.Injector, hx2.Injector,
            FragmentComponentBuilderEntryPoint {

        /** Each call returns a new builder, as in DaggerAppComponent. */
        @Override
        public yi2 fragmentComponentBuilder() {
            return new yi2() {
                private Fragment fragment;

                @Override
                public yi2 fragment(Fragment fragment) {
                    this.fragment = vd5.b(fragment);
                    return this;
                }

                @Override
                public Object build() {
                    vd5.a(fragment, Fragment.class);
                    return new FragmentComponentImpl(fragment);
                }
            };
        }

        /**
         * DaggerAppComponent gives the landing screen only the IngredientActivityHelper of the
         * root activity (StockSyncActivity). pv stands alone until StockSyncActivity compiles, so
         * the landing screen has no injected field yet.
         */
        @Override
        public void j(LandingBaseV2Activity instance) {
        }

        /** DaggerAppComponent gives the barcode base its item service, locale util and sale model. */
        @Override
        public void c(ju instance) {
            injectBarcodeBase(instance);
        }

        /**
         * The home screen's own fields. Its user repository (initRepo) is the UserRepository,
         * which does not exist yet, so initRepo stays unset.
         */
        @Override
        public void e(HomeBaseActivity instance) {
            injectBarcodeBase(instance);
            HomeActivityInjector.injectBusinessContext(instance, businessContextProvider.get());
            HomeActivityInjector.injectBusinessRepository(instance, businessRepositoryProvider.get());
            HomeActivityInjector.injectMigrationService(instance, migrationServiceProvider.get());
            HomeActivityInjector.injectSavedPrinters(instance, new SavedPrinters(createDeviceInfoService()));
            HomeActivityInjector.injectFirestoreSyncHelper(instance, firestoreSyncHelperProvider.get());
        }

        /**
         * DaggerAppComponent gives the parallel-login warning only its user repository (initRepo),
         * the UserRepository, which does not exist yet; initRepo stays unset.
         */
        @Override
        public void inject(WarnParallelLoginActivity activity) {
        }

        /** The staff sync-state screen's FirestoreSyncHelper, the app's one, as in DaggerAppComponent. */
        @Override
        public void inject(StaffSyncStateActivity activity) {
            StaffSyncHelperBinder.bindSyncHelper(activity, firestoreSyncHelperProvider.get());
        }
    }

    /** Component of one fragment: the injectors of the fragments that compile. */
    final class FragmentComponentImpl implements ro6, zk0, of1.EntryPoint {
        private final Fragment fragment;

        FragmentComponentImpl(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The counter grid's locale util, the counter's sale and the edited sale, as in DaggerAppComponent. */
        @Override
        public void i(SalesBaseFragment instance) {
            SalesBaseFragmentInjector.injectLocaleUtil(instance, createLocaleUtil());
            SalesBaseFragmentInjector.injectSaleViewModel(instance, saleViewModelProvider.get());
            SalesBaseFragmentInjector.injectPrinterCache(instance, editedSaleViewModelProvider.get());
        }

        /** The charge sheet's locale util and the counter's sale, as in DaggerAppComponent. */
        @Override
        public void f(ChargeBaseFragment instance) {
            ChargeBaseFragmentInjector.injectLocaleUtil(instance, createLocaleUtil());
            ChargeBaseFragmentInjector.injectSaleViewModel(instance, saleViewModelProvider.get());
        }

        /** No view model is made by a component yet: each comes from the fragment's own factory. */
        @Override
        public of1.c getActivityComponentsKeys() {
            return pf1.a(fragment.requireActivity().getApplication(), Collections.<String>emptySet(), null);
        }
    }
}
