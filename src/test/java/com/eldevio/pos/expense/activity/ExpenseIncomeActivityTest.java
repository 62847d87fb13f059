/*
 * Seeds today's expense document with an income of 500 and an expense of 120, plus an income of
 * 1000 ten days back. The first test reaches the ledger through the More tab's tile and starts it
 * from the captured intent. It then tears the ledger down and restarts home to read the refreshed
 * tile. The second test destroys the ledger, adds an entry to today's document, and expects the
 * destroyed ledger's net to stay where it was.
 */
package com.eldevio.pos.expense.activity;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.BillingClientLifecycle;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.BillingClientState;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.fragment.MoreBaseFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.BaseApplication;
import com.synevik.library.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The More tab's expense tile opens the ledger on the last seven days: income and expense entries of those days add up
 * to the net total, and a day outside the range is left out; back on the More tab, the tile shows that net.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseIncomeActivityTest {

    @Test
    public void moreTileShowsTheWeeksNetTotal() {
        seedCornerShopWeek();

        ActivityController<HomeBaseActivity> home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        idle();
        pressMoreTile(home.get(), "expense");
        // The tile is expected to start the ledger as a new screen. The intent captured here is
        // reused below, so the ledger starts exactly as the tile asked.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ExpenseIncomeActivity.class.getName(), started.getComponent().getClassName());
        // Pausing and stopping home mirrors it going to the background while the ledger is on top,
        // so the later restart runs home's resume path.
        home.pause().stop();

        ActivityController<ExpenseIncomeActivity> ledgerScreen = Robolectric.buildActivity(ExpenseIncomeActivity.class, started).setup();
        ExpenseIncomeActivity ledger = ledgerScreen.get();
        idle();
        // Only the last seven days count, so 500 - 120 = 380. If the ten-day-old income of 1000
        // were taken in, the net would be 1380.
        assertEquals(380.0, ledger.netBalance, 0.001);
        assertEquals(1, ledger.expenses.size());
        String income = ((TextView) ledger.findViewById(ViewIds.totalIncome)).getText().toString();
        String expense = ((TextView) ledger.findViewById(ViewIds.expenseTotal)).getText().toString();
        String net = ((TextView) ledger.findViewById(ViewIds.totalBalance)).getText().toString();
        // These checks use contains because the shown totals may carry currency or number
        // formatting; the text itself serves as the failure message.
        assertTrue(income, income.contains("500"));
        assertTrue(expense, expense.contains("120"));
        assertTrue(net, net.contains("380"));

        ledgerScreen.pause().stop().destroy();
        home.restart().resume();
        idle();
        MoreBaseFragment more = (MoreBaseFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        more.recyclerView.measure(0, 0);
        more.recyclerView.layout(0, 0, 1080, 4000);
        // The tile's adapter position is the index of the expense key in the fragment's menu list,
        // so that list's order is what locates it.
        TextView tile = more.recyclerView.findViewHolderForAdapterPosition(more.menuItems.indexOf("expense"))
                .itemView.findViewById(R.id.valueText);
        assertTrue(tile.getText().toString(), tile.getText().toString().contains("380"));
        home.pause().stop().destroy();
    }

    /** The ledger once closed no longer follows the store: a later entry leaves its totals alone. */
    @Test
    public void closedLedgerStopsFollowingTheStore() {
        seedCornerShopWeek();
        ActivityController<ExpenseIncomeActivity> ledgerScreen = Robolectric.buildActivity(ExpenseIncomeActivity.class).setup();
        idle();
        assertEquals(380.0, ledgerScreen.get().netBalance, 0.001);
        ledgerScreen.pause().stop().destroy();

        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        // Adds an income of 1000 to today's document. A ledger still listening would move its net
        // to 1380.
        Reff.getBusinessExpense("b1").document(today).update("e4", map("a", 1000.0, "c", "Sales"));
        idle();
        assertEquals(380.0, ledgerScreen.get().netBalance, 0.001);
    }

    /** The owner's business with an income of 500 and an expense of 120 today, and an income of 1000 ten days ago. */
    private static void seedCornerShopWeek() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.remember(context);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        BillingClientState.INSTANCE.setBillingClientLifecycle(
                BillingClientLifecycle.Companion.getInstance(RuntimeEnvironment.getApplication()));
        SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar day = Calendar.getInstance();
        String today = dayKey.format(day.getTime());
        Reff.getBusinessExpense("b1").document(today).set(map("date", Long.parseLong(today),
                "e1", map("a", -120.0, "c", "Rent"),
                "e2", map("a", 500.0, "c", "Sales")));
        // Ten days back lies outside the seven-day range, and the 380 assertions depend on that.
        day.add(Calendar.DATE, -10);
        String older = dayKey.format(day.getTime());
        Reff.getBusinessExpense("b1").document(older).set(map("date", Long.parseLong(older),
                "e3", map("a", 1000.0, "c", "Sales")));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
