package com.synevik.library;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.helper.BillingClientLifecycle;
import com.eldevio.pos.common.singleton.BillingClientState;

/**
 * Root base of the app's activities. Stands on StockSyncActivity (DaggerAppComponent injects
 * StockSyncActivity's ingredientActivityHelper into every activity; its stock and report tasks run
 * from the screens). Holds the activity component that the injected bases cast to their injector
 * (B()), the injection hook q1() that those bases override, and the helper that stacks a fragment
 * over a container (z1).
 */
public class pv extends StockSyncActivity implements jp2 {

    private Object activityComponent;

    /**
     * Makes sure the process has its Play Billing lifecycle ({@link #B1()}) before
     * StockSyncActivity's onCreate takes it into billingClientLifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        B1();
        super.onCreate(savedInstanceState);
    }

    /**
     * Injection hook. The injected bases override it and call it once a context is available;
     * activities that receive no fields keep this empty one.
     */
    public void q1() {
    }

    /**
     * The activity component, built once from the application's component. The application must
     * hold a component (ElneVia does).
     */
    @Override
    public Object B() {
        if (activityComponent == null) {
            Application app = getApplication();
            if (!(app instanceof jp2)) {
                throw new IllegalStateException(
                        "Injected activities need an application that holds a component, found "
                                + (app == null ? null : app.getClass()));
            }
            ActivityRetainedComponentBuilderEntryPoint entryPoint =
                    (ActivityRetainedComponentBuilderEntryPoint) ((jp2) app).B();
            activityComponent = entryPoint.retainedComponentBuilder().build()
                    .activityComponentBuilder().activity(this).build();
        }
        return activityComponent;
    }

    /**
     * Adds the fragment to the container and puts the step on the back stack under the tag, so
     * back returns to what was shown before.
     */
    public void z1(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The app's Play Billing lifecycle, one for the process: kept in BillingClientState and made
     * on first use.
     */
    public BillingClientLifecycle B1() {
        BillingClientLifecycle lifecycle = BillingClientState.INSTANCE.getBillingClientLifecycle();
        if (lifecycle == null) {
            lifecycle = BillingClientLifecycle.Companion.getInstance(getApplication());
            BillingClientState.INSTANCE.setBillingClientLifecycle(lifecycle);
        }
        return lifecycle;
    }
}
