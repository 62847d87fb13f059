package com.elnevia.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Basic;
import com.eldevio.pos.common.model.Users;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.onesignal.OneSignal;
import com.synevik.stubserver.RestStubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric from its launcher activity, follows each activity it starts,
 * prints them and saves a screenshot of the last one to target/screenshot.png. Not part of the
 * test suite: run it with the README's start command.
 *
 * <p>Settings (system properties): pos.auth.uid / pos.auth.email / pos.auth.name sign the
 * sign-in stand-in's user in (unset: signed out) and put the user's record into the store, as
 * sign-in leaves it; pos.lang saves a language before the start;
 * pos.business saves a selected business and puts a business of that id, owned by the user,
 * into the stand-in store; pos.pick taps that entry (a language code, or a business name) in
 * a picker on screen; pos.push.data (a JSON object) is the data of a push notification that the
 * user opens on the last screen reached. The manifest's content providers are created first, as
 * the host creates them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        RestStubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        seed(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = follow(next, null);
        // A moment later the user taps the notification that pos.push.data gives, on the screen reached.
        for (int i = 0; i < 20 && !System.getProperty("pos.push.data", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        if (OneSignal.openFromSetting()) {
            System.out.println("notification opened: " + System.getProperty("pos.push.data"));
            activity = follow(waitForNextActivity(activity), activity);
        }
        screenshot(activity, new File(System.getProperty("pos.screenshot", "target/screenshot.png")));
    }

    /** Starts each activity in turn from next, as long as each starts another; answers the last one. */
    private static Activity follow(Intent next, Activity activity) throws Exception {
        for (int i = 0; i < MAX_SCREENS && next != null && next.getComponent() != null; i++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            // not made visible: the splash keeps itself on screen, which a visible window would
            // lay out again and again
            activity = controller.create().start().postCreate(null).resume().get();
            System.out.println("activity: " + activity.getClass().getName());
            shadowOf(Looper.getMainLooper()).idle();
            pickFromList(System.getProperty("pos.pick", ""));
            next = waitForNextActivity(activity);
        }
        if (next != null && next.getComponent() == null && next.getData() != null) {
            System.out.println("opened: " + next.getAction() + " " + next.getData());
        }
        return activity;
    }

    /**
     * Creates the manifest's content providers, as the host does when the app's process starts
     * (the help SDK's SyneVikInitProvider among them); Robolectric leaves that to the runner.
     */
    public static void createProviders(android.app.Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // FileProvider keeps the folders it found in a static cache, which Robolectric carries from
        // one test's app to the next (each with its own folders): it finds them again when used.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void seed(android.app.Application app) throws Exception {
        String lang = System.getProperty("pos.lang", "");
        if (!lang.isEmpty()) {
            LocalSave.saveLangCode(app, lang);
        }
        String business = System.getProperty("pos.business", "");
        String uid = System.getProperty("pos.auth.uid", "");
        if (!uid.isEmpty()) {
            // The user's record, as sign-in (LandingBaseV2Activity) leaves it.
            com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            Users record = new Users();
            record.setcAt();
            record.setoId(uid);
            record.setEmail(user.getEmail());
            record.setuAt();
            record.setName(user.getDisplayName());
            record.setLastLoginDeviceId(LocalSave.getLoginDeviceId(app));
            waitFor(FirebaseFirestore.getInstance().collection("users").document(uid).set(record.getChild(), SetOptions.merge()));
        }
        if (!business.isEmpty() && !uid.isEmpty()) {
            // As onboarding writes them: the business's oId is its own id, the owner is the user.
            Map<String, Object> doc = new HashMap<>();
            doc.put("name", "Demo Store");
            doc.put("oId", business);
            doc.put("ownerId", uid);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            waitFor(db.collection("business").document(business).set(doc));
            Map<String, Object> link = new HashMap<>();
            link.put("uat", FieldValue.serverTimestamp());
            link.put("oId", business);
            link.put("role", "owner");
            waitFor(db.collection("users").document(uid).collection("business").document(business).set(link));
            LocalSave.saveSelectedBusinessId(app, business);
            // as sign-in leaves it on the device (SaveBasicCallback)
            Task<com.google.firebase.firestore.DocumentSnapshot> basic = db.document("config/basic").get();
            waitFor(basic);
            LocalSave.saveBasic(app, basic.getResult().toObject(Basic.class));
        }
    }

    /** Tasks.await can't be called on the main thread, which a Robolectric test runs on. */
    private static void waitFor(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 50 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the main looper and the stand-ins' background work run until an activity is started. */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Taps, in the list dialog on screen (the language or business picker), the entry that shows
     * this language's name or this text, as a person would.
     */
    private static void pickFromList(String pick) {
        if (pick.isEmpty() || !(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        if (!dialog.isShowing() || list == null) {
            return;
        }
        Locale locale = new Locale(pick);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String entry = String.valueOf(list.getAdapter().getItem(i));
            if (entry.equalsIgnoreCase(locale.getDisplayLanguage(locale)) || entry.equalsIgnoreCase(pick)) {
                System.out.println("picked: " + entry);
                list.performItemClick(null, i, i);
                return;
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
