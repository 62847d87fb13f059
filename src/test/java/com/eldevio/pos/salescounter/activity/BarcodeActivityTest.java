package com.eldevio.pos.salescounter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A code read by a scanner on the barcode screen puts its item into the sale, which the screen then lists. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

    @Test
    public void scannedCodeAddsTheItemToTheSale() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        Map<String, Object> variant = map("id", "v1", "uId", "v1", "itemId", "i1", "itemName", "Tea",
                "price", 10.0, "barcode", "8901");
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "drinks", "barcode", "8901",
                "price_unit", Collections.singletonList(variant)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The home screen loads the business and its items; the scanner screen opens over it.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class,
                new Intent(home, BarcodeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        for (int keyCode : new int[] {KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER}) {
            scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }

        // The lookup runs on a background dispatcher and hands the result back to the main thread.
        Sale sale = null;
        for (int i = 0; i < 100 && (sale == null || sale.state.getItems().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sale = scanner.saleViewModel.i().getValue();
        }
        assertNotNull(sale);
        assertEquals(1, sale.state.getItems().size());
        assertEquals("v1", sale.state.getItems().get(0).getVariantId());
        // The sale's list and the done button show once it has an item.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scanner.findViewById(com.elnevia.cjbem.pos.R.id.barcode_done).getVisibility());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
