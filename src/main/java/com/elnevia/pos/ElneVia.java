package com.elnevia.pos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eldevio.pos.common.helper.SyneVikGo;
import com.eldevio.pos.common.singleton.StateValue;
import com.synevik.library.BaseApplication;
import com.synevik.library.AppComponent;
import com.synevik.library.DaggerAppComponent;
import com.synevik.library.jp2;
import com.synevik.library.l87;
import com.synevik.library.pi;

/**
 * The application. It fills the build fields of StateValue, starts the localizer and sets the
 * listener that sends the user back into the app's route (through the splash screen) after a
 * sign-in, a sign-out or a change of business. It holds the component that the injected
 * activities build their own components from (B()).
 */
public class ElneVia extends BaseApplication implements jp2 {

    private Object component;

    @Override
    public void onCreate() {
        super.onCreate();
        fillBuildInfo();
        StateValue.initLocalizer(this);
        StateValue.setStateApplicationListener(new RouteListener());
        SyneVikGo.INSTANCE.init(null, this);
    }

    /** The application's component (DaggerAppComponent), built on first use and injected into this. */
    @Override
    public synchronized Object B() {
        if (component == null) {
            AppComponent appComponent = DaggerAppComponent.builder().appModule(new pi(this)).build2();
            appComponent.inject(this);
            component = appComponent;
        }
        return component;
    }

    private void fillBuildInfo() {
        StateValue.splashScreenClassName = "com.elnevia.pos.activity.SplashScreenActivity";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            StateValue.buildVersionName = info.versionName == null ? "" : info.versionName;
            StateValue.buildVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package; the fields keep their defaults otherwise.
        }
        StateValue.buildIsDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Restarts the route at the splash screen in a fresh task, which decides where the user goes
     * from the session and the selected business.
     */
    static void restartRoute(Context context) {
        Intent intent = new Intent().setClassName(context, StateValue.splashScreenClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    static final class RouteListener implements l87 {
        @Override
        public void a(Context context) {
            // Signed out, or signed in without a business: the splash shows the landing screen or
            // the onboarding.
            restartRoute(context);
        }

        @Override
        public void d(Activity activity) {
            // Signed in with businesses: the splash sends the user to pick one.
            restartRoute(activity);
            activity.finish();
        }

        @Override
        public void e(Activity activity) {
            // A business was saved as the selected one: the splash opens the home screen.
            restartRoute(activity);
        }
    }
}
