package com.elnevia.pos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.work.Configuration;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.SyneVikGo;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.onesignal.OneSignal;
import com.synevik.library.BaseApplication;
import com.synevik.library.AppComponent;
import com.synevik.library.DaggerAppComponent;
import com.synevik.library.jp2;
import com.synevik.library.l87;
import com.synevik.library.NotificationActionHandler;
import com.synevik.library.NotificationActionListener;
import com.synevik.library.pi;

/**
 * The application. It fills the build fields of StateValue, starts the localizer and sets the
 * listener that sends the user back into the app's route (through the splash screen) after a
 * sign-in, a sign-out or a change of business. It holds the component that the injected
 * activities build their own components from (B()). Opened push notifications come here through
 * NotificationActionHandler, and each opens the screen its data names.
 */
public class ElneVia extends BaseApplication implements jp2, NotificationActionListener, Configuration.Provider {

    private Object component;

    @Override
    public void onCreate() {
        super.onCreate();
        fillBuildInfo();
        StateValue.initLocalizer(this);
        StateValue.setStateApplicationListener(new RouteListener());
        SyneVikGo.INSTANCE.init(null, this);
        OneSignal.setNotificationOpenedHandler(new NotificationActionHandler(this, this));
    }

    // ---- opened notifications (NotificationActionHandler) ----

    @Override
    public void openTutorial() {
        openScreen("com.eldevio.pos.common.activity.HelpActivity", new Intent().putExtra("type", "main"));
    }

    @Override
    public void openUpdate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The home screen opens again on its reports tab, for the dates given (the splash hands the extras on). */
    @Override
    public void openReport(String startDate, String endDate, boolean isPos, boolean isToday) {
        Intent intent = new Intent().setClassName(this, StateValue.splashScreenClassName)
                .putExtra("reports", true).putExtra("start_date", startDate).putExtra("end_date", endDate)
                .putExtra("is_pos", isPos).putExtra("is_today", isToday);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** The splash opens a "link" extra as a deep link. */
    @Override
    public void openLink(String link) {
        startActivity(new Intent().setClassName(this, StateValue.splashScreenClassName).putExtra("link", link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void openSubscriptionPayment(String subscription) {
        openScreen("com.eldevio.pos.business.activity.SubscriptionActivity", new Intent());
    }

    @Override
    public void openScreen(int screen) {
        Activity home = StateValue.stateHomeBaseListener instanceof HomeBaseActivity
                ? (Activity) StateValue.stateHomeBaseListener : null;
        if (screen == 300) {
            openScreen("com.eldevio.com.inventory.activity.ItemEditorActivity", new Intent());
        } else if (screen == 200) {
            openScreen("com.eldevio.pos.customer.customermanager.CustomerManagerActivity", new Intent().putExtra("add", true));
        } else if (screen == 400) {
            openScreen("com.eldevio.pos.staff.activity.StaffManagerActivity", new Intent());
        } else if (screen == 500 && home != null) {
            Common.openHelpChat(home, "screen", "notification");
        } else if (screen == 600 && home != null) {
            ((HomeBaseActivity) home).showReportList("Low Stock");
        } else if (screen == 700) {
            openScreen("com.eldevio.pos.expense.activity.AddEntryActivity", new Intent());
        } else if (screen == 800) {
            openScreen("com.eldevio.pos.buy.activity.BuyHardwareActivity", new Intent());
        } else if (screen == 10000) {
            openScreen("com.eldevio.pos.printer.activity.PrinterActivity", new Intent());
        } else if (screen == 900) {
            openScreen("com.eldevio.pos.salescounter.activity.ReceiptSettingActivity", new Intent());
        } else if (home == null) {
            // Anything else, or what needs the home screen while it is not open, opens the app.
            restartRoute(this);
        }
    }

    /** A typed notification names the app's screen to open, as an in-app message's button does. */
    @Override
    public void openTypedNotification(String value) {
        if (value == null || !openScreen(value, new Intent())) {
            openScreen(1001);
        }
    }

    /** Starts a screen of the app by its class name, over the current task; false if it is not built in. */
    private boolean openScreen(String className, Intent intent) {
        intent.setClassName(this, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) == null) return false;
        startActivity(intent);
        return true;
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

    /** WorkManager (the help chat's uploads) starts on first use with its defaults. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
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
