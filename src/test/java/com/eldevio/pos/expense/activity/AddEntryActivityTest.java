/*
 * Follows one expense from the ledger screen into the store. After the store reset, sign-in,
 * selected business and billing lifecycle are set up, it clicks the ledger's add button and builds
 * AddEntryActivity from the captured intent. It then picks the first category row, types 120 and
 * saves. Finally it expects exactly one day document under the business's expenses and finds the
 * entry as the only field besides date: a map whose a is -120 and whose c is the first default
 * category name.
 */
package com.eldevio.pos.expense.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.BillingClientLifecycle;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.BillingClientState;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.BaseApplication;
import com.synevik.library.ViewIds;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Adding an expense from the ledger: ExpenseIncomeActivity's add button opens AddEntryActivity, which lists the expense categories (its tabs: Expense,
 * Income), tapping one opens the entry form headed Expense, and saving stores the amount as a negative entry of that category in the day's document.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEntryActivityTest {

    @Test
    public void addsAnExpense() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.remember(context);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // Map.of gives an immutable map, so a HashMap copy of it is what gets written.
        Reff.business.S("b1").w(new HashMap<>(Map.of("name", "Corner Shop", "owner", "u1")));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The billing lifecycle is put on the BillingClientState singleton before the ledger is
        // built, so it is in place when the activities start.
        BillingClientState.INSTANCE.setBillingClientLifecycle(
                BillingClientLifecycle.Companion.getInstance(RuntimeEnvironment.getApplication()));

        ExpenseIncomeActivity ledger = Robolectric.buildActivity(ExpenseIncomeActivity.class).setup().get();
        // addExpenseFromBottom comes from the library's ViewIds rather than from R.
        ledger.findViewById(ViewIds.addExpenseFromBottom).performClick();
        Intent started = shadowOf(ledger).getNextStartedActivity();
        assertEquals(AddEntryActivity.class.getName(), started.getComponent().getClassName());

        AddEntryActivity activity = Robolectric.buildActivity(AddEntryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Expense", tabs.getTabAt(0).getText().toString());
        assertEquals("Income", tabs.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.expense_category_list);
        list.measure(0, 0);
        // Laying the list out at 1000 by 2000 gives it rows, so row 0 has a view holder to click.
        list.layout(0, 0, 1000, 2000);
        // The first default category name is read from resources, for comparison with what the
        // saved entry records.
        String category = context.getResources().getStringArray(R.array.expense_default_categories)[0];
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a category is picked, the form heading is expected to read Expense.
        assertEquals("Expense", ((TextView) activity.findViewById(R.id.expense_text_w)).getText().toString());

        ((EditText) activity.findViewById(R.id.expense_amount_input)).setText("120");
        // expense_view_v saves the typed amount.
        activity.findViewById(R.id.expense_view_v).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A single day document is expected, since one entry was added on one day.
        QuerySnapshot days = Reff.getBusinessExpense("b1").l().getResult();
        assertEquals(1, days.size());
        DocumentSnapshot day = days.iterator().next();
        Map<String, Object> entry = null;
        // Every field except date is taken as an entry map; with one entry saved the loop leaves
        // it in entry, and with none entry stays null and the next line throws
        // NullPointerException.
        for (Map.Entry<String, Object> field : day.getData().entrySet()) {
            if (!field.getKey().equals("date")) {
                entry = (Map<String, Object>) field.getValue();
            }
        }
        // The 120 typed is expected back negated as -120, marking it an expense.
        assertEquals(-120.0, ((Number) entry.get("a")).doubleValue(), 0.001);
        assertEquals(category, entry.get("c"));
    }
}
