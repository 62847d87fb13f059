/*
 * Gives BuyHardwareActivity a config_ecom document holding printer lists and checks what it shows.
 * Each printer is a map with keys n, p and l. The first test checks that n becomes the row's name
 * and that clicking the row starts an ACTION_VIEW intent for l. The second checks that the country
 * saved through LocalSave.saveCountrySettings decides which list is shown.
 */
package com.eldevio.pos.buy.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The hardware shop lists the printers of config/ecom (India its own list) and opens a printer's
 * link. Nothing in the tree starts it (the push handler's listener is missing), so it is started
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyHardwareActivityTest {

    @Test
    public void listsPrintersAndOpensOne() {
        FirebaseFirestore.restart();
        Map<String, Object> ecom = new HashMap<>();
        ecom.put("all_printer", Arrays.asList(
                map("n", "58mm Bluetooth printer", "p", "$49", "l", "https://shop.example.com/bt58"),
                map("n", "80mm network printer", "p", "$129", "l", "https://shop.example.com/lan80")));
        // The config is written before the activity is built, so the list is populated from it
        // during setup.
        Reff.config_ecom.w(ecom);

        BuyHardwareActivity activity = Robolectric.buildActivity(BuyHardwareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.buy_recycler_view);
        // Two entries in all_printer give two rows, and buy_view_f must be hidden once the list
        // has data.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.buy_view_f).getVisibility());
        // A RecyclerView creates child views only after measure and layout, so without these two
        // calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("58mm Bluetooth printer", ((TextView) first.findViewById(R.id.name)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened URI is exactly the l value of the first printer.
        assertEquals("https://shop.example.com/bt58", opened.getData().toString());
    }

    @Test
    public void indiaGetsItsOwnListAndOtherCountriesTheGeneralOne() {
        FirebaseFirestore.restart();
        Map<String, Object> ecom = new HashMap<>();
        // The India list has one entry and the general list two, so the row count alone shows
        // which list was used.
        ecom.put("in_printer", Arrays.asList(map("n", "58mm printer (India)", "p", "Rs 2999", "l", "https://shop.example.in/bt58")));
        ecom.put("all_printer", Arrays.asList(map("n", "58mm printer", "p", "$49", "l", "https://shop.example.com/bt58"),
                map("n", "80mm printer", "p", "$129", "l", "https://shop.example.com/lan80")));
        Reff.config_ecom.w(ecom);
        Context context = RuntimeEnvironment.getApplication();

        LocalSave.saveCountrySettings(context, "India", "+91", "in", "Rs", "INR");
        // With India saved, one row means in_printer was chosen.
        assertEquals(1, shopList().getAdapter().getItemCount());

        LocalSave.saveCountrySettings(context, "Kenya", "+254", "KE", "KSh", "KES");
        // With Kenya saved, two rows mean the general all_printer list was used.
        assertEquals(2, shopList().getAdapter().getItemCount());
    }

    /**
     * A fresh activity is built on each call, so the country saved just before is the one it sees
     * during setup; the store is not restarted between calls.
     */
    private static RecyclerView shopList() {
        BuyHardwareActivity activity = Robolectric.buildActivity(BuyHardwareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.buy_recycler_view);
    }
}
