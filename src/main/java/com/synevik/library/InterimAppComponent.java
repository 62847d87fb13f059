package com.synevik.library;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;
import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.common.helper.IngredientActivityHelper;
import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.common.service.ItemService;
import com.eldevio.pos.common.service.ServerTimeService;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.ResetHelper;
import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;
import com.eldevio.pos.core.services.IBusinessContext;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.eldevio.pos.salescounter.activity.EditSaleActivity;
import com.eldevio.resto.tm.activity.TableCounterActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.eldevio.pos.printer.activity.PrinterHomeActivity;
import com.eldevio.pos.printer.fragment.PrinterFragment;
import com.eldevio.pos.salescounter.activity.BarcodeActivity;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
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

    private final wk5<com.eldevio.pos.common.service.ServerTimeService> serverTimeServiceProvider;

    private final wk5<IngredientActivityHelper> ingredientActivityHelperProvider;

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
        // The server clock: one for the app (DaggerAppComponent's serverTimeServiceProvider).
        this.serverTimeServiceProvider = mo1.a(() -> new com.eldevio.pos.common.service.ServerTimeService(new qv3()));
        // DaggerAppComponent keeps one IngredientActivityHelper over its ServerTimeService.
        this.ingredientActivityHelperProvider = mo1.a(() -> new IngredientActivityHelper(new ServerTimeService(new qv3())));
    }

    /** Not kept: each call makes a new one, as in DaggerAppComponent. */
    private LocaleUtil createLocaleUtil() {
        return new LocaleUtil(new PreferenceStoreProvider().createPreferenceStore(context()));
    }

    /** The barcode base's fields, as DaggerAppComponent's injectBarcodeBaseActivity sets them. */
    private void injectBarcodeBase(BarcodeBaseActivity instance) {
        instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
        instance.setItemService(new ItemService(context()));
        instance.setLocaleUtil(createLocaleUtil());
        instance.setSaleViewModel(saleViewModelProvider.get());
    }

    private Context context() {
        return ri.a(appModule);
    }

    /**
     * Not kept: each call makes a new one, as in DaggerAppComponent (one EscPosPrinterHelper of its
     * own and another inside the ReceiptPrinter). Its content builder is ReceiptContentBuilder.
     */
    private r46 createReceiptPrintService() {
        return new r46(context(), new EscPosPrinterHelper(context()),
                createReceiptContentBuilder(),
                new ReceiptPrinter(context(), new EscPosPrinterHelper(context()), createLocaleUtil()));
    }

    /**
     * Not kept: each call makes a new one, as in DaggerAppComponent: the receipt as HTML images
     * (ReceiptHtmlBuilder), invoice memos (InvoiceReceiptRenderer), text (ReceiptFormatter) and
     * estimates (ReceiptRenderer), each with its own locale util.
     */
    private ReceiptContentBuilder createReceiptContentBuilder() {
        return new ReceiptContentBuilder(new ReceiptHtmlBuilder(context(), createLocaleUtil()),
                new InvoiceReceiptRenderer(context(), createLocaleUtil()),
                new ReceiptFormatter(context(), createLocaleUtil()),
                new ReceiptRenderer(context(), new EstimateReceiptBuilder(context(), createLocaleUtil())));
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
    final class ActivityComponentImpl implements ax3, ku, m97, nz2, ix2.Injector, hx2.Injector, hg5,
            FragmentComponentBuilderEntryPoint, eu_2, c46, gt1, am7, b46, pl3 {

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
         * root activity (StockSyncActivity, which pv stands on).
         */
        @Override
        public void j(LandingBaseV2Activity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
        }

        /** DaggerAppComponent gives the item editor only the root activity's IngredientActivityHelper. */
        @Override
        public void p(com.eldevio.com.inventory.activity.ItemEditorActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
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
            HomeActivityInjector.injectInitRepo(instance, new UserRepository(businessRepositoryProvider.get()));
        }

        /**
         * DaggerAppComponent gives the parallel-login warning only its user repository (initRepo),
         * the UserRepository over the app's business repository.
         */
        @Override
        public void inject(WarnParallelLoginActivity activity) {
            activity.initRepo = new UserRepository(businessRepositoryProvider.get());
        }

        /**
         * The status screen's locale util, saved printers, print controller and the counter's
         * sale, as in DaggerAppComponent.
         */
        @Override
        public void d(StatusActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            StatusActivityInjector.injectLocaleUtil(instance, createLocaleUtil());
            StatusActivityInjector.injectSavedPrinters(instance, new tq6(createDeviceInfoService()));
            StatusActivityInjector.injectPrintController(instance, new PrintController(context(),
                    new ReceiptTemplateHelper(context()), new EscPosPrinterHelper(context()),
                    createReceiptContentBuilder(),
                    new ReceiptPrinter(context(), new EscPosPrinterHelper(context()), createLocaleUtil())));
            StatusActivityInjector.injectSaleViewModel(instance, saleViewModelProvider.get());
        }

        /**
         * The barcode screen's sale item rows, item service, locale util and the counter's sale,
         * as DaggerAppComponent's injectBarcodeActivity sets them.
         */
        @Override
        public void l(BarcodeActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setSaleItemAdapter(new tn6(new SaleItemAdapter(instance, createLocaleUtil(),
                    () -> new ModifierListAdapter(createLocaleUtil()))));
            instance.setItemService(new ItemService(context()));
            instance.setLocaleUtil(createLocaleUtil());
            instance.setSaleViewModel(saleViewModelProvider.get());
        }

        /**
         * The receipt screen's receipt template helper, saved printers, locale util and OS print
         * helper, as in DaggerAppComponent's injectReceiptActivity, and its ESC/POS print service
         * (r46, over the text-only content builder until ReceiptContentBuilder compiles).
         */
        @Override
        public void h(ReceiptActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setReceiptTemplateHelper(new b56(new ReceiptTemplateHelper(context())));
            instance.setSavedPrinters(new tq6(createDeviceInfoService()));
            instance.setLocaleUtil(createLocaleUtil());
            instance.setDefaultOsPrintHelper(new re1(createLocaleUtil(), context()));
            instance.setReceiptPrintService(createReceiptPrintService());
        }

        /**
         * The tax invoice's receipt template helper, print service, saved printers, server time,
         * locale util and OS print helper, as DaggerAppComponent's injectSaudiReceiptActivity sets them.
         */
        @Override
        public void i(com.eldevio.pos.receiptsaudi.activity.ReceiptActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setReceiptTemplateHelper(new b56(new ReceiptTemplateHelper(context())));
            instance.setReceiptPrintService(createReceiptPrintService());
            instance.setSavedPrinters(new tq6(createDeviceInfoService()));
            instance.setServerTimeService(serverTimeServiceProvider.get());
            instance.setLocaleUtil(createLocaleUtil());
            instance.setDefaultOsPrintHelper(new re1(createLocaleUtil(), context()));
        }

        /**
         * The sale-edit screen's locale util, sale item rows, server time and the edited sale, as
         * DaggerAppComponent's injectEditSaleActivity sets them (its printerCache is the edited
         * sale, as for the counter grid).
         */
        /** The table counter's locale util, as DaggerAppComponent's injectTableCounterActivity sets it. */
        @Override
        public void o(TableCounterActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setLocaleUtil(createLocaleUtil());
        }

        @Override
        public void b(EditSaleActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setLocaleUtil(createLocaleUtil());
            instance.setSaleItemListAdapter(new tn6(new SaleItemAdapter(instance, createLocaleUtil(),
                    () -> new ModifierListAdapter(createLocaleUtil()))));
            instance.setServerTimeService(serverTimeServiceProvider.get());
            instance.setSaleViewModel(editedSaleViewModelProvider.get());
        }

        /** The staff sync-state screen's FirestoreSyncHelper, the app's one, as in DaggerAppComponent. */
        @Override
        public void inject(StaffSyncStateActivity activity) {
            StaffSyncHelperBinder.bindSyncHelper(activity, firestoreSyncHelperProvider.get());
        }

        /** The printer list's DeviceInfoService, a new one, as in DaggerAppComponent. */
        @Override
        public void m(PrinterHomeActivity instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
            instance.setDeviceInfoService(createDeviceInfoService());
        }
    }

    /** Component of one fragment: the injectors of the fragments that compile. */
    final class FragmentComponentImpl implements ro6, zk0, m00, rs1, of1.EntryPoint, cg5,
            wk1, o22, j64, k55, i85, ni5, ReportBaseFragment_GeneratedInjector,
            ReportsOrderManagementFragment_GeneratedInjector, RemainingStocksReportFragment_GeneratedInjector,
            SalesCountReportFragment_GeneratedInjector, SoldByReportFragment_GeneratedInjector,
            TaxReportFragment_GeneratedInjector, TopCategoryReportFragment_GeneratedInjector,
            TopCustomersReportFragment_GeneratedInjector, TopStocksReportFragment_GeneratedInjector, o8 {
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

        /** The non-item sale screen's sale: the counter's, as in DaggerAppComponent. */
        @Override
        public void j(com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment instance) {
            AddNonItemFragmentBinder.bindState(instance, saleViewModelProvider.get());
        }

        /** The ingredient editor's IngredientActivityHelper, the app's one, as in DaggerAppComponent. */
        @Override
        public void l(EditItemIngredientDialog instance) {
            instance.setIngredientActivityHelper(ingredientActivityHelperProvider.get());
        }

        /** The cart's fields, as DaggerAppComponent's injectBillingFragment sets them. */
        @Override
        public void u(BillingBaseFragment instance) {
            Context context = fragment.requireActivity();
            BillingBaseFragmentInjector.injectSaleItemAdapter(instance, new SaleItemAdapter(context,
                    createLocaleUtil(), () -> new ModifierListAdapter(createLocaleUtil())));
            BillingBaseFragmentInjector.injectLocaleUtil(instance, createLocaleUtil());
            BillingBaseFragmentInjector.injectServerTimeService(instance, serverTimeServiceProvider.get());
            BillingBaseFragmentInjector.injectSavedPrinters(instance, new SavedPrinters(createDeviceInfoService()));
            BillingBaseFragmentInjector.injectReceiptTemplateHelper(instance, new ReceiptTemplateHelper(context()));
            BillingBaseFragmentInjector.injectReceiptPrintService(instance, createReceiptPrintService());
            // The estimate's printer service with its own text and image renderers, new ones.
            BillingBaseFragmentInjector.injectEstimatePrintService(instance, new EstimatePrintService(context(),
                    new EscPosPrinterHelper(context()),
                    new ReceiptRenderer(context(), new EstimateReceiptBuilder(context(), createLocaleUtil())),
                    new ReceiptHtmlBuilder(context(), createLocaleUtil())));
            BillingBaseFragmentInjector.injectReceiptPrinter2(instance, new ReceiptPrinter2(createLocaleUtil(), context()));
            BillingBaseFragmentInjector.injectEstimateReceiptBuilder(instance, new ReceiptEstimateHelper(context()));
            BillingBaseFragmentInjector.injectBusinessRepository(instance, businessRepositoryProvider.get());
            BillingBaseFragmentInjector.injectPreferences(instance, new com.eldevio.pos.core.services.Preferences(
                    new PreferenceStoreProvider().createPreferenceStore(context())));
            BillingBaseFragmentInjector.injectSaleViewModel(instance, saleViewModelProvider.get());
        }

        /**
         * The printer settings screen's DeviceInfoService, ReceiptPrintService and receipt
         * template helper, new ones, as in DaggerAppComponent.
         */
        @Override
        public void o(PrinterFragment instance) {
            instance.setDeviceInfoService(createDeviceInfoService());
            instance.setReceiptPrintService(createReceiptPrintService());
            instance.setReceiptTemplateHelper(new b56(new ReceiptTemplateHelper(context())));
        }

        /*
         * The reports v2 pages have no injected fields: their injectors do nothing, as in
         * DaggerAppComponent.
         */
        @Override
        public void m(com.eldevio.pos.report.versiontwo.fragment.DiscountReportFragment instance) {
        }

        @Override
        public void h(com.eldevio.pos.report.versiontwo.fragment.ExpiredStocksReportFragment instance) {
        }

        @Override
        public void g(com.eldevio.pos.report.versiontwo.fragment.LowStocksReportFragment instance) {
        }

        @Override
        public void e(com.eldevio.pos.report.versiontwo.fragment.OverViewReportFragment instance) {
        }

        @Override
        public void w(com.eldevio.pos.report.versiontwo.fragment.PaymentModesReportFragment instance) {
        }

        @Override
        public void n(com.eldevio.pos.report.versiontwo.fragment.ProfitReportFragment instance) {
        }

        @Override
        public void injectReportBaseFragment(com.eldevio.pos.report.versiontwo.fragment.ReportBaseFragment instance) {
        }

        @Override
        public void injectReportsOrderManagementFragment(
                com.eldevio.pos.report.versiontwo.fragment.ReportsOrderManagementFragment instance) {
        }

        @Override
        public void injectRemainingStocksReportFragment(
                com.eldevio.pos.report.versiontwo.fragment.RemainingStocksReportFragment instance) {
        }

        @Override
        public void injectSalesCountReportFragment(
                com.eldevio.pos.report.versiontwo.fragment.SalesCountReportFragment instance) {
        }

        @Override
        public void injectSoldByReportFragment(com.eldevio.pos.report.versiontwo.fragment.SoldByReportFragment instance) {
        }

        @Override
        public void injectTaxReportFragment(com.eldevio.pos.report.versiontwo.fragment.TaxReportFragment instance) {
        }

        @Override
        public void injectTopCategoryReportFragment(
                com.eldevio.pos.report.versiontwo.fragment.TopCategoryReportFragment instance) {
        }

        @Override
        public void injectTopCustomersReportFragment(
                com.eldevio.pos.report.versiontwo.fragment.TopCustomersReportFragment instance) {
        }

        @Override
        public void injectTopStocksReportFragment(
                com.eldevio.pos.report.versiontwo.fragment.TopStocksReportFragment instance) {
        }

        /** No view model is made by a component yet: each comes from the fragment's own factory. */
        @Override
        public of1.c getActivityComponentsKeys() {
            return pf1.a(fragment.requireActivity().getApplication(), Collections.<String>emptySet(), null);
        }
    }
}
