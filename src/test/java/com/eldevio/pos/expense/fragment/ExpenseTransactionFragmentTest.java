/*
 * Hosts the expense entry fragment in a plain activity, fills its amount field and presses its
 * save view. Each test then reads the business's expense documents back to check the stored entry.
 * A day document holds a date field beside one field per entry, so the entry is found as the field
 * not named date. The sign of the stored amount follows the form type: negative for an expense,
 * positive for an income.
 */
package com.eldevio.pos.expense.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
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
 * The entry form of an expense, hosted as AddEntryActivity hosts it once a category is picked:
 * saving stores the amount as a negative entry of that category in the day's expense document; an income is stored as
 * a positive one, and a zero amount is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTransactionFragmentTest {

    @Test
    public void savesAnExpense() {
        AppCompatActivity host = openForm("expense", "Rent");

        ((EditText) host.findViewById(R.id.expense_amount_input)).setText("250");
        ((EditText) host.findViewById(R.id.expense_input_U)).setText("March");
        host.findViewById(R.id.expense_view_v).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A single save must produce exactly one day document.
        QuerySnapshot days = Reff.getBusinessExpense("b1").l().getResult();
        assertEquals(1, days.size());
        DocumentSnapshot day = days.iterator().next();
        Map<String, Object> entry = null;
        // The test does not know the entry's key, so it takes the field other than date. With one
        // entry, the loop ends on exactly that one.
        for (Map.Entry<String, Object> field : day.getData().entrySet()) {
            if (!field.getKey().equals("date")) {
                entry = (Map<String, Object>) field.getValue();
            }
        }
        // An expense of 250 is stored as -250. The category is stored under c, and the note typed
        // into the second field is stored under n.
        assertEquals(-250.0, ((Number) entry.get("a")).doubleValue(), 0.001);
        assertEquals("Rent", entry.get("c"));
        assertEquals("March", entry.get("n"));
        // A successful save finishes the host activity; the zero-amount test below checks the
        // opposite.
        assertTrue(host.isFinishing());
    }

    @Test
    public void refusesAZeroAmountAndSavesAnIncomeAsPositive() {
        AppCompatActivity host = openForm("income", "Sales");

        ((EditText) host.findViewById(R.id.expense_amount_input)).setText("0");
        host.findViewById(R.id.expense_view_v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A zero amount writes nothing and keeps the form open. This count relies on the store
        // holding no expense documents left over from an earlier test.
        assertEquals(0, Reff.getBusinessExpense("b1").l().getResult().size());
        assertFalse(host.isFinishing());

        ((EditText) host.findViewById(R.id.expense_amount_input)).setText("250");
        // The same open form accepts a second save once the amount is nonzero, and the income of
        // 250 is stored as +250.
        host.findViewById(R.id.expense_view_v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentSnapshot day = Reff.getBusinessExpense("b1").l().getResult().iterator().next();
        Map<String, Object> entry = null;
        for (Map.Entry<String, Object> field : day.getData().entrySet()) {
            if (!field.getKey().equals("date")) {
                entry = (Map<String, Object>) field.getValue();
            }
        }
        assertEquals(250.0, ((Number) entry.get("a")).doubleValue(), 0.001);
        assertEquals("Sales", entry.get("c"));
    }

    /** The expense form of the given type and category, in a plain activity, for a signed-in owner's business. */
    private static AppCompatActivity openForm(String type, String category) {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(new HashMap<>(Map.of("name", "Corner Shop", "owner", "u1")));
        LocalSave.saveSelectedBusinessId(context, "b1");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container takes the fragment_container id because the fragment is added into that id
        // below.
        container.setId(R.id.fragment_container);
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, so its views can be found right after
        // openForm returns. A plain commit would leave them missing until the looper ran.
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, ExpenseTransactionFragment.newInstance(type, category))
                .commitNow();
        return host;
    }
}
