/*
 * Declares the abstract fragment-level injection component. Each injector interface it implements
 * is met by a concrete method that forwards its argument to one of the abstract inject overloads,
 * and the built component supplies those overloads. A component comes from Builder, which takes
 * the fragment before build(). The overload is picked at compile time from the parameter's
 * declared type, and every forwarder here has an exact match, so each one reaches the inject
 * method for its own class.
 */
package com.synevik.library;

import androidx.fragment.app.Fragment;

import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;
import com.eldevio.pos.printer.fragment.PrinterFragment;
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
import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

/**
 * Component of one fragment, as DaggerAppComponent builds it (the role of Hilt's generated
 * fragment component): the injected fragments call it through their injector interfaces, each of
 * which hands on to the fragment's inject method.
 */
public abstract class FragmentComponent implements SalesBaseFragment_GeneratedInjector, ChargeBaseFragment_GeneratedInjector, BillingBaseFragment_GeneratedInjector, rs1, of1.EntryPoint, cg5, DiscountReportFragment_GeneratedInjector, ExpiredStocksReportFragment_GeneratedInjector, LowStocksReportFragment_GeneratedInjector,
        OverViewReportFragment_GeneratedInjector, PaymentModesReportFragment_GeneratedInjector, ProfitReportFragment_GeneratedInjector, ReportBaseFragment_GeneratedInjector, ReportsOrderManagementFragment_GeneratedInjector,
        RemainingStocksReportFragment_GeneratedInjector, SalesCountReportFragment_GeneratedInjector,
        SoldByReportFragment_GeneratedInjector, TaxReportFragment_GeneratedInjector,
        TopCategoryReportFragment_GeneratedInjector, TopCustomersReportFragment_GeneratedInjector,
        TopStocksReportFragment_GeneratedInjector, o8 {

    /**
     * Overloads differ only in parameter type and their order carries no meaning; a forwarder
     * calling inject with a type that has no exact overload would bind to the closest supertype
     * overload, or fail to compile if there is none.
     */
    public abstract void inject(TopCategoryReportFragment fragment);

    public abstract void inject(SalesReportFragment fragment);

    public abstract void inject(TaxReportFragment fragment);

    public abstract void inject(OverViewReportFragment fragment);

    public abstract void inject(ChargeBaseFragment fragment);

    public abstract void inject(LowStocksReportFragment fragment);

    public abstract void inject(ExpiredStocksReportFragment fragment);

    public abstract void inject(SalesBaseFragment fragment);

    public abstract void inject(AddNonItemFragment fragment);

    public abstract void inject(TopStocksReportFragment fragment);

    public abstract void inject(EditItemIngredientDialog dialog);

    public abstract void inject(DiscountReportFragment fragment);

    public abstract void inject(ProfitReportFragment fragment);

    public abstract void inject(PrinterFragment fragment);

    public abstract void inject(SoldByReportFragment fragment);

    public abstract void inject(ReportBaseFragment fragment);

    public abstract void inject(ReportsOrderManagementFragment fragment);

    public abstract void inject(SalesCountReportFragment fragment);

    public abstract void inject(RemainingStocksReportFragment fragment);

    public abstract void inject(BillingBaseFragment fragment);

    public abstract void inject(TopCustomersReportFragment fragment);

    public abstract void inject(PaymentModesReportFragment fragment);

    /**
     * Each forwarder is a one-line delegation; keeping its parameter type exact is what makes the
     * call resolve to the matching overload and not another.
     */
    @Override
    public void injectSalesBaseFragment(SalesBaseFragment instance) {
        // Example: a SalesBaseFragment passed to injectSalesBaseFragment arrives typed as
        // SalesBaseFragment, so inject(SalesBaseFragment) is chosen, not
        // inject(SalesReportFragment) or any other overload.
        inject(instance);
    }

    @Override
    public void injectChargeBaseFragment(ChargeBaseFragment instance) {
        inject(instance);
    }

    @Override
    public void injectBillingBaseFragment(BillingBaseFragment instance) {
        inject(instance);
    }

    @Override
    public void l(EditItemIngredientDialog instance) {
        inject(instance);
    }

    @Override
    public void o(PrinterFragment instance) {
        inject(instance);
    }

    /**
     * The report fragments all follow the same pattern: the interface method named inject plus the
     * class name forwards to inject with that class.
     */
    @Override
    public void injectDiscountReportFragment(DiscountReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectExpiredStocksReportFragment(ExpiredStocksReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectLowStocksReportFragment(LowStocksReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectOverViewReportFragment(OverViewReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectPaymentModesReportFragment(PaymentModesReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectProfitReportFragment(ProfitReportFragment instance) {
        inject(instance);
    }

    @Override
    public void j(AddNonItemFragment instance) {
        inject(instance);
    }

    @Override
    public void injectReportBaseFragment(ReportBaseFragment instance) {
        inject(instance);
    }

    @Override
    public void injectReportsOrderManagementFragment(ReportsOrderManagementFragment instance) {
        inject(instance);
    }

    @Override
    public void injectRemainingStocksReportFragment(RemainingStocksReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectSalesCountReportFragment(SalesCountReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectSoldByReportFragment(SoldByReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectTaxReportFragment(TaxReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectTopCategoryReportFragment(TopCategoryReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectTopCustomersReportFragment(TopCustomersReportFragment instance) {
        inject(instance);
    }

    @Override
    public void injectTopStocksReportFragment(TopStocksReportFragment instance) {
        inject(instance);
    }

    /** Builder of the component: fragment(f) must be called before build(). */
    public interface Builder extends yi2 {
        /**
         * Covariant overrides: these return types are the same as yi2's or subtypes of them, so
         * callers holding a Builder get a Builder back from fragment and a FragmentComponent from
         * build without casting.
         */
        @Override
        Builder fragment(Fragment fragment);

        @Override
        FragmentComponent build();
    }
}
