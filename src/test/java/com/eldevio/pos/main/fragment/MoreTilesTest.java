/*
 * Checks two tiles of the More grid. The first is the cost-value tile, its total and the sheet it
 * opens; the second is the SMS tile, with its purchase and free-claim flows. openMore seeds
 * business b1 with one stocked item, opens HomeBaseActivity, waits for its balance and switches to
 * the More tab. tile() lays the grid out and returns the view holder for a menu key, and read()
 * settles until a Firestore task completes. Outcomes are checked in stored documents as well as on
 * screen.
 */
package com.eldevio.pos.main.fragment;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.activity.PaymentActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** The More grid's value and SMS tiles (HomeStatsAdapter). */
@RunWith(RobolectricTestRunner.class)
public class MoreTilesTest {

    /** The cost value tile shows the stock's cost total and opens a sheet listing the stocked variant. */
    @Test
    public void costValueSheetListsStockedVariants() throws Exception {
        MoreBaseFragment more = openMore();
        RecyclerView.ViewHolder tile = tile(more, "costPrice");
        // Cost 8.0 times a stock of 10 gives 80, so the tile text must contain 80.
        assertTrue(((TextView) tile.itemView.findViewById(R.id.valueText)).getText().toString().contains("80"));
        tile.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.priceList);
        // layout(list) runs before the child count is read. With a single stocked variant, exactly
        // one row is expected, and it also shows 80.
        layout(list);
        assertEquals(1, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.priceRowValue)).getText().toString().contains("80"));
    }

    /** Buying a pack stays unpaid (nothing credited); the free claim credits what addSMSBalance gives. */
    @Test
    public void smsPackStaysUnpaidAndFreeClaimCredits() throws Exception {
        MoreBaseFragment more = openMore();
        tile(more, "sms").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioButton) sheet.findViewById(R.id.plan1)).setChecked(true);
        sheet.findViewById(R.id.buyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(more.getActivity()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        // The payment screen is built from the recorded intent and settled so that its writes
        // land. The intent's id extra names the transaction document under b1.
        Robolectric.buildActivity(PaymentActivity.class, started).setup();
        settle();
        DocumentSnapshot pending = read(Reff.getBusinessTransactions("b1").document(started.getStringExtra("id")).get());
        assertEquals("pending", pending.getString("status"));
        // DocumentSnapshot.get treats the dots in sms.left as a field path. A null result means
        // the purchase wrote no nested left count.
        assertEquals(null, read(Reff.business.document("b1").get()).get("sms.left"));

        tile(more, "sms").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile is clicked again to open a fresh sheet, and its claim button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.claimFreeButton).performClick();
        settle();
        DocumentSnapshot business = read(Reff.business.document("b1").get());
        // The claim must leave 50 in sms.left. The value is read as a Number, so a stored int or
        // long both pass.
        assertEquals(50L, ((Number) business.get("sms.left")).longValue());
        // Once claimed, the sheet no longer offers the claim.
        tile(more, "sms").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only GONE passes; a button that is merely INVISIBLE fails.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.claimFreeButton).getVisibility());
    }

    /**
     * Item i1 has a single variant v1 with price 12.5 and cost 8.0, and its stocks map gives v1 a
     * count of 10. That yields the cost total of 80.
     */
    private static MoreBaseFragment openMore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "cost", 8.0, "u", true)),
                "stocks", map("v1", 10)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Waits up to 50 settle() rounds for getBalanceAmount() to leave 0. After 50 rounds it
        // moves on, even if the balance is still 0.
        for (int i = 0; i < 50 && home.getBalanceAmount() == 0; i++) {
            settle();
        }
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        return (MoreBaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /**
     * Finds a tile by its menu key and asserts that the key is present. It lays the grid out at
     * 1080 by 6000 pixels so that far rows get bound, then returns the view holder at that index.
     */
    private static RecyclerView.ViewHolder tile(MoreBaseFragment more, String key) {
        int at = more.menuItems.indexOf(key);
        assertTrue(key, at >= 0);
        RecyclerView grid = more.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(at);
        assertNotNull(tile);
        return tile;
    }

    /**
     * Settles up to 50 rounds while the task is incomplete, then returns getResult() whether or
     * not the task has completed.
     */
    private static <T> T read(Task<T> task) throws Exception {
        for (int i = 0; i < 50 && !task.isComplete(); i++) {
            settle();
        }
        return task.getResult();
    }
}
