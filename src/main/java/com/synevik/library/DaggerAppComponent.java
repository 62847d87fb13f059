/*
 * Builds the app's object graph as a chain of nested containers: AppComponentBuilder makes an
 * AppComponentImpl, which hands out builders for ActivityRetainedComponentImpl, which in turn
 * hands out builders for ActivityComponentImpl, whose fragment builders make
 * FragmentComponentImpl, while getActivityComponentsKeys supplies a ViewModelComponentImpl
 * builder. The shared state is the 21 provider fields of AppComponentImpl; every one wraps a
 * SwitchingProvider whose integer id picks, inside get(), which object to construct and which
 * other provider fields to read for its constructor arguments. Each child component keeps
 * references to its parents and reads those same fields, so an activity and its fragments draw
 * app-level objects from one set of providers. Each inject method pushes values into its target
 * through static injector helpers, taking them either from those providers or from create methods
 * that build a fresh object tree on every call.
 */
package com.synevik.library;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elnevia.pos.ElneVia;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;
import com.eldevio.pos.business.activity.CreateBusinessActivity;
import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;
import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.common.helper.IngredientActivityHelper;
import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.common.service.ItemService;
import com.eldevio.pos.common.service.ServerTimeService;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.ResetHelper;
import com.eldevio.pos.core.helpers.StockTransactionHelper;
import com.eldevio.pos.core.services.IBusinessContext;
import com.eldevio.pos.core.services.Preferences;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.eldevio.pos.printer.activity.PrinterHomeActivity;
import com.eldevio.pos.printer.fragment.PrinterFragment;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.eldevio.pos.receipt.viewmodels.ReceiptBaseViewModel;
import com.eldevio.pos.report.versiontwo.fragment.DiscountReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.ExpiredStocksReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.LowStocksReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.OverViewReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.PaymentModesReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.ProfitReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.RemainingStocksReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.ReportBaseFragment;
import com.eldevio.pos.report.versiontwo.fragment.ReportsOrderManagementFragment;
import com.eldevio.pos.report.versiontwo.fragment.SalesCountReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.SalesReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.SoldByReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.TaxReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.TopCategoryReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.TopCustomersReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.TopStocksReportFragment;
import com.eldevio.pos.salescounter.activity.BarcodeActivity;
import com.eldevio.pos.salescounter.activity.EditSaleActivity;
import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.eldevio.resto.tm.activity.TableCounterActivity;

import java.util.Map;
import java.util.Set;

/**
 * Dependency graph for the application and its activities, fragments and view models.
 */
public final class DaggerAppComponent {
    /**
     * No instances can be made; the graph is reached only through the static builder().
     */
    private DaggerAppComponent() {}

    /**
     * Each call returns a fresh AppComponentBuilder with all four module fields null; only
     * appModule has a setter, and build2 fills in the other three when they are left null.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the four modules the app component needs. Call appModule(...) before build2(),
     * because appModule is the one module build2 does not create for itself.
     */
    public static final class AppComponentBuilder {
        /**
         * Set through appModule(...); the SwitchingProviders and create methods later pass it to
         * ri.a wherever a binding needs a value derived from it.
         */
        public pi appModule;

        /**
         * Module handed to the DeviceInfoService, common ServerTimeService (id 1) and
         * FirestoreSyncHelper factories; build2 makes a new SyncModule if this is still null.
         */
        public SyncModule serviceModule;

        /**
         * Holds the PreferenceStoreProvider module, which createSyncService passes to
         * PreferenceStoreFactory to build LocaleUtil's store.
         */
        public PreferenceStoreProvider repositoryModule2;

        /**
         * Holds the CoreServiceModule, read only by case 11 of the app SwitchingProvider.
         */
        public CoreServiceModule repositoryModule;

        private AppComponentBuilder() {
        }

        /**
         * Stores the result of vd5.b(appModule) and returns this, so calls chain as
         * builder().appModule(m).build2().
         */
        public AppComponentBuilder appModule(pi appModule) {
            this.appModule = vd5.b(appModule);

            return this;
        }

        /**
         * Passes appModule and pi.class to vd5.a first, then replaces any of the three other
         * modules still null with a default instance, so a caller has to set only appModule. Each
         * call builds a separate AppComponentImpl with its own providers, while the module objects
         * held by this builder are shared between them.
         */
        public AppComponent build2() {
            vd5.a(appModule, pi.class);

            if (serviceModule == null) {
                this.serviceModule = new SyncModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new CoreServiceModule();
            }
            if (repositoryModule2 == null) {
                this.repositoryModule2 = new PreferenceStoreProvider();
            }
            // The constructor's third parameter is the PreferenceStoreProvider and its fourth the
            // CoreServiceModule; the argument order here follows those types, not the field names
            // repositoryModule and repositoryModule2.
            return new AppComponentImpl(appModule, serviceModule, repositoryModule2,
                    repositoryModule);
        }
    }

    /**
     * App-wide container. Its provider fields are the shared state of the graph: child components
     * read them through their appComponentImpl reference, so everything built under one
     * AppComponentImpl draws on the same provider objects.
     */
    public static final class AppComponentImpl extends AppComponent {
        /**
         * Provider for LocaleUtil (id 21), read by the receipt builders, the adapters and many of
         * the injectors, sometimes several times within one injection.
         */
        public wk5<LocaleUtil> localeUtilProvider;

        /**
         * Provider for SaleViewModel (id 22), whose get() first calls get() on the LocaleUtils2,
         * ProductRepository and BusinessRepository providers.
         */
        public wk5<SaleViewModel> saleViewModelProvider;

        public wk5<MigrationService> migrationServiceProvider;

        /**
         * Provides EditedSaleViewModel (id 24); EditSaleActivity and SalesBaseFragment receive it
         * through their printer-cache setters.
         */
        public wk5<EditedSaleViewModel> printerCacheProvider;

        /**
         * Provides IngredientActivityHelper (id 25), built like id 0 but behind its own provider;
         * only EditItemIngredientDialog takes it, through injectPrinterSettings.
         */
        public wk5<IngredientActivityHelper> printerSettingsProvider;

        /**
         * Provides Preferences (id 26), built over the store from localStoreProvider; only
         * BillingBaseFragment takes it.
         */
        public wk5<Preferences> preferencesProvider;

        /**
         * Provides the common-service ServerTimeService (id 1); both IngredientActivityHelper
         * bindings (ids 0 and 25) read it, and initialize assigns it before either of them.
         */
        public wk5<ServerTimeService> serverTimeServiceProvider;

        /**
         * Provides IngredientActivityHelper (id 0); every activity injector except those for
         * StaffSyncStateActivity and WarnParallelLoginActivity passes it to BaseActivityInjector
         * as its first step.
         */
        public wk5<IngredientActivityHelper> ingredientActivityHelperProvider;

        /**
         * Provides BusinessRepository (id 3), which has no dependencies; UserRepository,
         * ProductRepository and SaleViewModel are all built on it.
         */
        public wk5<BusinessRepository> businessRepositoryProvider;

        /**
         * Provides the PreferenceStore from LocalStoreFactory (id 6); ids 5, 15 and 26 all read
         * it, so BusinessContext, LocaleUtils2 and Preferences take their store from this one
         * provider.
         */
        public wk5<PreferenceStore> localStoreProvider;

        /**
         * Provides IBusinessContext (id 5) from BusinessContextFactory over the local store; only
         * HomeBaseActivity takes it.
         */
        public wk5<IBusinessContext> businessContextProvider;

        /**
         * ResetHelper (id 8) and FirestoreHelper (id 9) have no dependencies and are read only by
         * ProductRepository (id 7).
         */
        public wk5<ResetHelper> resetHelperProvider;

        public wk5<FirestoreHelper> firestoreHelperProvider;

        /**
         * Provides ProductRepository (id 7); StockTransactionHelper (13) and SaleViewModel (22)
         * depend on it.
         */
        public wk5<ProductRepository> productRepositoryProvider;

        public wk5<com.eldevio.pos.core.services.ServerTimeService> bindInterfaceProvider;

        public wk5<StockTransactionHelper> stockTransactionHelperProvider;

        /**
         * Id 15 returns localStoreProvider.get(), so this provider and localStoreProvider hand out
         * the store from the same source; LocaleUtils2 (14) reads it through this field.
         */
        public wk5<PreferenceStore> preferenceStoreProvider;

        /**
         * Provides LocaleUtils2 (id 14), which SaleViewModel takes as its first argument; it is a
         * different type from the LocaleUtil at id 21.
         */
        public wk5<LocaleUtils2> localeUtils2Provider;

        /**
         * Provides UserRepository (id 2); CreateBusinessActivity, HomeBaseActivity (as its init
         * repo) and WarnParallelLoginActivity take it.
         */
        public wk5<UserRepository> userRepositoryProvider;

        /**
         * Provides FirestoreSyncHelper (id 19) from the SyncModule; HomeBaseActivity and
         * StaffSyncStateActivity take it.
         */
        public wk5<FirestoreSyncHelper> firestoreSyncHelperProvider;

        /**
         * Provides ItemService (id 20), built from ri.a(appModule) alone; HomeBaseActivity,
         * BarcodeActivity and BarcodeBaseActivity take it.
         */
        public wk5<ItemService> itemServiceProvider;

        /**
         * Points at this object. Because it is a field initializer it runs before the constructor
         * body, so it is already set when initialize passes it to each SwitchingProvider.
         */
        public final AppComponentImpl appComponentImpl = this;

        /**
         * The four module fields are final and are assigned before initialize; the
         * SwitchingProviders and create methods read them only when they run, not when they are
         * built.
         */
        public final SyncModule serviceModule;

        public final pi appModule;

        public final CoreServiceModule repositoryModule;

        public final PreferenceStoreProvider repositoryModule2;

        /**
         * Stores the modules, then wires the providers. The arguments come from
         * AppComponentBuilder.build2, which supplies defaults for every module except appModule.
         */
        public AppComponentImpl(
            pi appModuleParam,
            SyncModule serviceModuleParam,
            PreferenceStoreProvider repositoryModuleParam,
            CoreServiceModule firestoreModuleParam) {

            this.serviceModule = serviceModuleParam;
            this.appModule = appModuleParam;
            // repositoryModule takes the fourth argument (CoreServiceModule) and repositoryModule2
            // the third (PreferenceStoreProvider), matching the field types.
            this.repositoryModule = firestoreModuleParam;
            this.repositoryModule2 = repositoryModuleParam;
            // initialize runs last, after the module fields are set; the providers it creates read
            // nothing yet and keep only a reference to this component and an id.
            initialize(appModuleParam, serviceModuleParam, repositoryModuleParam, firestoreModuleParam);

        }

        /**
         * Assigns all 21 provider fields, each as mo1.a applied to a SwitchingProvider with its
         * own id. The ids in use are 0 to 3, 5 to 9, 11, 13 to 15 and 19 to 26. The fields are
         * assigned in dependency order, for example serverTimeService (1) before
         * ingredientActivityHelper (0) and localStore (6) before businessContext (5), so every
         * field a get() reads is already assigned.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(
            final pi appModuleParam, final SyncModule serviceModuleParam,
            final PreferenceStoreProvider repositoryModuleParam, final CoreServiceModule firestoreModuleParam) {
            // The unchecked cast in SwitchingProvider.get() depends on each field's type argument
            // matching what its id builds; because of erasure, pairing an id with the wrong field
            // type surfaces only as a ClassCastException where the value is used.
            this.serverTimeServiceProvider =
                mo1.a(
                    new SwitchingProvider<ServerTimeService>
                    (appComponentImpl, 1));
            this.ingredientActivityHelperProvider =
                mo1.a(
                    new SwitchingProvider<IngredientActivityHelper>
                    (appComponentImpl, 0));
            this.businessRepositoryProvider =
                mo1.a(
                    new SwitchingProvider<BusinessRepository>
                    (appComponentImpl, 3));
            this.localStoreProvider =
                mo1.a(
                    new SwitchingProvider<PreferenceStore>
                    (appComponentImpl, 6));
            this.businessContextProvider =
                mo1.a(
                    new SwitchingProvider<IBusinessContext>
                    (appComponentImpl, 5));
            this.resetHelperProvider =
                mo1.a(
                    new SwitchingProvider<ResetHelper>
                    (appComponentImpl, 8));
            this.firestoreHelperProvider =
                mo1.a(
                    new SwitchingProvider<FirestoreHelper>
                    (appComponentImpl, 9));
            this.productRepositoryProvider =
                mo1.a(
                    new SwitchingProvider<ProductRepository>
                    (appComponentImpl, 7));
            // Written fully qualified because ServerTimeService is already imported from the
            // common service package.
            this.bindInterfaceProvider =
                mo1.a(
                    new SwitchingProvider<com.eldevio.pos.core.services.ServerTimeService>
                    (appComponentImpl, 11));
            this.stockTransactionHelperProvider =
                mo1.a(
                    new SwitchingProvider<StockTransactionHelper>
                    (appComponentImpl, 13));
            this.preferenceStoreProvider =
                mo1.a(
                    new SwitchingProvider<PreferenceStore>
                    (appComponentImpl, 15));
            this.localeUtils2Provider =
                mo1.a(
                    new SwitchingProvider<LocaleUtils2>
                    (appComponentImpl, 14));
            this.userRepositoryProvider =
                mo1.a(
                    new SwitchingProvider<UserRepository>
                    (appComponentImpl, 2));
            this.firestoreSyncHelperProvider =
                mo1.a(
                    new SwitchingProvider<FirestoreSyncHelper>
                    (appComponentImpl, 19));
            this.itemServiceProvider =
                mo1.a(
                    new SwitchingProvider<ItemService>
                    (appComponentImpl, 20));
            // LocaleUtil (21) is assigned after the providers that ids 0 to 20 need; its own get()
            // reads no provider field, only repositoryModule2 through createSyncService.
            this.localeUtilProvider =
                mo1.a(
                    new SwitchingProvider<LocaleUtil>
                    (appComponentImpl, 21));
            this.saleViewModelProvider =
                mo1.a(
                    new SwitchingProvider<SaleViewModel>
                    (appComponentImpl, 22));
            this.migrationServiceProvider =
                mo1.a(
                    new SwitchingProvider<MigrationService>
                    (appComponentImpl, 23));
            this.printerCacheProvider =
                mo1.a(
                    new SwitchingProvider<EditedSaleViewModel>
                    (appComponentImpl, 24));
            this.printerSettingsProvider =
                mo1.a(
                    new SwitchingProvider<IngredientActivityHelper>
                    (appComponentImpl, 25));
            this.preferencesProvider =
                mo1.a(
                    new SwitchingProvider<Preferences>
                    (appComponentImpl, 26));
        }

        /**
         * Calls DeviceInfoServiceFactory on every use instead of going through a provider field,
         * so MigrationService, SavedPrinters, each tq6 wrapper, PrinterHomeActivity and
         * PrinterFragment each get the result of a separate factory call.
         */
        public final DeviceInfoService createDeviceInfoService() {
            return DeviceInfoServiceFactory.provideDeviceInfoService(serviceModule,
                ri.a(appModule));
        }

        /**
         * Returns the PreferenceStore made from repositoryModule2 (the PreferenceStoreProvider),
         * whatever the method name says. Only LocaleUtil (id 21) calls it, once per get() of that
         * case. The LocaleUtils2 (14) of the counter's sale reads the key store (6).
         */
        public final PreferenceStore createSyncService() {
            return PreferenceStoreFactory.providePreferenceStore(repositoryModule2,
                ri.a(appModule));
        }

        /**
         * ElneVia receives no fields from this component.
         */
        @Override
        public void inject(ElneVia elneVia) {
        }

        @Override
        public Set<Boolean> getSyncTypes() {
            return m83.t();
        }

        /**
         * Returns a new ActivityRetainedComponentBuilderImpl on each call; every retained
         * component built from it shares this app component.
         */
        @Override
        public u6 retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * Creates the application-scoped binding selected by {@code id}.
         */
        public static final class SwitchingProvider<T>
            implements wk5<T> {
            /**
             * Back-reference used at get() time to reach the module fields and the other provider
             * fields.
             */
            public final AppComponentImpl appComponentImpl;

            /**
             * Selects the case in get(); it is fixed at construction.
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.id = idParam;
            }

            /**
             * Builds the object for id on every call. Its dependencies are fetched by calling
             * get() on the other provider fields, so for SaleViewModel (22) the calls reach 14,
             * which reaches 15 and then 6, then 7, which reaches 3, 8 and 9, and finally 3 again
             * directly.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {

                    // Same construction as id 25: a new IngredientActivityHelper over the common
                    // ServerTimeService from id 1.
                    case 0:
                        return (T) new IngredientActivityHelper(appComponentImpl.serverTimeServiceProvider
                                .get());
                    // Built by the factory from SyncModule and ri.a(appModule); it reads no other
                    // provider.
                    case 1:
                        return (T) ServerTimeServiceFactory
                                .provideServerTimeService(appComponentImpl.serviceModule,
                                    ri.a(appComponentImpl.appModule));

                    case 2:
                        // The user repository drops the session's business (a()); it needs only
                        // the business repository (3). ProductRepository (7) needs 3, 8 and 9.
                        // These links must stay free of cycles, because each get() first calls
                        // get() on its own dependencies.
                        return (T) new UserRepository(appComponentImpl.businessRepositoryProvider.get());
                    // Constructor with no arguments, a leaf of the graph.
                    case 3:
                        return (T) new BusinessRepository();
                    // Built through the factory's INSTANCE, using the store from id 6.
                    case 5:
                        return (T) BusinessContextFactory.INSTANCE.createBusinessContext(appComponentImpl.localStoreProvider.get());
                    // This store comes from LocalStoreFactory, not from the
                    // PreferenceStoreProvider module that createSyncService uses, so LocaleUtil
                    // (21) and the ids that read 6 sit over stores from different factories.
                    case 6:
                        return (T) LocalStoreFactory.provideLocalStore(ri.a(appComponentImpl.appModule));
                    // Arguments in constructor order: business repository (3), reset helper (8),
                    // Firestore helper (9).
                    case 7:
                        return (T) new ProductRepository(appComponentImpl.businessRepositoryProvider.get(), appComponentImpl.resetHelperProvider.get(), appComponentImpl.firestoreHelperProvider.get());
                    // Ids 8 and 9 take no arguments; only id 7 reads them.
                    case 8:
                        return (T) new ResetHelper();
                    case 9:
                        return (T) new FirestoreHelper();
                    case 11:
                        // This is the core services ServerTimeService, built from
                        // CoreServiceModule. It is a different type from the common service one in
                        // case 1, which comes from SyncModule. No screen takes this one.
                        // IngredientActivityHelper (0 and 25), the activities and
                        // BillingBaseFragment take case 1.
                        return (T) CoreServerTimeServiceFactory
                                .provideServerTimeService(appComponentImpl.repositoryModule,
                                    ri.a(appComponentImpl.appModule));

                    // Needs ProductRepository (7), so one get() here also reaches 3, 8 and 9
                    // through id 7.
                    case 13:
                        return (T) new StockTransactionHelper(appComponentImpl.productRepositoryProvider.get());
                    // Takes its store through id 15, which in turn reads id 6.
                    case 14:
                        return (T) new LocaleUtils2(appComponentImpl.preferenceStoreProvider.get());
                    // Returns the value of localStoreProvider.get() instead of building a new
                    // store, so id 15 creates no object of its own.
                    case 15:
                        return (T) appComponentImpl.localStoreProvider.get();
                    // Follows the same module and ri.a argument pattern as id 1, but goes through
                    // FirestoreSyncHelperProvider.
                    case 19:
                        return (T) FirestoreSyncHelperProvider
                                .provideFirestoreSyncHelper(appComponentImpl.serviceModule,
                                    ri.a(appComponentImpl.appModule));

                    // ItemService needs only ri.a(appModule).
                    case 20:
                        return (T) new ItemService(ri.a(appComponentImpl.appModule));
                    case 21:
                        return (T) new LocaleUtil(appComponentImpl.createSyncService());
                    // Argument order is LocaleUtils2 (14), ProductRepository (7),
                    // BusinessRepository (3).
                    case 22:
                        return (T) new SaleViewModel(appComponentImpl.localeUtils2Provider.get(), appComponentImpl.productRepositoryProvider.get(), appComponentImpl.businessRepositoryProvider.get());
                    // Calls createDeviceInfoService directly rather than a provider, so the
                    // DeviceInfoService comes from its own factory call.
                    case 23:
                        return (T) new MigrationService(appComponentImpl.createDeviceInfoService());
                    // EditedSaleViewModel takes no constructor arguments; this is the value behind
                    // printerCacheProvider.
                    case 24:
                        return (T) new EditedSaleViewModel();
                    // Builds the same thing as case 0 under a separate id, behind
                    // printerSettingsProvider.
                    case 25:
                        return (T) new IngredientActivityHelper(appComponentImpl.serverTimeServiceProvider.get());
                    // Preferences wraps the store from id 6, the same provider that ids 5 and 15
                    // read.
                    case 26:
                        return (T) new Preferences(appComponentImpl.localStoreProvider.get());
                    // Reached only for ids not wired in initialize, such as 4, 10, 12 or 16 to 18;
                    // for example new SwitchingProvider<>(impl, 4).get() throws an AssertionError
                    // carrying 4.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Middle scope between the app and the activities. It holds one provider for id 0 and hands
     * out ActivityComponentBuilderImpl objects that carry both this component and the app
     * component.
     */
    public static final class ActivityRetainedComponentImpl
        extends ActivityRetainedComponent {
        /**
         * Typed x6 and filled with w6.b() by id 0 of the nested SwitchingProvider.
         */
        public wk5<x6> activityComponentBuilderProvider;

        /**
         * Self-reference set before the constructor body runs, so initialize can pass it to the
         * SwitchingProvider.
         */
        public final ActivityRetainedComponentImpl
            activityRetainedComponentImpl = this;

        public final AppComponentImpl appComponentImpl;

        /**
         * Stores the app component before calling initialize, which is the only other step.
         */
        public ActivityRetainedComponentImpl(
            AppComponentImpl appComponentImplParam) {

            this.appComponentImpl = appComponentImplParam;
            initialize();

        }

        /**
         * Returns the value of the id-0 provider, cast to x6.
         */
        @Override
        public x6 getActivityRetainedKeys() {
            return (x6) activityComponentBuilderProvider.get();
        }

        /**
         * Returns a new builder on each call; every activity component built from it shares this
         * retained component and its provider.
         */
        @Override
        public j5 activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(
                appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Wraps the id-0 SwitchingProvider with mo1.a, in the same way as the app component's
         * fields.
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.activityComponentBuilderProvider = mo1.a(new SwitchingProvider<x6>(appComponentImpl,
                activityRetainedComponentImpl, 0));
        }

        public static final class SwitchingProvider<T>
            implements wk5<T> {
            public final AppComponentImpl appComponentImpl;

            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final int id;

            public SwitchingProvider(
                AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl activityRetainedComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 is the only case here; any other id throws an AssertionError.
                switch (id) {
                    case 0:
                        return (T) w6.b();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-owner component for view models. ViewModelComponentBuilderImpl builds it with a vq6
     * owner, and it exposes one ReceiptBaseViewModel provider keyed by class name.
     */
    public static final class ViewModelComponentImpl
        extends ViewModelComponent {
        /**
         * initialize sets this to a bare SwitchingProvider that is not passed through mo1.a like
         * the app fields, so each get() constructs a new ReceiptBaseViewModel.
         */
        public wk5<ReceiptBaseViewModel> receiptBaseViewModelProvider;

        public final ViewModelComponentImpl viewModelComponentImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * The vq6 owner is forwarded to initialize; no field keeps it.
         */
        public ViewModelComponentImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam, vq6 viewModelStoreOwnerParam) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            initialize(viewModelStoreOwnerParam);

        }

        /**
         * The raw cast on the provider lets a wk5<ReceiptBaseViewModel> stand where wk5<wf8> is
         * expected, which Java generics would otherwise reject.
         */
        @Override
        public Map<String, wk5<wf8>>
            getViewModelKeys() {
            // The key is a string literal, not derived from ReceiptBaseViewModel.class, so it
            // would not follow a rename or move of that class.
            return l83.k("com.eldevio.pos.receipt.viewmodels.ReceiptBaseViewModel", (wk5)
                receiptBaseViewModelProvider);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final vq6 viewModelStoreOwnerParam) {
            // The diamond infers the provider's type argument from the field type.
            this.receiptBaseViewModelProvider = new SwitchingProvider<>(
                        appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl,
                        0);

        }

        /**
         * Holds three back-references and an id, like the other SwitchingProviders; only id 0 is
         * valid here.
         */
        public static final class SwitchingProvider<T>
            implements wk5<T> {
            public final AppComponentImpl appComponentImpl;

            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final ViewModelComponentImpl viewModelComponentImpl;

            public final int id;

            public SwitchingProvider(
                AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                ViewModelComponentImpl viewModelComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
                this.viewModelComponentImpl = viewModelComponentImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 calls the no-argument ReceiptBaseViewModel constructor; any other id throws
                // an AssertionError.
                switch (id) {
                    case 0:
                        return (T) new ReceiptBaseViewModel();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity component. It is built with the Activity and both parent components, injects
     * activities, and builds the printing and receipt objects that the activities and
     * FragmentComponentImpl use. Its create methods keep no state, so each call returns a newly
     * built tree.
     */
    public static final class ActivityComponentImpl
        extends ActivityComponent {
        /**
         * Despite its name, this provider builds ModifierListAdapter (id 0); it is a bare
         * SwitchingProvider, so every get() gives a new adapter.
         */
        public wk5<ModifierListAdapter> razorpayUtilsProvider;

        public final ActivityComponentImpl activityComponentImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * The activity this component was built for; SaleItemAdapter receives it as its first
         * argument.
         */
        public final Activity activity;

        /**
         * Keeps the parents and the activity, then creates the ModifierListAdapter provider;
         * activityComponentImpl already equals this when initialize runs.
         */
        public ActivityComponentImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam, Activity activityParam) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activity = activityParam;
            initialize(activityParam);

        }

        @SuppressWarnings("unchecked")
        public final void initialize(final Activity activityParam) {
            this.razorpayUtilsProvider =
                new SwitchingProvider
                    <ModifierListAdapter>(appComponentImpl,
                    activityRetainedComponentImpl, activityComponentImpl, 0);
        }

        /**
         * Each inject overload forwards to its matching inject method. Java picks the overload
         * from the static type of the argument, so BarcodeActivity and BarcodeBaseActivity have
         * separate overloads that set different fields.
         */
        @Override
        public void inject(EditSaleActivity activity) {
            injectEditSaleActivity(activity);
        }

        @Override
        public void inject(BarcodeBaseActivity activity) {
            injectBarcodeBaseActivity(activity);
        }

        @Override
        public void inject(StatusActivity activity) {
            injectStatusActivity(activity);
        }

        @Override
        public void inject(HomeBaseActivity activity) {
            injectHomeBaseActivity(activity);
        }

        @Override
        public void inject(CreateBusinessActivity activity) {
            injectCreateBusinessActivity(activity);
        }

        /**
         * Returns a new FragmentComponentBuilderImpl on each call, carrying this activity
         * component so that fragments can reach its create methods.
         */
        @Override
        public yi2 fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(
                appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void inject(StaffSyncStateActivity activity) {
            injectStaffSyncStateActivity(activity);
        }

        @Override
        public void inject(ReceiptActivity activity) {
            injectReceiptActivity(activity);
        }

        @Override
        public void inject(
            com.eldevio.pos.receiptsaudi.activity.ReceiptActivity activity) {
            injectSaudiReceiptActivity(activity);
        }

        @Override
        public void inject(LandingBaseV2Activity activity) {
            injectLandingActivity(activity);
        }

        @Override
        public void inject(StockSyncActivity activity) {
            injectStockSyncActivity(activity);
        }

        @Override
        public void inject(BarcodeActivity activity) {
            injectBarcodeActivity(activity);
        }

        @Override
        public void inject(PrinterHomeActivity activity) {
            injectPrinterHomeActivity(activity);
        }

        /**
         * Passes the value of qi.a(appModule), the view model key set and a new
         * ViewModelComponentBuilderImpl to pf1.a; FragmentComponentImpl returns this same method's
         * result for its fragments.
         */
        @Override
        public of1
            .c getActivityComponentsKeys() {
            return pf1.a(
                qi.a(appComponentImpl.appModule),
                getActivityViewModelKeys(),
                new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public void inject(WarnParallelLoginActivity activity) {
            injectWarnParallelLoginActivity(activity);
        }

        @Override
        public void inject(TableCounterActivity activity) {
            injectTableCounterActivity(activity);
        }

        @Override
        public void inject(ItemEditorActivity activity) {
            injectItemEditorActivity(activity);
        }

        /**
         * Each inject method sets the target's fields through static injector helpers in a fixed
         * order and returns the same instance. Provider-backed values come from the app component,
         * while values from create methods are built fresh for that call.
         */
        public final CreateBusinessActivity injectCreateBusinessActivity(
            CreateBusinessActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            CreateBusinessActivityInjector.injectUserRepository(instance,
                appComponentImpl.userRepositoryProvider.get());
            return instance;
        }

        /**
         * The BarcodeActivity and EditSaleActivity injectors both wrap a new SaleItemAdapter in
         * tn6, while BillingBaseFragment receives the adapter itself.
         */
        public final BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            BarcodeActivityInjector.injectSaleItemAdapter(instance,
                new tn6(getSaleItemAdapter()));
            BarcodeActivityInjector.injectItemService(instance,
                appComponentImpl.itemServiceProvider.get());
            BarcodeActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            BarcodeActivityInjector.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }

        public final ItemEditorActivity injectItemEditorActivity(
            ItemEditorActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            return instance;
        }

        /**
         * Uses ItemFieldSetters rather than BarcodeActivityInjector; HomeBaseActivity uses the
         * same helper for its item service, LocaleUtil and sale view model.
         */
        public final BarcodeBaseActivity injectBarcodeBaseActivity(
            BarcodeBaseActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            ItemFieldSetters.injectItemService(instance,
                appComponentImpl.itemServiceProvider.get());
            ItemFieldSetters.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            ItemFieldSetters.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }

        public final StockSyncActivity injectStockSyncActivity(StockSyncActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            return instance;
        }

        public final LandingBaseV2Activity injectLandingActivity(
            LandingBaseV2Activity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            return instance;
        }

        /**
         * Works like injectReceiptActivity, but also sets the common ServerTimeService between the
         * saved printers and LocaleUtil. The print service, template helper and second printer are
         * each built new for this call.
         */
        public final com.eldevio.pos.receiptsaudi.activity.ReceiptActivity injectSaudiReceiptActivity(
            com.eldevio.pos.receiptsaudi.activity.ReceiptActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            SaudiReceiptActivityInjector.injectReceiptTemplateHelper(instance,
                new b56(createReceiptTemplateHelper()));
            SaudiReceiptActivityInjector.injectReceiptPrintService(instance,
                createReceiptPrintService());
            // The saved printers here are a tq6 over a fresh DeviceInfoService, a different type
            // from the SavedPrinters object that HomeBaseActivity and BillingBaseFragment get from
            // getSavedPrinters.
            SaudiReceiptActivityInjector.injectSavedPrinters(instance,
                new tq6(appComponentImpl.createDeviceInfoService()));
            SaudiReceiptActivityInjector.injectServerTimeService(instance,
                appComponentImpl.serverTimeServiceProvider.get());
            SaudiReceiptActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            SaudiReceiptActivityInjector.injectReceiptPrinter2(instance,
                createReceiptPrinter2());
            return instance;
        }

        public final TableCounterActivity injectTableCounterActivity(
            TableCounterActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            TableCounterActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            return instance;
        }

        /**
         * Sets five fields in order: the ingredient helper, LocaleUtil, a new wrapped
         * SaleItemAdapter, the EditedSaleViewModel through the printer-cache setter, and the
         * common ServerTimeService.
         */
        public final EditSaleActivity injectEditSaleActivity(
            EditSaleActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            EditSaleActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            EditSaleActivityInjector.injectSaleItemAdapter(instance,
                new tn6(getSaleItemAdapter()));
            EditSaleActivityInjector.injectPrinterCache(instance,
                appComponentImpl.printerCacheProvider.get());
            EditSaleActivityInjector.injectServerTimeService(instance,
                appComponentImpl.serverTimeServiceProvider.get());
            return instance;
        }

        /**
         * Within one call, the print service brings its own EscPosPrinterHelper,
         * ReceiptContentBuilder and ReceiptPrinter, and the template helper, tq6 wrapper and re1
         * printer add further new objects.
         */
        public final ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            ReceiptActivityInjector.injectReceiptTemplateHelper(instance,
                new b56(createReceiptTemplateHelper()));
            ReceiptActivityInjector.injectReceiptPrintService(instance,
                createReceiptPrintService());
            ReceiptActivityInjector.injectSavedPrinters(instance,
                new tq6(appComponentImpl.createDeviceInfoService()));
            ReceiptActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            ReceiptActivityInjector.injectReceiptPrinter2(instance,
                createReceiptPrinter2());
            return instance;
        }

        /**
         * PrinterHomeActivity takes the DeviceInfoService unwrapped, straight from
         * createDeviceInfoService.
         */
        public final PrinterHomeActivity injectPrinterHomeActivity(
            PrinterHomeActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            PrinterHomeActivityInjector.injectDeviceInfoService(instance,
                appComponentImpl.createDeviceInfoService());
            return instance;
        }

        /**
         * Makes no BaseActivityInjector call: this activity gets only the FirestoreSyncHelper,
         * through StaffSyncHelperBinder.
         */
        public final StaffSyncStateActivity injectStaffSyncStateActivity(
            StaffSyncStateActivity instance) {
            StaffSyncHelperBinder.bindSyncHelper(instance,
                appComponentImpl.firestoreSyncHelperProvider.get());
            return instance;
        }

        /**
         * The largest activity injection, with ten fields. After the ingredient helper come the
         * three ItemFieldSetters values, then the business context, the user repository as init
         * repo, the business repository, the migration service, the saved printers and the sync
         * helper.
         */
        public final HomeBaseActivity injectHomeBaseActivity(HomeBaseActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            ItemFieldSetters.injectItemService(instance,
                appComponentImpl.itemServiceProvider.get());
            ItemFieldSetters.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            ItemFieldSetters.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            HomeActivityInjector.injectBusinessContext(instance,
                appComponentImpl.businessContextProvider.get());
            HomeActivityInjector.injectInitRepo(instance,
                appComponentImpl.userRepositoryProvider.get());
            HomeActivityInjector.injectBusinessRepository(instance,
                appComponentImpl.businessRepositoryProvider.get());
            HomeActivityInjector.injectMigrationService(instance,
                appComponentImpl.migrationServiceProvider.get());
            // getSavedPrinters builds a SavedPrinters over a fresh DeviceInfoService on each call,
            // separate from the one inside MigrationService.
            HomeActivityInjector.injectSavedPrinters(instance,
                getSavedPrinters());
            HomeActivityInjector.injectFirestoreSyncHelper(instance,
                appComponentImpl.firestoreSyncHelperProvider.get());
            return instance;
        }

        /**
         * Like StaffSyncStateActivity, this skips BaseActivityInjector; only the user repository
         * is set.
         */
        public final WarnParallelLoginActivity injectWarnParallelLoginActivity(
            WarnParallelLoginActivity instance) {
            WarnParallelLoginActivityInjector.injectUserRepository(instance,
                appComponentImpl.userRepositoryProvider.get());
            return instance;
        }

        /**
         * The print controller is built for this activity alone, with its own template helper, two
         * EscPosPrinterHelper objects (one direct, one inside the ReceiptPrinter) and a content
         * builder.
         */
        public final StatusActivity injectStatusActivity(StatusActivity instance) {
            BaseActivityInjector.injectIngredientActivityHelper(instance,
                appComponentImpl.ingredientActivityHelperProvider.get());
            StatusActivityInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            StatusActivityInjector.injectSavedPrinters(instance,
                new tq6(appComponentImpl.createDeviceInfoService()));
            StatusActivityInjector.injectPrintController(instance,
                createPrintController());
            StatusActivityInjector.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }

        /**
         * Builds a new helper from ri.a(appModule) on each call; createReceiptPrinter,
         * createPrintController, createReceiptPrintService and
         * FragmentComponentImpl.createEstimatePrintService all call it.
         */
        public final EscPosPrinterHelper createEscPosPrinterHelper() {
            return new EscPosPrinterHelper(ri.a(appComponentImpl.appModule));
        }

        /**
         * Builds four parts, in constructor order the HTML builder, invoice renderer, formatter
         * and renderer; this calls localeUtilProvider.get() four times, once per part, with the
         * renderer's call made through its EstimateReceiptBuilder.
         */
        public final ReceiptContentBuilder createReceiptContentBuilder() {
            return new ReceiptContentBuilder(createReceiptHtmlBuilder(), createInvoiceReceiptRenderer(), createReceiptFormatter(), createReceiptRenderer());
        }

        public final ReceiptFormatter createReceiptFormatter() {
            return new ReceiptFormatter(ri.a(appComponentImpl.appModule),
                appComponentImpl.localeUtilProvider.get());
        }

        /**
         * Same shape as FragmentComponentImpl.createEstimateReceiptRenderer: a ReceiptRenderer
         * over a new EstimateReceiptBuilder.
         */
        public final ReceiptRenderer createReceiptRenderer() {
            return new ReceiptRenderer(ri.a(appComponentImpl.appModule), new EstimateReceiptBuilder(ri.a(appComponentImpl.appModule),
                appComponentImpl.localeUtilProvider.get()));
        }

        public final InvoiceReceiptRenderer createInvoiceReceiptRenderer() {
            return new InvoiceReceiptRenderer(ri.a(appComponentImpl.appModule),
                appComponentImpl.localeUtilProvider.get());
        }

        /**
         * Creates its own EscPosPrinterHelper, so a caller that also calls
         * createEscPosPrinterHelper ends up with two helpers.
         */
        public final ReceiptPrinter createReceiptPrinter() {
            return new ReceiptPrinter(ri.a(appComponentImpl.appModule),
                createEscPosPrinterHelper(),
                appComponentImpl.localeUtilProvider.get());
        }

        /**
         * Argument order is ri.a(appModule), the template helper, the EscPosPrinterHelper, the
         * content builder and the receipt printer.
         */
        public final PrintController createPrintController() {
            return new PrintController(ri.a(appComponentImpl.appModule),
                createReceiptTemplateHelper(), createEscPosPrinterHelper(), createReceiptContentBuilder(), createReceiptPrinter());
        }

        public final ReceiptHtmlBuilder createReceiptHtmlBuilder() {
            return new ReceiptHtmlBuilder(ri.a(appComponentImpl.appModule),
                appComponentImpl.localeUtilProvider.get());
        }

        /**
         * r46 takes the same parts as PrintController except the template helper; each call makes
         * a new content builder and two EscPosPrinterHelper objects, one direct and one inside the
         * ReceiptPrinter.
         */
        public final r46 createReceiptPrintService() {
            return new r46(ri.a(appComponentImpl.appModule),
                createEscPosPrinterHelper(), createReceiptContentBuilder(), createReceiptPrinter());
        }

        /**
         * Built from ri.a(appModule) alone; the receipt activities and PrinterFragment wrap it in
         * b56, while BillingBaseFragment takes it as it is.
         */
        public final ReceiptTemplateHelper createReceiptTemplateHelper() {
            return new ReceiptTemplateHelper(ri.a(appComponentImpl.appModule));
        }

        /**
         * re1 takes LocaleUtil first and ri.a(appModule) second, the reverse of the other builders
         * here.
         */
        public final re1 createReceiptPrinter2() {
            return new re1(appComponentImpl.localeUtilProvider.get(),
                ri.a(appComponentImpl.appModule));
        }

        public final SavedPrinters getSavedPrinters() {
            return new SavedPrinters(appComponentImpl.createDeviceInfoService());
        }

        /**
         * Hands SaleItemAdapter the ModifierListAdapter provider itself, not an instance, so each
         * get() the adapter makes on it yields a new ModifierListAdapter.
         */
        public final SaleItemAdapter getSaleItemAdapter() {
            return new SaleItemAdapter(activity,
                appComponentImpl.localeUtilProvider.get(),
                razorpayUtilsProvider);
        }

        /**
         * The set is built from the single key that ReceiptBaseViewModelKeyProvider.provide()
         * returns.
         */
        public Set<String> getActivityViewModelKeys() {
            return m83.<String>u(ReceiptBaseViewModelKeyProvider.provide());
        }

        /**
         * Activity-level provider switch; id 0 is its only case.
         */
        public static final class SwitchingProvider<T>
            implements wk5<T> {
            public final AppComponentImpl appComponentImpl;

            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final ActivityComponentImpl activityComponentImpl;

            public final int id;

            public SwitchingProvider(
                AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                ActivityComponentImpl activityComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
                this.activityComponentImpl = activityComponentImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 builds a ModifierListAdapter over LocaleUtil; any other id throws an
                // AssertionError.
                switch (id) {
                    case 0:
                        return (T) new ModifierListAdapter(
                            appComponentImpl.localeUtilProvider.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-fragment component. It injects only the charge, sales, non-item, billing, printer and
     * ingredient-dialog targets, and its report-fragment inject methods leave their targets
     * untouched. It builds the estimate printing objects itself and borrows the receipt ones from
     * activityComponentImpl.
     */
    public static final class FragmentComponentImpl
        extends FragmentComponent {
        public final FragmentComponentImpl fragmentComponentImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        /**
         * The builder passes the Fragment in, but no field keeps it.
         */
        public FragmentComponentImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam,
            ActivityComponentImpl activityComponentImplParam, Fragment fragment) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;

        }

        /**
         * Report fragments get nothing from this component; the empty body is the whole injection.
         */
        @Override
        public void inject(TopCategoryReportFragment fragment) {
        }

        @Override
        public void inject(SalesReportFragment fragment) {
        }

        @Override
        public void inject(TaxReportFragment fragment) {
        }

        @Override
        public void inject(OverViewReportFragment fragment) {
        }

        @Override
        public void inject(ChargeBaseFragment fragment) {
            injectChargeFragment(fragment);

        }

        @Override
        public void inject(LowStocksReportFragment fragment) {
        }

        @Override
        public void inject(ExpiredStocksReportFragment fragment) {
        }

        @Override
        public void inject(SalesBaseFragment fragment) {
            injectSalesFragment(fragment);
        }

        @Override
        public void inject(AddNonItemFragment fragment) {
            injectAddNonItemFragment(fragment);
        }

        @Override
        public void inject(TopStocksReportFragment fragment) {
        }

        @Override
        public void inject(EditItemIngredientDialog dialog) {
            injectEditItemIngredientDialog(dialog);
        }

        @Override
        public void inject(DiscountReportFragment fragment) {
        }

        @Override
        public void inject(ProfitReportFragment fragment) {
        }

        @Override
        public void inject(PrinterFragment fragment) {
            injectPrinterFragment(fragment);

        }

        @Override
        public void inject(SoldByReportFragment fragment) {
        }

        @Override
        public void inject(ReportBaseFragment fragment) {
        }

        @Override
        public void inject(ReportsOrderManagementFragment fragment) {
        }

        @Override
        public void inject(
            SalesCountReportFragment fragment) {
        }

        @Override
        public void inject(
            RemainingStocksReportFragment fragment) {
        }
        @Override
        public void inject(BillingBaseFragment fragment) {
            injectBillingFragment(fragment);

        }

        @Override
        public void inject(
            TopCustomersReportFragment fragment) {
        }

        @Override
        public void inject(
            PaymentModesReportFragment fragment) {
        }

        /**
         * Delegates to the activity component, so fragments see the same keys as activities and,
         * like them, get a new ViewModelComponentBuilderImpl on each call.
         */
        @Override
        public of1
            .c getActivityComponentsKeys() {
            return activityComponentImpl.getActivityComponentsKeys();
        }

        /**
         * The dialog receives the IngredientActivityHelper from printerSettingsProvider (id 25),
         * not the one activities get from id 0.
         */
        public final EditItemIngredientDialog injectEditItemIngredientDialog(
            EditItemIngredientDialog instance) {
            EditItemIngredientDialogInjector.injectPrinterSettings(instance,
                appComponentImpl.printerSettingsProvider.get());
            return instance;
        }

        /**
         * Draws on two sources: the DeviceInfoService comes from the app component, and the print
         * service and wrapped template helper come from the activity component.
         */
        public final PrinterFragment injectPrinterFragment(PrinterFragment instance) {
            PrinterFragmentInjector.injectDeviceInfoService(instance,
                appComponentImpl.createDeviceInfoService());
            PrinterFragmentInjector.injectReceiptPrintService(instance,
                activityComponentImpl.createReceiptPrintService());
            PrinterFragmentInjector.injectReceiptTemplateHelper(instance,
                    new b56(activityComponentImpl.createReceiptTemplateHelper()));
            return instance;
        }

        /**
         * Sets two fields, LocaleUtil and then SaleViewModel.
         */
        public final ChargeBaseFragment injectChargeFragment(ChargeBaseFragment instance) {
            ChargeBaseFragmentInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            ChargeBaseFragmentInjector.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }

        /**
         * SalesBaseFragment also gets the EditedSaleViewModel (id 24) through its printer-cache
         * setter, as EditSaleActivity does.
         */
        public final SalesBaseFragment injectSalesFragment(SalesBaseFragment instance) {
            SalesBaseFragmentInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            SalesBaseFragmentInjector.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            SalesBaseFragmentInjector.injectPrinterCache(instance,
                appComponentImpl.printerCacheProvider.get());
            return instance;
        }

        /**
         * AddNonItemFragmentBinder.bindState receives the value of the SaleViewModel provider.
         */
        public final AddNonItemFragment injectAddNonItemFragment(AddNonItemFragment instance) {
            AddNonItemFragmentBinder.bindState(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }
        /**
         * Sets twelve fields in order. The adapter, saved printers, template helper, receipt print
         * service and second printer come from the activity component's builders, the estimate
         * print service and ReceiptEstimateHelper are built in this class, and the rest come from
         * app providers.
         */
        public final BillingBaseFragment injectBillingFragment(BillingBaseFragment instance) {
            // Unlike the activities, this fragment receives the SaleItemAdapter without a tn6
            // wrapper and, two steps later, the ReceiptTemplateHelper without b56.
            BillingBaseFragmentInjector.injectSaleItemAdapter(instance,
                activityComponentImpl.getSaleItemAdapter());
            BillingBaseFragmentInjector.injectLocaleUtil(instance,
                appComponentImpl.localeUtilProvider.get());
            BillingBaseFragmentInjector.injectServerTimeService(instance,
                    appComponentImpl.serverTimeServiceProvider.get());
            BillingBaseFragmentInjector.injectSavedPrinters(instance,
                    activityComponentImpl.getSavedPrinters());
            BillingBaseFragmentInjector.injectReceiptTemplateHelper(instance,
                    activityComponentImpl.createReceiptTemplateHelper());
            BillingBaseFragmentInjector.injectReceiptPrintService(instance,
                    activityComponentImpl.createReceiptPrintService());
            // The estimate print service built here holds its own EscPosPrinterHelper, renderer
            // and HTML builder, none of them shared with the receipt print service set just before
            // it.
            BillingBaseFragmentInjector.injectEstimatePrintService(instance,
                    createEstimatePrintService());
            BillingBaseFragmentInjector.injectReceiptPrinter2(instance,
                    activityComponentImpl.createReceiptPrinter2());
            // createEstimateReceiptBuilder returns a ReceiptEstimateHelper, not an
            // EstimateReceiptBuilder; that type comes from createEstimateItemFormatter.
            BillingBaseFragmentInjector.injectEstimateReceiptBuilder(instance,
                    createEstimateReceiptBuilder());
            BillingBaseFragmentInjector.injectBusinessRepository(instance,
                    appComponentImpl.businessRepositoryProvider.get());
            BillingBaseFragmentInjector.injectPreferences(instance,
                appComponentImpl.preferencesProvider.get());
            BillingBaseFragmentInjector.injectSaleViewModel(instance,
                appComponentImpl.saleViewModelProvider.get());
            return instance;
        }
        /**
         * Builds a new EstimateReceiptBuilder over ri.a(appModule) and LocaleUtil on each call;
         * createEstimateReceiptRenderer uses it.
         */
        public final EstimateReceiptBuilder createEstimateItemFormatter(){
            return new EstimateReceiptBuilder(ri.a(appComponentImpl.appModule),
                    appComponentImpl.localeUtilProvider.get());
        }
        /**
         * Argument order is ri.a(appModule), the EscPosPrinterHelper from the activity component,
         * the estimate renderer, and the ReceiptHtmlBuilder from the activity component.
         */
        public final EstimatePrintService createEstimatePrintService() {
            return new EstimatePrintService(ri.a(appComponentImpl.appModule),
                    activityComponentImpl.createEscPosPrinterHelper(),
                    createEstimateReceiptRenderer(),
                    activityComponentImpl.createReceiptHtmlBuilder());
        }

        public final ReceiptRenderer createEstimateReceiptRenderer() {
            return new ReceiptRenderer(ri.a(appComponentImpl.appModule), createEstimateItemFormatter());
        }

        public final ReceiptEstimateHelper createEstimateReceiptBuilder() {
            return new ReceiptEstimateHelper(ri.a(appComponentImpl.appModule));
        }
    }

    /**
     * Builder for ViewModelComponentImpl: set the owner with viewModel(...), then call build().
     * Each getActivityComponentsKeys call makes a new one.
     */
    public static final class ViewModelComponentBuilderImpl
        implements ViewModelComponent.Builder {
        /**
         * Starts null; viewModel(...) assigns it.
         */
        public vq6 viewModelStoreOwner;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilderImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }

        /**
         * Passes the owner and vq6.class to vd5.a, then builds a new ViewModelComponentImpl over
         * the stored parents; each build() yields a separate component with its own
         * ReceiptBaseViewModel provider.
         */
        @Override
        public ViewModelComponent build() {
            vd5.a(viewModelStoreOwner, vq6.class);

            return new ViewModelComponentImpl(
                appComponentImpl, activityRetainedComponentImpl, viewModelStoreOwner);
        }

        /**
         * Stores vd5.b of the owner and returns this for chaining.
         */
        @Override
        public ViewModelComponentBuilderImpl viewModel(vq6 viewModelStoreOwnerParam) {
            this.viewModelStoreOwner = vd5.b(viewModelStoreOwnerParam);

            return this;
        }
    }

    /**
     * Builder for FragmentComponentImpl; call fragment(...) and then build(), as with the other
     * builders.
     */
    public static final class FragmentComponentBuilderImpl
        implements FragmentComponent.Builder {
        public Fragment fragment;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilderImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam,
            ActivityComponentImpl activityComponentImplParam) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
        }

        /**
         * Each build() makes a new FragmentComponentImpl that shares the three parents.
         */
        @Override
        public FragmentComponent build() {
            vd5.a(fragment, Fragment.class);

            return new FragmentComponentImpl(
                appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
            this.fragment = vd5.b(fragmentParam);

            return this;
        }
    }

    /**
     * Builder for ActivityComponentImpl; call activity(...) and then build().
     */
    public static final class ActivityComponentBuilderImpl
        implements ActivityComponent.Builder {
        public Activity activity;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilderImpl(
            AppComponentImpl appComponentImplParam,
            ActivityRetainedComponentImpl activityRetainedComponentImplParam) {

            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }

        /**
         * Each build() makes a new ActivityComponentImpl whose ModifierListAdapter provider and
         * create methods are its own, while the app providers are shared.
         */
        @Override
        public ActivityComponent build() {
            vd5.a(activity, Activity.class);

            return new ActivityComponentImpl(
                appComponentImpl, activityRetainedComponentImpl, activity);
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activityParam) {
            this.activity = vd5.b(activityParam);

            return this;
        }
    }

    /**
     * Builder with no inputs; everything comes from the app component passed in.
     */
    public static final class ActivityRetainedComponentBuilderImpl
        implements u6 {
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedComponentBuilderImpl(
            AppComponentImpl appComponentImplParam) {

            this.appComponentImpl = appComponentImplParam;
        }

        /**
         * Each build() returns a new retained component with its own id-0 provider.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl
                (appComponentImpl);
        }
    }
}
