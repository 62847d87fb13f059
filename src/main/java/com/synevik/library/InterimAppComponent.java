package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.main.activity.LandingBaseV2Activity;

/**
 * The application's component while DaggerAppComponent cannot be built (it needs every injected
 * screen). It serves the injectors of the screens that compile, and fills their fields with the
 * objects DaggerAppComponent builds for them. Once DaggerAppComponent compiles, ElneVia builds
 * that one instead and this class goes.
 */
public final class InterimAppComponent implements ActivityRetainedComponentBuilderEntryPoint {

    private final pi appModule;

    public InterimAppComponent(pi appModule) {
        this.appModule = vd5.b(appModule);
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
    final class ActivityComponentImpl implements ax3 {

        /**
         * DaggerAppComponent gives the landing screen only the IngredientActivityHelper of the
         * root activity (StockSyncActivity). pv stands alone until StockSyncActivity compiles, so
         * the landing screen has no injected field yet.
         */
        @Override
        public void j(LandingBaseV2Activity instance) {
        }
    }
}
