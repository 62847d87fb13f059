/*
 * Tests ReportListFragment in two ways. In the first, the fragment is hosted alone in a plain
 * AppCompatActivity and given item summaries directly; its CSV export is read back from the file
 * the FileActionDialog holds. In the second, the full home screen runs against seeded Firestore
 * items: the test waits for StateValue.lowStock to fill, opens the reports tab, opens the
 * low-stock list from it and checks that list's single row.
 */
package com.eldevio.pos.report.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.TestSupport;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.model.A2;
import com.eldevio.pos.common.model.ItemVariant;
import com.synevik.library.StockIds;
import com.synevik.library.dt5;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The report lists: top stocks export their rows to a CSV file offered in the file dialog, and the
 * dashboard's low-stock card lists the items at or under their stock alert.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportListFragmentTest {

    @Test
    public void topStocksExportToCsv() throws Exception {
        Map<String, A2> items = new HashMap<>();
        // Totals follow price × quantity: Tea Large 2.5 × 4 = 10 and Cake 4.0 × 1 = 4. Tea sells
        // the larger quantity, so it comes first.
        items.put("tea__v1", sold("Tea", "Large", 2.5, 4));
        items.put("cake__v1", sold("Cake, plain", "", 4.0, 1));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // The second argument is what the CSV's first row shows after "DATE,".
        ReportListFragment list = ReportListFragment.newInstance("topStocks", "17 Dec 2026");
        list.setItemSummaries(items);
        // commitNow attaches the fragment synchronously, so the adapter already holds both
        // summaries when it is counted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertEquals(2, list.stockAdapter.getItemCount());

        // The export shows the file dialog through the fragment manager; idling lets that
        // transaction complete before the search below.
        list.exportCsv("topStocks");
        shadowOf(Looper.getMainLooper()).idle();

        FileActionDialog dialog = null;
        // Keeps the last FileActionDialog found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileActionDialog) {
                dialog = (FileActionDialog) f;
            }
        }
        assertNotNull(dialog);
        File csv = dialog.file;
        assertEquals(true, csv.getName().startsWith("TopStocks") && csv.getName().endsWith(".csv"));
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals("DATE,17 Dec 2026", lines.get(0));
        assertEquals("Item Name,Qty,Total", lines.get(1));
        // Two header rows plus one row for each of the two items.
        assertEquals(4, lines.size());
        // Rows follow the list's order (by quantity); a cell holding a comma is quoted.
        assertEquals(true, lines.get(2).startsWith("Tea Large,4.0,10"));
        // The name and its empty variant are joined with a space, giving "Cake, plain ". The comma
        // forces quotes, and quantities print as doubles such as 1.0.
        assertEquals(true, lines.get(3).startsWith("\"Cake, plain \",1.0,4"));
    }

    @Test
    public void lowStockCardListsTheLowItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Tea is sold in decimal quantities (f).
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "drinks", "f", true,
                "price_unit", Collections.singletonList(map("id", "v1", "f", 2.5, "sa", 5.0, "u", true))));
        // Cake is expected to stay off the low-stock list, leaving Tea as its only entry.
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Cake", "catId", "food",
                "price_unit", Collections.singletonList(map("id", "v1", "s", 40, "sa", 5.0, "u", true))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // The home screen sorts the items out (low stock among them) on a coroutine.
        for (int i = 0; i < 50 && StateValue.lowStock.isEmpty(); i++) {
            // Polls up to 50 times at 100 ms until the home screen has filled StateValue.lowStock.
            // Opening the reports tab earlier could show an empty card.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        View reports = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        // This click is expected to add a ReportListFragment tagged "ReportListFragment", looked
        // up next.
        reports.findViewById(dt5.c0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ReportListFragment list = (ReportListFragment) home.getSupportFragmentManager().findFragmentByTag("ReportListFragment");
        // Display keys join item id and variant id with "__".
        assertEquals("i1__v1", list.displayKeys.get(0));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        // Lays out the list so getChildAt(0) returns a row.
        TestSupport.layout(list.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // Tea is stored with f set to true, and its name is expected to carry the "(decimal
        // quantity)" suffix after two spaces.
        assertEquals("Tea  (decimal quantity)", ((TextView) list.recyclerView.getChildAt(0)
                .findViewById(StockIds.stockName)).getText().toString());
    }

    /**
     * Builds a summary from an ItemVariant with the given name, variant name and price, plus the
     * sold quantity.
     */
    private static A2 sold(String name, String variant, double price, double qty) {
        ItemVariant v = new ItemVariant();
        v.setItemName(name);
        v.setVName(variant);
        v.setPrice(price);
        A2 a2 = new A2();
        a2.setItemVariant(v);
        a2.setQty(qty);
        return a2;
    }
}
