/*
 * Opens the expense ledger for a signed-in owner whose business has one expense document for today
 * with two negative entries, then deletes the first shown row through its confirmation dialog. The
 * day list and each day's nested entry list are both RecyclerViews, so each must be measured and
 * laid out before its rows exist. The test does not assume a row order: the first row's category
 * decides which entry id must vanish and which must stay.
 */
package com.eldevio.pos.expense.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.BillingClientLifecycle;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.BillingClientState;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.BaseApplication;
import com.synevik.library.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** The expense ledger lists today's entries; a row's delete, once confirmed, removes just that entry from the day's document. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDeleteTest {

    @Test
    public void deletesAnExpenseEntry() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.remember(context);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        BillingClientState.INSTANCE.setBillingClientLifecycle(
                BillingClientLifecycle.Companion.getInstance(RuntimeEnvironment.getApplication()));
        // The day key is the current date written as eight digits of year, month and day.
        // Locale.US keeps those digits ASCII, so Long.parseLong accepts the same text for the date
        // field.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        Reff.getBusinessExpense("b1").document(day).set(map("date", Long.parseLong(day),
                "e1", map("a", -120.0, "c", "Rent"),
                "e2", map("a", -30.0, "c", "Tea")));

        ExpenseIncomeActivity ledger = Robolectric.buildActivity(ExpenseIncomeActivity.class).setup().get();
        idle();
        RecyclerView days = ledger.findViewById(ViewIds.recyclerView);
        days.measure(0, 0);
        // A RecyclerView creates no view holders until it has a laid-out size, so
        // findViewHolderForAdapterPosition would return null without this.
        days.layout(0, 0, 1080, 4000);
        // Position 0 is today, the only day seeded. Its nested entry list must be laid out on its
        // own before its two rows appear.
        RecyclerView entries = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expense_day_entries);
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 2000);
        assertEquals(2, entries.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = entries.findViewHolderForAdapterPosition(0);
        String category = ((TextView) row.itemView.findViewById(ViewIds.categoryText)).getText().toString();
        // If the first row shows Rent, e1 is the one deleted and e2 must survive; otherwise it is
        // the reverse.
        String deletedId = category.equals("Rent") ? "e1" : "e2";
        String keptId = category.equals("Rent") ? "e2" : "e1";

        assertEquals("Expense", ((TextView) row.itemView.findViewById(ViewIds.typeText)).getText().toString());

        row.itemView.findViewById(ViewIds.deleteLayout).performClick();
        idle();
        ArrayList<View> asked = new ArrayList<>();
        // The confirmation must show its message exactly once before the positive button is
        // pressed, and that press is what performs the delete.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(asked, "This entry will be deleted.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, asked.size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The kept entry is still present, which shows that only the tapped row's field was
        // removed, not the whole day document.
        Map<String, Object> stored = Reff.getBusinessExpense("b1").document(day).get().getResult().getData();
        assertFalse(stored.containsKey(deletedId));
        assertTrue(stored.containsKey(keptId));
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, so posted store callbacks and
     * click handlers finish before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
