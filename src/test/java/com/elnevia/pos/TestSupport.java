package com.elnevia.pos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.fragment.MoreBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the tests share: the documents they seed, laying out a list off screen, the home screen's counter. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A document's fields from key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Lays the view out on a 1080 x 1920 screen, so a list binds its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Gives background work a moment, then runs the main looper 100 ms on. */
    public static void settle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Enters the value in the cart's open discount/tax/charge sheet and saves it. */
    public static void enterCharge(String value) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.charge_entry_value)).setText(value);
        sheet.findViewById(R.id.charge_entry_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the home screen on its counter tab; its controller goes to started, for the test's @After. */
    public static HomeBaseActivity startHomeOnCounter(List<ActivityController<?>> started) {
        ActivityController<HomeBaseActivity> homeScreen = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        started.add(homeScreen);
        HomeBaseActivity home = homeScreen.get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
        return home;
    }

    /** The counter grid's tile titled name, once the grid shows it (null if it never does). */
    public static View counterTile(HomeBaseActivity home, String name) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            settle();
            SalesBaseFragment counter = (SalesBaseFragment) home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_fragment_container);
            RecyclerView grid = counter == null || counter.getView() == null ? null
                    : counter.getView().findViewById(R.id.counter_items_recycler);
            if (grid != null) {
                layout(grid);
                // Items of an earlier test may stay in the app's static lists: pick ours by name.
                for (int c = 0; c < grid.getChildCount(); c++) {
                    TextView title = grid.getChildAt(c).findViewById(R.id.counter_tile_title);
                    if (title != null && name.contentEquals(title.getText())) {
                        return grid.getChildAt(c);
                    }
                }
            }
        }
        return null;
    }

    /** Opens the home screen's More tab and taps its tile of the given key (a menuItems entry). */
    public static void pressMoreTile(HomeBaseActivity home, String key) {
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        MoreBaseFragment more = (MoreBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        int at = more.menuItems.indexOf(key);
        assertTrue(key, at >= 0);
        RecyclerView grid = more.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(at).itemView.performClick();
    }
}
