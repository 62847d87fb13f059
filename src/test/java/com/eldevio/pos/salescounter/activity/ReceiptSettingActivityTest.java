/*
 * Walks from the home screen to the receipt settings and back. A business and one cash receipt are
 * put in place through Reff. Home opens on the transactions tab, and a long press on the first
 * sale gives the receipt intent. The receipt's settings item then gives the settings intent. Each
 * intent is recorded rather than launched, so the test builds the next activity from it, and the
 * phone saved in settings must show when the receipt is built again.
 */
package com.eldevio.pos.salescounter.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The shop's phone, typed in the receipt settings opened from a receipt and saved, shows on the receipt. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptSettingActivityTest {

    @Test
    public void savedPhoneShowsOnTheReceipt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // The signed-in id u1 matches the owner field of the business map below.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        // One line of two Tea at 15.0 gives the 30.0 total and subtotal of the receipt.
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        Date now = new Date();
        // cAt and ts share one instant, and oId r1 matches the r1 given to S, so receipt and key
        // agree.
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "ts", new Timestamp(now), "items", items,
                "bill", "B-r1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home, the transactions tab, a long press on the sale: its receipt, then its settings.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Runs the main looper's pending tasks so home finishes loading before the tab changes.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.findViewById(R.id.recipe_rv_list);
        // Measuring and laying the list out over 1080 by 1920 makes it bind its rows, so position
        // 0 has a view holder for the long press.
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Robolectric records the intent instead of starting the activity, so the receipt is built
        // by hand from it.
        Intent openReceipt = shadowOf(home).getNextStartedActivity();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, openReceipt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu item goes straight to onOptionsItemSelected, so no options menu has to be
        // inflated.
        receipt.onOptionsItemSelected(new RoboMenuItem(R.id.receipt_menu_settings));
        Intent openSettings = shadowOf(receipt).getNextStartedActivity();
        assertEquals(ReceiptSettingActivity.class.getName(), openSettings.getComponent().getClassName());

        ReceiptSettingActivity settings = Robolectric.buildActivity(ReceiptSettingActivity.class, openSettings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Corner Shop", settings.binding.l0.getText().toString());
        // With no message saved, the shared receipt's message names the bill total.
        assertEquals("Total bill amount is #total", settings.binding.h0.getText().toString());
        // Sets 555-0101 on J, checks A0 and clicks w0; the finishing check below confirms the
        // click closed the screen.
        settings.binding.J.setText("555-0101");
        settings.binding.A0.setChecked(true);
        settings.binding.w0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());

        // The receipt opened again shows the phone.
        ReceiptActivity again = Robolectric.buildActivity(ReceiptActivity.class, openReceipt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = again.findViewById(R.id.receipt_business_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("555-0101", phone.getText().toString());
    }
}
