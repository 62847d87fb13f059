/*
 * Declares one abstract inject overload per screen and implements each screen's injector-interface
 * method by handing the instance on to the overload that matches its declared type. A subclass
 * must supply the inject bodies, so nothing here injects by itself; what this class adds is the
 * routing from interface method to overload. The nested Builder ties the component to one Activity
 * before it is built.
 */
package com.synevik.library;

import android.app.Activity;

import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.business.activity.CreateBusinessActivity;
import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.eldevio.pos.printer.activity.PrinterHomeActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.eldevio.pos.salescounter.activity.BarcodeActivity;
import com.eldevio.pos.salescounter.activity.EditSaleActivity;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.eldevio.resto.tm.activity.TableCounterActivity;

/**
 * Component of one activity, as DaggerAppComponent builds it (the role of Hilt's generated
 * activity component): the injected screens call it through their injector interfaces, each of
 * which hands on to the screen's inject method.
 */
public abstract class ActivityComponent implements LandingBaseV2Activity_GeneratedInjector, ku, m97, nz2, ix2.Injector, hx2.Injector, hg5,
        FragmentComponentBuilderEntryPoint, eu_2, c46, gt1, am7, b46, pl3, k61, of1.EntryPoint {

    /**
     * Overloads are picked at compile time by the argument's static type, so each bridging method
     * below must pass a value already typed as the screen it serves.
     */
    public abstract void inject(EditSaleActivity activity);

    public abstract void inject(BarcodeBaseActivity activity);

    public abstract void inject(StatusActivity activity);

    public abstract void inject(HomeBaseActivity activity);

    public abstract void inject(CreateBusinessActivity activity);

    public abstract void inject(ReceiptActivity activity);

    /**
     * A second ReceiptActivity, from the receiptsaudi package, with its own overload. Only i()
     * reaches it, while h() reaches the other one.
     */
    public abstract void inject(com.eldevio.pos.receiptsaudi.activity.ReceiptActivity activity);

    public abstract void inject(LandingBaseV2Activity activity);

    /**
     * No bridging method in this class calls this overload.
     */
    public abstract void inject(StockSyncActivity activity);

    public abstract void inject(BarcodeActivity activity);

    public abstract void inject(PrinterHomeActivity activity);

    public abstract void inject(TableCounterActivity activity);

    public abstract void inject(ItemEditorActivity activity);

    @Override
    public void injectLandingBaseV2Activity(LandingBaseV2Activity instance) {
        inject(instance);
    }

    /**
     * The interface hands over a ju, which is cast to BarcodeBaseActivity. Any other ju subtype
     * fails with a ClassCastException before injection.
     */
    @Override
    public void c(ju instance) {
        inject((BarcodeBaseActivity) instance);
    }

    @Override
    public void d(StatusActivity instance) {
        inject(instance);
    }

    @Override
    public void e(HomeBaseActivity instance) {
        inject(instance);
    }

    @Override
    public void m(PrinterHomeActivity instance) {
        inject(instance);
    }

    @Override
    public void l(BarcodeActivity instance) {
        inject(instance);
    }

    @Override
    public void h(ReceiptActivity instance) {
        inject(instance);
    }

    @Override
    public void b(EditSaleActivity instance) {
        inject(instance);
    }

    @Override
    public void o(TableCounterActivity instance) {
        inject(instance);
    }

    @Override
    public void i(com.eldevio.pos.receiptsaudi.activity.ReceiptActivity instance) {
        inject(instance);
    }

    @Override
    public void p(ItemEditorActivity activity) {
        inject(activity);
    }

    @Override
    public void f(CreateBusinessActivity instance) {
        inject(instance);
    }

    /** Builder of the component: activity(a) must be called before build(). */
    public interface Builder extends j5 {
        /**
         * Both methods narrow j5's return types to this component's own types, so callers chaining
         * activity(a).build() get an ActivityComponent without a cast.
         */
        @Override
        Builder activity(Activity activity);

        @Override
        ActivityComponent build();
    }
}
