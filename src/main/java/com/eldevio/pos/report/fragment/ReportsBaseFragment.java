/*
 * Builds a sales report dashboard that queries Firestore for one day or a date range, tallies the
 * returned bill entries and item lines, and writes totals, biggest values and top performers into
 * views of the inflated layout. Date state lives in startCalendar, endCalendar and the singleDate
 * flag; most date changes go through updateDateLabel, which relabels the header and calls
 * refreshReport, and that picks a single-day or range load and, through isPosMode, either the
 * A1/A2 collections or the Sf collections. A non-empty sales result goes to processSales, which
 * rebuilds billsById, modeTotals, tableOrders and the shared StateValue tallies and then starts
 * the expense query. Item lines load afterwards, and processItemSales looks their bills up in
 * billsById, so it relies on processSales having run first. Stock panels read StateValue
 * collections this class does not fill, and taps open detail fragments in the dt5.Q container
 * through fragmentManager.
 */
package com.eldevio.pos.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.synevik.library.a23;
import com.google.android.gms.tasks.Task;
import com.synevik.library.dt5;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.np5;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.rw5;
import com.synevik.library.su5;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.Continuation;
import com.eldevio.pos.common.fragment.DateSelectorFragment;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.model.A1;
import com.eldevio.pos.common.model.A2;
import com.eldevio.pos.common.model.A2Category;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.ExpenseEntry;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.ReportShare;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.expense.activity.ExpenseIncomeActivity;
import com.eldevio.pos.report.ReportShareActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportsBaseFragment extends Fragment implements DateSelectorFragment.VFineDateRangeListener {

    /**
     * Static, so it is shared by every instance. processItemSales clears it, showTopItem refills
     * it grouped by category oId, and openReportList hands the same map to ReportListFragment, so
     * the list shows whatever the most recent item load built.
     */
    public static Map<String, A2Category> categoryMap = new HashMap<>();
    /**
     * Lower bound of a range report. In single-day mode only endCalendar is queried and labelled.
     * setDateRange and setSingleDate replace these objects with the caller's instances instead of
     * copying their values.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Captured once at construction and never moved. onNextDayClick and updateDateLabel compare
     * its year, month and day against endCalendar, so a fragment kept past midnight still treats
     * its creation day as today.
     */
    public Calendar todayCalendar;
    public boolean loaded;
    public View rootView;
    /**
     * Payment mode to the summed totals of that mode's bills in the current load; processSales
     * clears and rebuilds it on each sales result.
     */
    public Map<String, Double> modeTotals;
    /**
     * Table name to the bills served at that table. Only bills with a non-empty table name get an
     * entry, and each list holds at least one bill.
     */
    public Map<String, List<A1>> tableOrders;
    /**
     * Key of the smallest entry in StateValue.lowStock, in the form itemId__variantId, which
     * showLowStock splits on the double underscore.
     */
    public String lowStockKey;
    /**
     * Smallest low-stock value seen so far. Zero means nothing picked yet, so showLowStock's
     * search treats a zero as unset rather than as a real value.
     */
    public float lowStockValue;
    public boolean ranged;
    /**
     * Comes from the is_today argument and defaults to true; applyDateArgs passes it to
     * updateDateLabel, so true turns a start/end argument pair into a single-day report on the end
     * date.
     */
    public boolean isToday;
    /**
     * True when the report covers only endCalendar's day. updateDateLabel sets it, and
     * refreshReport and getPeriodType branch on it.
     */
    public boolean singleDate;
    /**
     * Bill key to the object parseBill built for it. processSales replaces it on each load, and
     * processItemSales uses it to attach each item line to its bill.
     */
    public Map<String, A1> billsById;
    /**
     * yyyyMMdd strings from the fragment arguments. applyDateArgs parses them; when both are empty
     * it starts a single-day report instead.
     */
    public String startDate;
    public String endDate;
    /**
     * The activity's support FragmentManager, assigned in onCreateView. Every open* helper and
     * showDateSelector begin transactions on it, so they must not run before the view is created.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Points at the fragment most recently built by newInstance; a later newInstance call
     * overwrites it.
     */
    public static ReportsBaseFragment instance;
    /**
     * Item key to the accumulated A2 for that key across the loaded item lines. processItemSales
     * rebuilds it, and openStockList passes it on for the topStocks list.
     */
    public final Map<String, A2> itemSummaries = new HashMap<>();
    public final Map<String, String> labelMap = new HashMap<>();
    /**
     * Set to true by updateDateLabel whenever it writes a start - end range label.
     */
    public boolean customRangeShown = false;
    /**
     * True only when the current business has an sfId and the rw5.b string resource reads enabled;
     * setupBusinessUi also shows or hides dt5.o1 to match.
     */
    public boolean sfEnabled = false;
    /**
     * Selects the data source: true queries getBusinessA1 and getBusinessA2, false queries the Sf
     * report collections. onCreate overwrites it from is_pos, and refreshReport overwrites it on
     * each refresh.
     */
    public boolean isPosMode = true;

    /**
     * Sets defaults for a fragment created without arguments: all three calendars start at the
     * current moment and the report defaults to today.
     */
    public ReportsBaseFragment() {
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();
        loaded = false;
        modeTotals = new HashMap<>();
        tableOrders = new HashMap<>();
        lowStockKey = "";
        lowStockValue = 0;
        isToday = true;
        billsById = new HashMap<>();
    }

    /**
     * Stores the yyyyMMdd date strings and the two flags in the argument Bundle, which onCreate
     * reads back. Going through arguments lets the system restore them when it recreates the
     * fragment.
     */
    public static ReportsBaseFragment newInstance(String startDate, String endDate, boolean isPos, boolean isToday) {
        instance = new ReportsBaseFragment();
        Bundle args = new Bundle();
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        args.putBoolean("is_pos", isPos);
        args.putBoolean("is_today", isToday);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Returns the entries as a new list sorted by A2 quantity, largest first. The map itself is
     * not reordered, and entries with equal quantities can come out in any order.
     */
    public static <K, V extends Comparable<? super V>> List<Map.Entry<K, A2>> sortItemsByQty(Map<K, A2> map) {

        List<Map.Entry<K, A2>> list = new ArrayList<>(map.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<K, A2>>() {

            @Override
            public int compare(Map.Entry<K, A2> o1, Map.Entry<K, A2> o2) {

                // The arguments are swapped, o2 before o1, which is what makes the order
                // descending. For quantities 3, 7 and 5 the list comes out 7, 5, 3.
                return Double.compare(o2.getValue().getQty(), o1.getValue().getQty());
            }
        });

        return list;
    }

    /**
     * Orders stock rows by value, largest first, by comparing row2 against row1;
     * showRemainingStocks uses it so index 0 holds the item with the most stock.
     */
    public static int compareStockRows(RemainingStocksReportFragment.StockRow row1,
                                       RemainingStocksReportFragment.StockRow row2) {

        return Double.compare(row2.value, row1.value);
    }

    /**
     * When the expense query returned documents, the breakdown is computed and shown. Otherwise
     * dt5.H0 shows the rw5.w text.
     */
    private void showExpensesOrEmpty(double revenue, QuerySnapshot value) {

        if (!value.isEmpty()) {

            applyExpenseBreakdown(value, revenue);

        } else {

            // getString needs an attached context. The query can finish after the fragment has
            // been detached, and then the method returns without touching the views.
            if (getContext() == null) {
                return;
            }

            TextView expenseText = (TextView) rootView
                    .findViewById(dt5.H0);
            expenseText.setText(getString(rw5.w));
        }
    }

    /**
     * Moves the single-day report back one day. Subscribe.checkReportLimit gets a null start and
     * the new end; when it refuses, the step is undone so endCalendar keeps the last allowed day.
     */
    private void onPreviousDayClick(View v) {

        endCalendar.add(Calendar.DATE, -1);

        if (Subscribe.checkReportLimit(null, endCalendar, getActivity())) {

            updateDateLabel(true);

        } else {

            // Undoes the decrement from above. Without it endCalendar would sit on a refused day,
            // and the next refresh would query it anyway.
            endCalendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * Opens the Top Category list only when the last item load produced at least one category;
     * otherwise it shows a List Empty toast. The header text is passed along as the date label.
     */
    private void onTopCategoryClick(View v) {

        if (categoryMap.size() > 0) {

            openReportList("Top Category",
                    ((TextView) rootView.findViewById(dt5.o)).getText());

        } else {

            Toast.makeText(getActivity(), "List Empty",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Opens the ranked table list only when tableOrders has entries; the same empty toast appears
     * otherwise.
     */
    private void onTopTablesClick(View v) {

        if (tableOrders.size() > 0) {

            openTopTables();

        } else {

            Toast.makeText(getActivity(), "List Empty",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * The getActivity check covers taps that land after the fragment has been detached. The list
     * opens only when StateValue.lowStock has entries.
     */
    private void onLowStockClick(View v) {

        if (getActivity() != null) {

            if (StateValue.lowStock.size() > 0) {

                openStockList("Low Stock",
                        ((TextView) rootView.findViewById(dt5.o)).getText());

            } else {

                Toast.makeText(getActivity(), "List Empty",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Works like the low-stock handler, but it checks StateValue.expiredStock and opens the
     * Expired Stock list.
     */
    private void onExpiredStockClick(View v) {

        if (getActivity() != null) {

            if (StateValue.expiredStock.size() > 0) {

                openStockList("Expired Stock",
                        ((TextView) rootView.findViewById(dt5.o)).getText());

            } else {

                Toast.makeText(getActivity(), "List Empty",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Checks StateValue.customersList, which processSales rebuilds from the bills' customer ids,
     * and opens the customer list when it has entries.
     */
    private void onCustomerClick(View v) {

        if (getActivity() != null) {

            if (StateValue.customersList.size() > 0) {

                openStockList("customer",
                        ((TextView) rootView.findViewById(dt5.o)).getText());

            } else {

                Toast.makeText(getActivity(), "List Empty",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Uses billsById to decide whether any sales were loaded, then opens the topStocks list, which
     * openStockList fills from itemSummaries.
     */
    private void onTopStocksClick(View v) {

        if (getActivity() != null) {

            if (billsById.size() > 0) {

                openStockList("topStocks",
                        ((TextView) rootView.findViewById(dt5.o)).getText());

            } else {

                Toast.makeText(getActivity(), "List Empty",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Opens the Low Ingredient list only when the computed total is above zero; otherwise it shows
     * the empty toast.
     */
    private void onLowIngredientClick(View v) {

        if (getActivity() != null) {

            int totalIngredients =
                    StateValue.expiredIngredient.size() + StateValue.expiredIngredient.size();

            if (totalIngredients > 0) {

                openStockList("Low Ingredient",
                        ((TextView) rootView.findViewById(dt5.o)).getText());

            } else {

                Toast.makeText(getActivity(), "List Empty",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Moves the report forward one day unless endCalendar is already on todayCalendar's day, so
     * the date can never pass today. Comparing year, month and day ignores the time of day.
     */
    private void onNextDayClick(View v) {

        if (todayCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR)
                || todayCalendar.get(Calendar.MONTH) != endCalendar.get(Calendar.MONTH)
                || todayCalendar.get(Calendar.DATE) != endCalendar.get(Calendar.DATE)) {

            endCalendar.add(Calendar.DATE, 1);
            updateDateLabel(true);
        }
    }

    /**
     * Passes both bounds as epoch milliseconds under c1 and c2, together with the singleDate flag,
     * so the expense screen can cover the same period.
     */
    private void onExpenseClick(View v) {

        Intent i = new Intent(getActivity(), ExpenseIncomeActivity.class);

        i.putExtra("c1", startCalendar.getTimeInMillis());
        i.putExtra("c2", endCalendar.getTimeInMillis());
        i.putExtra("singleDate", singleDate);

        startActivity(i);
    }

    /**
     * Handles a single-day Sf result. With documents it switches to the report body, tallies the
     * sales and then loads item lines for the same day key. With none it shows the empty panel.
     * The L0 view is hidden in both cases.
     */
    private void updateSalesViews(boolean o, long Id, QuerySnapshot documentSnapshots) {

        if (!documentSnapshots.isEmpty()) {

            rootView.findViewById(dt5.l0)
                    .setVisibility(View.GONE);
            rootView.findViewById(dt5.f0)
                    .setVisibility(View.VISIBLE);

            processSales(documentSnapshots.getDocuments(), o);
            // Runs after processSales so that billsById is filled when processItemSales looks up
            // each item line's bill.
            loadSfItems(Id);

        } else {

            rootView.findViewById(dt5.f0)
                    .setVisibility(View.GONE);
            rootView.findViewById(dt5.l0)
                    .setVisibility(View.VISIBLE);
        }

        rootView.findViewById(dt5.L0)
                .setVisibility(View.GONE);
    }

    /**
     * Picks the top customer's display text in order: a non-empty name, then phoneCode followed by
     * number, then number alone, and finally the document id. A missing document also falls back
     * to the id, so the view is never left holding the previous customer.
     */
    private void showCustomerName(DocumentSnapshot snapshot) {

        if (snapshot.exists()) {

            if (snapshot.getString("name") != null && !snapshot.getString("name").isEmpty()) {

                ((TextView) rootView.findViewById(dt5.M1))
                        .setText(snapshot.getString("name"));

            } else {

                if (snapshot.getString("number") != null) {

                    String name;

                    if (snapshot.getString("phoneCode") != null) {

                        name = snapshot.getString("phoneCode") + snapshot.getString("number");

                    } else {

                        name = snapshot.getString("number");
                    }

                    ((TextView) rootView.findViewById(dt5.M1))
                            .setText(name);

                } else {

                    ((TextView) rootView.findViewById(dt5.M1))
                            .setText(snapshot.getId());
                }
            }

        } else {

            ((TextView) rootView.findViewById(dt5.M1))
                    .setText(snapshot.getId());
        }
    }

    /**
     * Does the same as showExpensesOrEmpty. Instead of checking the context first, it wraps the
     * empty-case view update in a try and drops any exception, for example when getString runs
     * after the fragment is detached.
     */
    private void showExpensesOrEmptyQuietly(double revenue, QuerySnapshot value) {

        if (!value.isEmpty()) {

            applyExpenseBreakdown(value, revenue);
            return;
        }

        try {

            TextView expenseText = (TextView) rootView
                    .findViewById(dt5.H0);
            expenseText.setText(getString(rw5.w));

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds an A1 from one bill map whose fields use short keys. Only keys that are present are
     * copied, so missing fields keep A1's defaults. A null entry returns null, and processSales
     * then records null for that key.
     */
    public final A1 parseBill(Object entryValue, String billId) {

        if (entryValue == null) {
            return null;
        }

        A1 bill = new A1();
        // Unchecked cast. A value that is not a Map throws ClassCastException here, and that
        // exception is not caught inside this method.
        Map<String, Object> billData = (Map<String, Object>) entryValue;

        if (billData.containsKey("b")) {
            bill.setBy(billData.get("b").toString());
        }

        if (billData.containsKey("r")) {
            bill.setBillNumber(billData.get("r").toString());
        }

        // The value under h must be a Firestore Timestamp; any other type throws
        // ClassCastException.
        if (billData.containsKey("h")) {
            bill.setcAt((Timestamp) billData.get("h"));
        }

        if (billData.containsKey("m")) {
            bill.setMode(billData.get("m").toString());
        }

        if (billData.containsKey("c")) {
            bill.setCustomerId(billData.get("c").toString());
        }

        if (billData.containsKey("tn")) {
            bill.setTableId(billData.get("tn").toString());
        }

        if (billId != null) {
            bill.setReceiptId(billId);
        }

        // Numbers are read through toString and parsed, so both whole and decimal stored values
        // work: a stored 120 becomes 120.0. Text that is not a number throws
        // NumberFormatException.
        if (billData.containsKey("tl")) {
            bill.setTotal(Double.parseDouble(billData.get("tl").toString()));
        }

        if (billData.containsKey("p")) {
            bill.setProfit(Double.parseDouble(billData.get("p").toString()));
        }

        if (billData.containsKey("d")) {
            bill.setDiscount(Double.parseDouble(billData.get("d").toString()));
        }

        if (billData.containsKey("t")) {
            bill.setTax(Double.parseDouble(billData.get("t").toString()));
        }

        // The same tn value fills both the table id above and the table name here. An absent key
        // sets the name to null explicitly, and processSales uses that to skip table tallies.
        if (billData.containsKey("tn")) {
            bill.setTableName(billData.get("tn").toString());
        } else {
            bill.setTableName(null);
        }

        return bill;
    }

    /**
     * Loads expense documents for the current range and passes the result, along with the sales
     * revenue, to showExpensesOrEmpty. Only a success listener is attached.
     */
    public final void loadExpenses(double revenue) {

        // Each bound is turned into a yyyyMMdd number. Those numbers sort in calendar order, so
        // day 5 of month 3 of year Y becomes Y*10000 + 305, and the following day becomes Y*10000
        // + 306.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getActivity()))
                .O("date", Long.parseLong(simpleDateFormat.format(startCalendar.getTime())))
                .Q("date", Long.parseLong(simpleDateFormat.format(endCalendar.getTime())))
                .l().addOnSuccessListener(value -> showExpensesOrEmpty(revenue, value));
    }

    /**
     * Loads item-line documents whose date equals the day key and feeds them to processItemSales.
     * It returns early when the fragment is detached or no business is selected.
     */
    public final void loadItemSales(long date) {

        if (getActivity() == null) {
            return;
        }

        if (LocalSave.getSelectedBusinessId(getActivity()) == null) {
            return;
        }

        Reff.getBusinessA2(LocalSave.getSelectedBusinessId(getActivity()))
                .M("date", date)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        // An empty result returns without calling processItemSales, so
                        // itemSummaries and categoryMap keep whatever the previous load left in
                        // them.
                        if (documentSnapshots == null || documentSnapshots.size() <= 0) {
                            return;
                        }

                        processItemSales(documentSnapshots.getDocuments());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed query only shows the rw5.m toast; the item panels stay as they
                        // were.
                        Toast.makeText(getContext(),
                                rw5.m,
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Range version of loadItemSales. The same yyyyMMdd start and end keys are passed to O and Q
     * on the date field, and results go through the same empty check and processItemSales.
     */
    public final void loadItemSalesRange(long startDate, long endDate) {

        if (getActivity() == null) {
            return;
        }

        if (LocalSave.getSelectedBusinessId(getActivity()) == null) {
            return;
        }

        Reff.getBusinessA2(LocalSave.getSelectedBusinessId(getActivity()))
                .O("date", startDate)
                .Q("date", endDate)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots == null || documentSnapshots.size() <= 0) {
                            return;
                        }

                        processItemSales(documentSnapshots.getDocuments());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Toast.makeText(getContext(),
                                rw5.m,
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }


    /**
     * Registers the payment and cashier taps, which open the pie chart with billsById for the
     * matching breakdown. getActivity is called without a null check, so this must run while the
     * fragment is attached.
     */
    public final void setupClickListeners() {

        // The payment listener is set inside a Runnable posted with runOnUiThread, while the
        // cashier listener just below is set directly on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                rootView.findViewById(dt5.r0)
                        .setOnClickListener(this::onPaymentClick);
            }

            private void onPaymentClick(View v) {

                // The date label is read through the activity's findViewById rather than rootView,
                // so dt5.o must already be in the activity's view hierarchy when the tap happens.
                openPieChart(
                        billsById,
                        ((TextView) getActivity().findViewById(dt5.o))
                                .getText().toString(),
                        "payment"
                );
            }
        });

        rootView.findViewById(dt5.q)
                .setOnClickListener(this::onCashierClick);
    }

    /**
     * Packs the texts now shown in the report views into a ReportShare and starts
     * ReportShareActivity with it. The share holds whatever the views show at that moment, so a
     * load still in progress gives partial or blank values.
     */
    public void shareReport() {

        ReportShare report = buildShareReport();
        Intent i = new Intent(getContext(), ReportShareActivity.class);
        i.putExtra("ReportShare", report);
        getContext().startActivity(i);
    }

    /**
     * Shows L0 and hides both result panels while the range query on the A1 collection runs. On
     * success the result is tallied, and the item lines for the same keys are loaded. A failure
     * goes to showLoadFailure.
     */
    public final void loadBusinessReports(final boolean o, long startDateVal, long endDateVal) {

        rootView.findViewById(dt5.L0).setVisibility(View.VISIBLE);
        rootView.findViewById(dt5.l0).setVisibility(View.GONE);
        rootView.findViewById(dt5.f0).setVisibility(View.GONE);

        // false selects updateNavVisibility's range check, which tests both calendars against the
        // cutoff.
        updateNavVisibility(false);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

        Reff.getBusinessA1(LocalSave.getSelectedBusinessId(getActivity()))
                .O("date", startDateVal)
                .Q("date", endDateVal)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots != null && documentSnapshots.size() > 0) {

                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.VISIBLE);

                            processSales(documentSnapshots.getDocuments(), o);

                        } else {

                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.VISIBLE);
                        }

                        rootView.findViewById(dt5.L0)
                                .setVisibility(View.GONE);

                        // Called outside the empty check, so item lines are requested even when no
                        // sales documents came back.
                        loadItemSalesRange(startDateVal, endDateVal);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        showLoadFailure();
                    }
                });

        // These two texts are cleared right away, before the query answers, so the top-item panel
        // does not show the previous period's result while loading.
        TextView peakPeriodTitle = (TextView) rootView.findViewById(dt5.Y1);
        peakPeriodTitle.setText("");
        TextView topPeriodText = (TextView) rootView.findViewById(dt5.Z1);
        topPeriodText.setText("");
    }

    /**
     * Same flow as loadBusinessReports, but it reads the Sf report collection and then the Sf
     * item-line collection. On failure it also logs the exception message before showing the
     * failure state.
     */
    public final void loadSfReports(final boolean o, long startDateVal, long endDateVal) {

        rootView.findViewById(dt5.L0).setVisibility(View.VISIBLE);
        rootView.findViewById(dt5.l0).setVisibility(View.GONE);
        rootView.findViewById(dt5.f0).setVisibility(View.GONE);

        updateNavVisibility(false);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

        Reff.getBusinessSfReports(LocalSave.getSelectedBusinessId(getActivity()))
                .O("date", startDateVal)
                .Q("date", endDateVal)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots != null && documentSnapshots.size() > 0) {

                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.VISIBLE);

                            processSales(documentSnapshots.getDocuments(), o);

                        } else {

                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.VISIBLE);
                        }

                        rootView.findViewById(dt5.L0)
                                .setVisibility(View.GONE);

                        // Loads Sf item lines for the same range after the sales tally, so
                        // processItemSales can find bills in billsById.
                        loadSfItemsRange(startDateVal, endDateVal);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Log.e("QWER", e.getMessage());
                        showLoadFailure();
                    }
                });

        TextView peakPeriodTitle = (TextView) rootView.findViewById(dt5.Y1);
        peakPeriodTitle.setText("");
        TextView topPeriodText = (TextView) rootView.findViewById(dt5.Z1);
        topPeriodText.setText("");
    }

    /**
     * Stores the chosen source mode, then turns the calendars into yyyyMMdd numbers and starts a
     * single-day or range load. The period shown is saved through LocalSave as epoch milliseconds.
     */
    public final void refreshReport(boolean posMode) {

        isPosMode = posMode;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Long startDateVal;
        Long endDateVal;

        // A single day needs only the end key, and both saved timestamps are that day.
        if (singleDate) {

            endDateVal = Long.parseLong(simpleDateFormat.format(endCalendar.getTime()));
            loadSingleDayReport(singleDate, endDateVal);

            // In single-day mode both saved timestamps are taken from endCalendar, because
            // startCalendar is not part of that report.
            LocalSave.setLastDisplayedReportStartTimestamp(getContext(),
                    endCalendar.getTime().getTime());
            LocalSave.setLastDisplayedReportEndTimestamp(getContext(),
                    endCalendar.getTime().getTime());

        } else {

            // Both bounds are needed for a range. For a range from the 1st to the 10th of one
            // month, the keys differ only in their last two digits, 01 and 10.
            startDateVal = Long.parseLong(simpleDateFormat.format(startCalendar.getTime()));
            endDateVal = Long.parseLong(simpleDateFormat.format(endCalendar.getTime()));

            loadRangeReport(singleDate, startDateVal, endDateVal);

            LocalSave.setLastDisplayedReportStartTimestamp(getContext(),
                    startCalendar.getTime().getTime());
            LocalSave.setLastDisplayedReportEndTimestamp(getContext(),
                    endCalendar.getTime().getTime());
        }
    }

    /**
     * Queries the A1 collection for documents whose date equals the day key. Unlike the Sf path,
     * it does not call updateNavVisibility here; loadSingleDayReport already did before calling.
     */
    public final void loadSingleDayA1(final boolean o, long dateId) {

        rootView.findViewById(dt5.L0).setVisibility(View.VISIBLE);
        rootView.findViewById(dt5.l0).setVisibility(View.GONE);
        rootView.findViewById(dt5.f0).setVisibility(View.GONE);

        Reff.getBusinessA1(LocalSave.getSelectedBusinessId(getActivity()))
                .M("date", dateId)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots != null && documentSnapshots.size() > 0) {

                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.VISIBLE);

                            processSales(documentSnapshots.getDocuments(), o);
                            // Item lines are requested only when sales came back, and only after
                            // processSales has filled billsById.
                            loadItemSales(dateId);

                        } else {

                            rootView.findViewById(dt5.f0)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(dt5.l0)
                                    .setVisibility(View.VISIBLE);
                        }

                        rootView.findViewById(dt5.L0)
                                .setVisibility(View.GONE);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        showLoadFailure();
                    }
                });

        TextView peakPeriodTitle = (TextView) rootView.findViewById(dt5.Y1);
        peakPeriodTitle.setText("");
        TextView topPeriodText = (TextView) rootView.findViewById(dt5.Z1);
        topPeriodText.setText("");
    }

    /**
     * Single-day Sf query. A success goes to updateSalesViews, which does the tallying and starts
     * the item load. A failure goes to onLoadError and then showLoadFailure.
     */
    public final void loadSfSingleDay(final boolean o, long dateId) {

        rootView.findViewById(dt5.L0).setVisibility(View.VISIBLE);
        rootView.findViewById(dt5.l0).setVisibility(View.GONE);
        rootView.findViewById(dt5.f0).setVisibility(View.GONE);

        Reff.getBusinessSfReports(LocalSave.getSelectedBusinessId(getActivity()))
                .M("date", dateId)
                .l()
                .addOnSuccessListener(documentSnapshots -> updateSalesViews(o, dateId, documentSnapshots))
                .addOnFailureListener(e -> {
                    onLoadError(e);
                    showLoadFailure();
                });

        TextView peakPeriodTitle = (TextView) rootView.findViewById(dt5.Y1);
        peakPeriodTitle.setText("");
        TextView topPeriodText = (TextView) rootView.findViewById(dt5.Z1);
        topPeriodText.setText("");
    }

    /**
     * Adds PieChartFragment over dt5.Q and puts it on the back stack, so Back removes it. The
     * header text dt5.o is read again here and passed as labels, in addition to the date string
     * the caller supplies.
     */
    public void openPieChart(Map<String, A1> billList, String date, String type) {

        String labels = ((TextView) rootView.findViewById(dt5.o))
                .getText().toString();

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.addToBackStack("PieChartFragment");
        transaction.add(
                dt5.Q,
                PieChartFragment.newInstance(billList, date, type, labels),
                "RevenueFragment"
        );
        transaction.commit();
    }

    /**
     * Like openPieChart, but it opens RevenueFragment and adds getPeriodType, so the chart knows
     * whether it covers one day, several days in one month, or spans months.
     */
    public void openRevenueChart(Map<String, A1> billList, String date, String type) {

        String labels = ((TextView) rootView.findViewById(dt5.o))
                .getText().toString();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.addToBackStack("RevenueFragment");
        transaction.add(
                dt5.Q,
                RevenueFragment.newInstance(billList, date, type, getPeriodType(), labels),
                "RevenueFragment"
        );
        transaction.commit();
    }

    /**
     * Central date change. The argument becomes singleDate, the loading state is shown, and the
     * header is rewritten. true labels endCalendar as Today, Yesterday or a full date; false
     * labels the start - end range. It ends with refreshReport.
     */
    public final void updateDateLabel(boolean reload) {

        if (getActivity() == null) {
            return;
        }

        // The flag is set before refreshReport runs, because refreshReport and getPeriodType
        // branch on it.
        singleDate = reload;
        rootView.findViewById(dt5.L0).setVisibility(View.VISIBLE);
        rootView.findViewById(dt5.l0).setVisibility(View.GONE);
        rootView.findViewById(dt5.f0).setVisibility(View.GONE);

        if (reload) {

            ((ImageView) rootView.findViewById(dt5.Y0))
                    .setColorFilter(Constant.getColor(getActivity(), np5.b));

            // A clone is used so that subtracting a day does not move todayCalendar itself.
            Calendar yesterdayCalendar = (Calendar) todayCalendar.clone();
            yesterdayCalendar.add(Calendar.DATE, -1);

            // The match uses year, month and day fields rather than milliseconds, since the two
            // calendars usually differ in time of day. When endCalendar is today, the next-day
            // icon dt5.Y0 gets the np5.i colour filter instead of np5.b.
            if (todayCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                    && todayCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)
                    && todayCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE)) {

                ((TextView) rootView.findViewById(dt5.o))
                        .setText(getString(rw5.F)
                                + " : "
                                + new SimpleDateFormat("dd MMM", Locale.US)
                                .format(endCalendar.getTime()));

                ((ImageView) rootView.findViewById(dt5.Y0))
                        .setColorFilter(Constant.getColor(getActivity(), np5.i));

            } else if (yesterdayCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                    && yesterdayCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)
                    && yesterdayCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE)) {

                ((TextView) rootView.findViewById(dt5.o))
                        .setText(getString(rw5.x0)
                                + " : "
                                + new SimpleDateFormat("dd MMM", Locale.US)
                                .format(endCalendar.getTime()));

            } else {

                ((TextView) rootView.findViewById(dt5.o))
                        .setText(new SimpleDateFormat("dd MMM yyyy", Locale.US)
                                .format(endCalendar.getTime()));
            }

        } else {

            ((TextView) rootView.findViewById(dt5.o))
                    .setText(
                            new SimpleDateFormat("dd MMM yyyy", Locale.US).format(startCalendar.getTime())
                                    + " - "
                                    + new SimpleDateFormat("dd MMM yyyy", Common.getNumericLocale())
                                    .format(endCalendar.getTime())
                    );

            // This formatter is created but not used in the branch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            customRangeShown = true;
        }

        // The reload always happens after the label is set, whichever branch ran.
        refreshReport(isPosMode);
    }

    /**
     * Shows the dt5.g0 notice when the period reaches back to the cutoff, and hides it otherwise.
     * true checks only endCalendar, for single-day reports. false checks the range and hides the
     * notice only when both ends fall after the cutoff.
     */
    public final void updateNavVisibility(boolean o) {

        // Reports reaching back to this date show the g0 notice.
        Calendar cutoffDate = Calendar.getInstance();
        cutoffDate.set(2019, 5, 21, 12, 0, 0);

        if (o) {

            // At or before the cutoff counts as reaching back, because of the <= comparison.
            if (endCalendar.getTime().getTime() <= cutoffDate.getTime().getTime()) {

                rootView.findViewById(dt5.g0)
                        .setVisibility(View.VISIBLE);

            } else {

                rootView.findViewById(dt5.g0)
                        .setVisibility(View.GONE);
            }

        } else {

            // A range that starts before the cutoff but ends after it still shows the notice,
            // because both ends must be later to hide it.
            if (startCalendar.getTime().getTime() > cutoffDate.getTime().getTime()
                    && endCalendar.getTime().getTime() > cutoffDate.getTime().getTime()) {

                rootView.findViewById(dt5.g0)
                        .setVisibility(View.GONE);

            } else {

                rootView.findViewById(dt5.g0)
                        .setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Colours the tabs for the current mode, then wires them. dt5.x0 reloads in POS mode and
     * dt5.p0 reloads in the other mode. Each tap also records the choice in StateValue.onlineTab.
     */
    public final void setupTabListeners() {

        updateTabColors();

        rootView.findViewById(dt5.x0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StateValue.onlineTab = false;

                // refreshReport stores the new mode in isPosMode before updateTabColors reads it,
                // so the colours match the data just requested.
                refreshReport(true);
                updateTabColors();
            }
        });

        rootView.findViewById(dt5.p0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StateValue.onlineTab = true;

                refreshReport(false);
                updateTabColors();
            }
        });
    }

    /**
     * Swaps which tab gets the np5.b background and which gets np5.r, and flips the text colours
     * of dt5.h0 and dt5.v2 to match. Both tabs are always set together, so no mix of old and new
     * colours is left behind.
     */
    public void updateTabColors() {

        if (isPosMode) {

            View tabX0 = rootView.findViewById(dt5.x0);
            tabX0.setBackgroundResource(np5.b);

            View tabP0 = rootView.findViewById(dt5.p0);
            tabP0.setBackgroundResource(np5.r);

            TextView h0 = rootView.findViewById(dt5.h0);
            h0.setTextColor(Constant.getColor(getActivity(), np5.s));

            TextView v2 = rootView.findViewById(dt5.v2);
            v2.setTextColor(Constant.getColor(getActivity(), np5.b));

        } else {

            View tabP0 = rootView.findViewById(dt5.p0);
            tabP0.setBackgroundResource(np5.b);

            View tabX0 = rootView.findViewById(dt5.x0);
            tabX0.setBackgroundResource(np5.r);

            TextView v2 = rootView.findViewById(dt5.v2);
            v2.setTextColor(Constant.getColor(getActivity(), np5.s));

            TextView h0 = rootView.findViewById(dt5.h0);
            h0.setTextColor(Constant.getColor(getActivity(), np5.b));
        }
    }

    /**
     * Works out sfEnabled from the business held in StateValue and shows or hides the dt5.o1 view
     * to match. With no business loaded, both are left unchanged. It then starts the first load
     * through applyDateArgs and wires the tabs.
     */
    public final void setupBusinessUi() {

        Business business = StateValue.businessValue;

        if (business != null) {

            // Both conditions must hold: the business has an sfId, and the rw5.b resource string
            // equals enabled exactly, compared case by case.
            if (business.getSfId() != null && getString(rw5.b).equals("enabled")) {

                sfEnabled = true;
                rootView.findViewById(dt5.o1)
                        .setVisibility(View.VISIBLE);

            } else {

                sfEnabled = false;
                rootView.findViewById(dt5.o1)
                        .setVisibility(View.GONE);
            }
        }

        // applyDateArgs can already start a query, so the first load is requested before the tab
        // listeners exist.
        applyDateArgs();
        setupTabListeners();
    }

    /**
     * Writes the top category's summary. With one category dt5.D1 gets rw5.B; with more it gets
     * the count of the others, so 4 categories show 3 followed by rw5.p. size is the number of
     * categories, not items.
     */
    public void showTopCategory(int size, A2Category category) {

        if (size == 1) {

            ((TextView) rootView.findViewById(dt5.D1))
                    .setText(rw5.B);

        } else {

            ((TextView) rootView.findViewById(dt5.D1))
                    .setText((size - 1) + " " + getString(rw5.p));
        }

        String categoryName = category.getCategory().getName();
        // The 0.## pattern keeps at most two decimals and drops trailing zeros, so 2.50 prints as
        // 2.5 and 3.0 as 3.
        NumberFormat formatter = new DecimalFormat("0.##", Common.getDecimalFormatSymbols());

        ((TextView) rootView.findViewById(dt5.E1))
                .setText(categoryName + " : " + formatter.format(category.getItemCount()));
    }

    /**
     * Adds DateSelectorFragment over dt5.Q with this fragment as its range listener, so a
     * selection comes back through onDateRangeSelected.
     */
    public void showDateSelector(String minDate, String maxDate) {

        DateSelectorFragment dialog = DateSelectorFragment.newInstance(minDate, maxDate);
        dialog.setRangeListener(this);

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("DateSelectorFragment");
        transaction.add(dt5.Q, dialog, "DateSelectorFragment");
        transaction.commit();
    }

    /**
     * Tallies one load of sales documents. Per bill it adds total, profit, tax and discount and
     * keeps the largest of each. It groups bills by table, counts bills per customer and per
     * cashier, and sums totals per payment mode. Afterwards it starts the expense query with the
     * revenue and fills the summary views; the profit view shows profit minus discount, so 300
     * profit with 40 discount shows 260.
     */
    public final void processSales(List<DocumentSnapshot> snapshots, boolean singleDay) {

        if (getActivity() == null) {
            return;
        }

        int totalBills = 0;
        double profitAmount = 0.0;
        double discountAmount = 0.0;
        float topCustomerCount = 0;
        float topByCount = 0;
        String topCustomerId = null;
        String topByUser = null;
        double topPaymentAmount = 0.0;
        String topPaymentType = null;
        double biggestBill = 0.0;
        double taxTotal = 0.0;
        double dailyRevenue = 0.0;
        double biggestProfit = 0.0;
        double biggestDiscount = 0.0;
        double topTax = 0.0;

        // Everything derived from the previous load is cleared first, including the StateValue
        // maps that the list screens read, so a reload never adds to old counts.
        clearSummaryViews();
        StateValue.customersList.clear();
        StateValue.by.clear();
        modeTotals.clear();
        tableOrders.clear();
        billsById = new HashMap<>();
        billsById.clear();

        for (DocumentSnapshot snapshot : snapshots) {

            Map<String, Object> data = snapshot.getData();

            for (Map.Entry<String, Object> entry : data.entrySet()) {

                // Each sales document stores one entry per bill plus a date field. Skipping date
                // leaves only bill maps for the cast below.
                if (entry.getKey().equalsIgnoreCase("date")) {
                    continue;
                }

                Map<String, Object> billData = (Map<String, Object>) entry.getValue();
                // Adds the bill key as id inside the map taken from the snapshot data, before
                // parseBill reads the same map.
                billData.put("id", entry.getKey());

                A1 bill = parseBill(entry.getValue(), entry.getKey());
                billsById.put(entry.getKey(), bill);

                // Counted outside the try, so a bill whose tally throws is still counted and stays
                // in billsById, but its amounts are missing from the sums.
                totalBills++;

                // Any exception while tallying one bill is reported to CrashlyticsReff, and the
                // loop moves on to the next bill, so one bad record does not stop the report.
                try {

                    dailyRevenue += bill.getTotal();

                    // The maxima start at 0.0 and are updated with >=, so negative amounts never
                    // become the biggest value, and the later views are filled only when the
                    // maximum is above zero.
                    if (bill.getTotal() >= biggestBill) {
                        biggestBill = bill.getTotal();
                    }

                    profitAmount += bill.getProfit();

                    if (bill.getProfit() >= biggestProfit) {
                        biggestProfit = bill.getProfit();
                    }

                    taxTotal += bill.getTax();

                    if (bill.getTax() >= topTax) {
                        topTax = bill.getTax();
                    }

                    discountAmount += bill.getDiscount();

                    if (bill.getDiscount() >= biggestDiscount) {
                        biggestDiscount = bill.getDiscount();
                    }

                    if (bill.getTableName() != null) {

                        if (!bill.getTableName().isEmpty()) {

                            // A table already in the map gets the bill appended to its list; the
                            // put writes back the same list. A new table starts a one-element
                            // list.
                            if (tableOrders.containsKey(bill.getTableName())
                                    && tableOrders.get(bill.getTableName()).size() > 0) {

                                List<A1> ordersForTable = tableOrders.get(bill.getTableName());
                                ordersForTable.add(bill);
                                tableOrders.put(bill.getTableName(), ordersForTable);

                            } else {

                                List<A1> ordersForTable = new ArrayList<>();
                                ordersForTable.add(bill);
                                tableOrders.put(bill.getTableName(), ordersForTable);
                            }
                        }
                    }

                    // StateValue.customersList maps customer id to a float bill count. The top
                    // customer is tracked as counts grow, so no second pass is needed.
                    if (bill.getCustomerId() != null) {

                        if (StateValue.customersList.containsKey(bill.getCustomerId())) {

                            StateValue.customersList.put(
                                    bill.getCustomerId(),
                                    StateValue.customersList.get(bill.getCustomerId()) + 1
                            );

                            // <= makes later ties win. If A reaches 2 bills and then B reaches 2,
                            // B becomes the top customer, because B's count reached 2 last.
                            if (topCustomerCount <= StateValue.customersList.get(bill.getCustomerId())) {

                                topCustomerCount = StateValue.customersList.get(bill.getCustomerId());
                                topCustomerId = bill.getCustomerId();
                            }

                        } else {

                            // A first bill sets the count to 1 but becomes top only while no top
                            // has been picked, so a one-bill customer never displaces a leader.
                            StateValue.customersList.put(bill.getCustomerId(), 1f);

                            if (topCustomerCount == 0) {

                                topCustomerCount = 1;
                                topCustomerId = bill.getCustomerId();
                                topCustomerCount = 1;
                            }
                        }
                    }

                    // Same counting and tie rule as for customers, keyed by the bill's by value
                    // and stored in StateValue.by.
                    if (bill.getBy() != null) {

                        if (StateValue.by.containsKey(bill.getBy())) {

                            StateValue.by.put(bill.getBy(), StateValue.by.get(bill.getBy()) + 1);

                            if (topByCount <= StateValue.by.get(bill.getBy())) {

                                topByCount = StateValue.by.get(bill.getBy());
                                topByUser = bill.getBy();
                            }

                        } else {

                            StateValue.by.put(bill.getBy(), 1f);

                            if (topByCount == 0) {

                                topByCount = 1;
                                topByUser = bill.getBy();
                                topByCount = 1;
                            }
                        }
                    }

                    // Payment modes are ranked by summed amount, not bill count. Cash 100, card
                    // 150, then cash 80: cash starts as top at 100, card takes it at 150, and cash
                    // regains it at 180.
                    if (bill.getMode() != null) {

                        if (modeTotals.containsKey(bill.getMode())) {

                            modeTotals.put(
                                    bill.getMode(),
                                    modeTotals.get(bill.getMode()) + bill.getTotal()
                            );

                            if (topPaymentAmount <= modeTotals.get(bill.getMode())) {

                                topPaymentAmount = modeTotals.get(bill.getMode());
                                topPaymentType = bill.getMode();
                            }

                        } else {

                            modeTotals.put(bill.getMode(), bill.getTotal());

                            if (topPaymentAmount <= bill.getTotal()) {

                                topPaymentAmount = bill.getTotal();
                                topPaymentType = bill.getMode();
                            }
                        }
                    }

                } catch (Exception e) {
                    CrashlyticsReff.logException(e);
                }
            }
        }

        // Table stats are shown once all bills have been grouped.
        showTableStats();

        // Every document can hold only a date field, and then no bill is counted, so the empty
        // panel is shown even though the query returned documents.
        if (billsById.size() == 0) {

            rootView.findViewById(dt5.f0)
                    .setVisibility(View.GONE);
            rootView.findViewById(dt5.l0)
                    .setVisibility(View.VISIBLE);
        }

        // singleDay selects which expense query runs: the day-key query or the range query. Both
        // receive the revenue so the expense panel can show revenue plus the negative expense sum.
        if (singleDay) {

            loadExpensesForDay(dailyRevenue);

        } else {

            loadExpenses(dailyRevenue);
        }

        // The pattern comes from LocalSave.getNumberSystem, and every money value below is
        // prefixed with the saved currency text.
        NumberFormat formatter = new DecimalFormat(
                LocalSave.getNumberSystem(getActivity()),
                Common.getDecimalFormatSymbols()
        );

        ((TextView) rootView.findViewById(dt5.d1))
                .setText(LocalSave.getcurrency(getActivity()) + formatter.format(dailyRevenue));

        if (biggestBill > 0) {

            ((TextView) rootView.findViewById(dt5.c1))
                    .setText(LocalSave.getcurrency(getActivity())
                            + formatter.format(biggestBill)
                            + " "
                            + getString(rw5.o));
        }

        ((TextView) rootView.findViewById(dt5.v1))
                .setText(LocalSave.getcurrency(getActivity()) + formatter.format(taxTotal));

        if (topTax > 0) {

            ((TextView) rootView.findViewById(dt5.u1))
                    .setText(LocalSave.getcurrency(getActivity())
                            + formatter.format(topTax)
                            + " "
                            + getString(rw5.o));
        }

        ((TextView) rootView.findViewById(dt5.J0))
                .setText(LocalSave.getcurrency(getActivity())
                        + formatter.format(profitAmount - discountAmount));

        if (biggestProfit > 0) {

            ((TextView) rootView.findViewById(dt5.I0))
                    .setText(LocalSave.getcurrency(getActivity())
                            + formatter.format(biggestProfit)
                            + " "
                            + getString(rw5.o));
        }

        ((TextView) rootView.findViewById(dt5.i))
                .setText(LocalSave.getcurrency(getActivity())
                        + formatter.format(dailyRevenue / totalBills));

        ((TextView) rootView.findViewById(dt5.g1))
                .setText("" + totalBills);

        ((TextView) rootView.findViewById(dt5.I))
                .setText(LocalSave.getcurrency(getActivity()) + formatter.format(discountAmount));

        if (biggestDiscount > 0) {

            ((TextView) rootView.findViewById(dt5.H))
                    .setText(LocalSave.getcurrency(getActivity())
                            + formatter.format(biggestDiscount)
                            + " "
                            + getString(rw5.o));
        }

        // containsKey is false when no bill had a mode, since topPaymentType is then null, and the
        // payment view stays cleared.
        if (modeTotals.containsKey(topPaymentType)) {

            ((TextView) rootView.findViewById(dt5.t0))
                    .setText(topPaymentType
                            + " : "
                            + LocalSave.getcurrency(getActivity())
                            + formatter.format(modeTotals.get(topPaymentType)));
        }

        // The second line counts the other modes, so three modes show 2 followed by rw5.u; with
        // one mode it is emptied.
        if (modeTotals.size() > 1) {

            ((TextView) rootView.findViewById(dt5.s0))
                    .setText((modeTotals.size() - 1) + " " + getString(rw5.u));

        } else {

            ((TextView) rootView.findViewById(dt5.s0)).setText("");
        }

        // A top customer id that is blank after trimming counts as none, and the no-data texts are
        // shown.
        if (topCustomerId != null && !topCustomerId.trim().isEmpty()) {

            if (StateValue.customersList.size() > 1) {

                ((TextView) rootView.findViewById(dt5.L1))
                        .setText((StateValue.customersList.size() - 1) + " " + getString(rw5.r));

            } else {

                ((TextView) rootView.findViewById(dt5.L1))
                        .setText(rw5.A);
            }

            // The top customer's id has any slash removed before it is used as a document id,
            // since a slash in a Firestore document path would be read as a path separator. The
            // name view is filled asynchronously by showCustomerName.
            Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(getActivity()))
                    .S(topCustomerId.replace("/", ""))
                    .l()
                    .addOnSuccessListener(snapshot -> showCustomerName(snapshot));

        } else {

            ((TextView) rootView.findViewById(dt5.L1))
                    .setText(rw5.y);
            ((TextView) rootView.findViewById(dt5.M1)).setText("");
        }

        // The cashier panel uses the same others-count pattern. The name comes from the LocalSave
        // cache when possible, otherwise from the getUserName call.
        if (topByUser != null) {

            if (StateValue.by.size() > 1) {

                ((TextView) rootView.findViewById(dt5.r))
                        .setText((StateValue.by.size() - 1) + " " + getString(rw5.q));

            } else {

                ((TextView) rootView.findViewById(dt5.r))
                        .setText(rw5.z);
            }

            // The cache holds a user record per user id, stored as the record map's string form by
            // the callback below and by fetchMissingUserNames.
            if (LocalSave.getsaveByUserID(getActivity(), topByUser) != null) {

                String cachedUser = LocalSave.getsaveByUserID(getActivity(), topByUser);

                // The cached value is a Map's toString() form: {key=value, ...}
                String[] parts = cachedUser
                        .substring(1, cachedUser.length() - 1)
                        .split(",");

                // Braces are cut off, then the text is split on commas and each piece on =. A
                // cached {email=a@b, name=Sam} gives the keys email and name; a piece with nothing
                // after = gets an empty value. For each piece only the text between the first and
                // second = is kept.
                Map<String, String> userData = new HashMap<>();

                for (String part : parts) {

                    String[] keyValue = part.split("=");

                    String value = "";
                    if (keyValue.length > 1) {
                        value = keyValue[1].trim();
                    }

                    userData.put(keyValue[0].trim(), value);
                }

                if (userData.get("email") != null) {

                    ((TextView) rootView.findViewById(dt5.s))
                            .setText(userData.get("email"));
                }

            } else {

                // With no cached record, getUserName is called with the id, and userId keeps a
                // final copy of topByUser for the callback.
                Map<String, Object> request = new HashMap<>();
                request.put("id", topByUser);

                String userId = topByUser;

                com.google.firebase.functions.a.l()
                        .k("getUserName")
                        .call(request)
                        .continueWith(new Continuation<a23, String>() {
                            @Override
                            public String then(Task<a23> task) throws Exception {

                                // getResult rethrows a failed call's exception from inside then,
                                // so a failed call ends up as a failed continuation task and the
                                // view is not updated.
                                Map<String, Object> response = (Map<String, Object>) task.getResult().a();

                                // Only a code that reads 200, compared case by case, leads to
                                // caching and display. A response without a code throws a
                                // NullPointerException here.
                                if (response.get("code").toString().equalsIgnoreCase("200")) {

                                    Map<String, Object> userInfo =
                                            (Map<String, Object>) response.get("data");

                                    if (response.get("data") != null) {

                                        // Cached as the map's toString output, which is the
                                        // {key=value, ...} form the parsing above expects.
                                        LocalSave.saveByUserID(
                                                getActivity(),
                                                userInfo.toString(),
                                                userId
                                        );

                                        if (userInfo.get("email") != null) {

                                            ((TextView) rootView.findViewById(dt5.s))
                                                    .setText(userInfo.get("email").toString());
                                        }
                                    }
                                }

                                // The returned string is the continuation's result; nothing in
                                // this class reads it.
                                return task.getResult().a().toString();
                            }
                        });
            }

            // Caches the names of all cashiers in the tally, not only the top one, so later
            // screens can show them without another call.
            fetchMissingUserNames(StateValue.by);

        } else {

            ((TextView) rootView.findViewById(dt5.r))
                    .setText(rw5.y);
            ((TextView) rootView.findViewById(dt5.s)).setText("");
        }
    }

    /**
     * Fills the expired stock panel from StateValue.expiredStock. Both texts are cleared first.
     * With no entries the dt5.K panel is hidden; otherwise the name is taken from the first
     * entry's value, and the second line shows the count of the others.
     */
    public final void showExpiredStock() {

        ((TextView) rootView.findViewById(dt5.M)).setText("");
        ((TextView) rootView.findViewById(dt5.L)).setText("");

        if (StateValue.expiredStock == null || StateValue.expiredStock.size() == 0) {

            rootView.findViewById(dt5.K).setVisibility(View.GONE);

        } else if (StateValue.expiredStock != null && StateValue.expiredStock.size() > 0) {

            // The entry shown is whichever key the map's key set yields first, so for an unordered
            // map the choice can change between loads.
            Object topExpiredKey = StateValue.expiredStock.keySet().toArray()[0];
            // The stored value is split on a double underscore, and only the first part is
            // displayed as the name.
            String[] parts = StateValue.expiredStock.get(topExpiredKey).split("__");

            if (parts.length != 0) {

                ((TextView) rootView.findViewById(dt5.M)).setText(parts[0]);
            }

            if (StateValue.expiredStock.size() > 1) {

                ((TextView) rootView.findViewById(dt5.L))
                        .setText((StateValue.expiredStock.size() - 1) + " " + getString(rw5.s));

            } else {

                ((TextView) rootView.findViewById(dt5.L))
                        .setText(rw5.C);
            }

        } else {

            ((TextView) rootView.findViewById(dt5.M))
                    .setText(rw5.v);
            ((TextView) rootView.findViewById(dt5.L))
                    .setText(rw5.k);
        }
    }

    /**
     * Returns a new list of the table entries ordered by number of bills, most first;
     * showTableStats takes index 0 as the busiest table.
     */
    public List<Map.Entry<String, List<A1>>> sortTablesByOrderCount(
            Map<String, List<A1>> tables
    ) {

        List<Map.Entry<String, List<A1>>> list = new ArrayList<>(tables.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, List<A1>>>() {
            @Override
            public int compare(
                    Map.Entry<String, List<A1>> first,
                    Map.Entry<String, List<A1>> second
            ) {

                return Integer.valueOf(second.getValue().size())
                        .compareTo(first.getValue().size());
            }
        });

        return list;
    }

    /**
     * Shows the first element of StateValue.expiredIngredient by name and counts the rest, and
     * hides dt5.Z when there are none.
     */
    public final void showExpiredIngredients() {

        ((TextView) rootView.findViewById(dt5.b0)).setText("");
        ((TextView) rootView.findViewById(dt5.a0)).setText("");

        if (StateValue.expiredIngredient == null || StateValue.expiredIngredient.size() == 0) {

            rootView.findViewById(dt5.Z).setVisibility(View.GONE);

        } else if (StateValue.expiredIngredient != null && StateValue.expiredIngredient.size() > 0) {

            ((TextView) rootView.findViewById(dt5.b0))
                    .setText(StateValue.expiredIngredient.get(0).getName());

            if (StateValue.expiredIngredient.size() > 1) {

                ((TextView) rootView.findViewById(dt5.a0))
                        .setText((StateValue.expiredIngredient.size() - 1) + " " + getString(rw5.s));

            } else {

                ((TextView) rootView.findViewById(dt5.a0))
                        .setText(rw5.D);
            }

        } else {

            ((TextView) rootView.findViewById(dt5.b0))
                    .setText(rw5.v);
            ((TextView) rootView.findViewById(dt5.a0))
                    .setText(rw5.j);
        }

        // This empty listener is replaced in onCreateView, which sets onLowIngredientClick on
        // dt5.Z after calling this method; a view keeps only its latest click listener.
        rootView.findViewById(dt5.Z)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * Tells the charts how wide the period is: 1 for a single day, 3 when start and end fall in
     * different months, and 2 otherwise. A range from the 3rd to the 20th of one month gives 2.
     * Only the month field is compared.
     */
    public final int getPeriodType() {

        if (singleDate) {
            return 1;
        }

        if (startCalendar.get(Calendar.MONTH) != endCalendar.get(Calendar.MONTH)) {
            return 3;
        }

        return 2;
    }

    /**
     * Finds the smallest value in StateValue.lowStock and shows that item and variant with its
     * value, then counts the other entries. The item's name and units come from an asynchronous
     * item document request, so the main text fills in later.
     */
    public final void showLowStock() {

        ((TextView) rootView.findViewById(dt5.e0)).setText("");
        ((TextView) rootView.findViewById(dt5.d0)).setText("");

        if (StateValue.lowStock == null || StateValue.lowStock.size() == 0) {

            rootView.findViewById(dt5.c0).setVisibility(View.GONE);

        } else if (StateValue.lowStock != null && StateValue.lowStock.size() > 0) {

            // A value at or below the current minimum replaces it, so among equal values the last
            // one in iteration order wins. lowStockValue is a field and nothing here resets it, so
            // the comparison starts from whatever an earlier call left.
            for (Map.Entry<String, Float> entry : StateValue.lowStock.entrySet()) {

                if (lowStockValue == 0 || lowStockValue >= entry.getValue()) {

                    lowStockValue = entry.getValue();
                    lowStockKey = entry.getKey();
                }
            }

            // The key has the form itemId__variantId. parts[0] selects the item document, and
            // parts[1] is matched against the variants' ids.
            String[] parts = lowStockKey.split("__");

            // The item document is requested with Source.CACHE. The text is written only when a
            // matching variant is found.
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getActivity()))
                    .S(parts[0])
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {

                            if (documentSnapshot == null) {
                                return;
                            }

                            // toObject maps the document onto Items; the loop expects
                            // getPrice_unit to return a list.
                            Items item = documentSnapshot.toObject(Items.class);

                            for (FirestoreVariant variant : item.getPrice_unit()) {

                                // The variant ids match ignoring case. With a unit string the text
                                // reads name unit = value; without one it shows the variant price
                                // in angle brackets, followed by the value.
                                if (parts[1].equalsIgnoreCase(variant.getId())) {

                                    if (variant.getUnitString() != null) {

                                        ((TextView) rootView.findViewById(dt5.e0))
                                                .setText(item.getName()
                                                        + " "
                                                        + variant.getUnitString()
                                                        + " = "
                                                        + lowStockValue);

                                    } else {

                                        ((TextView) rootView.findViewById(dt5.e0))
                                                .setText(item.getName()
                                                        + " <"
                                                        + variant.getPrice()
                                                        + ">"
                                                        + lowStockValue);
                                    }
                                }
                            }
                        }
                    });

            if (StateValue.lowStock.size() > 1) {

                ((TextView) rootView.findViewById(dt5.d0))
                        .setText((StateValue.lowStock.size() - 1) + " " + getString(rw5.t));

            } else {

                ((TextView) rootView.findViewById(dt5.d0))
                        .setText(rw5.E);
            }

        } else {

            ((TextView) rootView.findViewById(dt5.e0))
                    .setText(rw5.v);
            ((TextView) rootView.findViewById(dt5.d0))
                    .setText(rw5.l);
        }
    }

    /**
     * Collects the visible value and message text of each report panel into a ReportShare. Values
     * and labels come in pairs of views; the header date text becomes the date range.
     */
    public final ReportShare buildShareReport() {

        ReportShare shareReport = new ReportShare();

        String revenueValue = ((TextView) rootView.findViewById(dt5.d1))
                .getText().toString();
        String revenueLabel = ((TextView) rootView.findViewById(dt5.c1))
                .getText().toString();
        String profitValue = ((TextView) rootView.findViewById(dt5.J0))
                .getText().toString();
        String profitLabel = ((TextView) rootView.findViewById(dt5.I0))
                .getText().toString();
        String expenseValue = ((TextView) rootView.findViewById(dt5.H0))
                .getText().toString();
        String expenseLabel = ((TextView) rootView.findViewById(dt5.G0))
                .getText().toString();
        String topStockValue = ((TextView) rootView.findViewById(dt5.Z1))
                .getText().toString();
        String topStockLabel = ((TextView) rootView.findViewById(dt5.Y1))
                .getText().toString();
        String salesCountValue = ((TextView) rootView.findViewById(dt5.g1))
                .getText().toString();
        String salesCountLabel = ((TextView) rootView.findViewById(dt5.f1))
                .getText().toString();
        String taxValue = ((TextView) rootView.findViewById(dt5.v1))
                .getText().toString();
        String taxLabel = ((TextView) rootView.findViewById(dt5.u1))
                .getText().toString();
        String discountValue = ((TextView) rootView.findViewById(dt5.I))
                .getText().toString();
        String discountLabel = ((TextView) rootView.findViewById(dt5.H))
                .getText().toString();
        String avgSaleValue = ((TextView) rootView.findViewById(dt5.i))
                .getText().toString();
        String avgSaleLabel = ((TextView) rootView.findViewById(dt5.h))
                .getText().toString();
        String customerValue = ((TextView) rootView.findViewById(dt5.M1))
                .getText().toString();
        String customerLabel = ((TextView) rootView.findViewById(dt5.L1))
                .getText().toString();
        String paymentValue = ((TextView) rootView.findViewById(dt5.t0))
                .getText().toString();
        String paymentLabel = ((TextView) rootView.findViewById(dt5.s0))
                .getText().toString();
        String cashierValue = ((TextView) rootView.findViewById(dt5.s))
                .getText().toString();
        String cashierLabel = ((TextView) rootView.findViewById(dt5.r))
                .getText().toString();
        String stockValue = ((TextView) rootView.findViewById(dt5.e0))
                .getText().toString();
        String stockLabel = ((TextView) rootView.findViewById(dt5.d0))
                .getText().toString();
        String dateLabel = ((TextView) rootView.findViewById(dt5.o))
                .getText().toString();

        // Each setter takes the text as shown, including the currency prefix and formatting, so
        // the shared report matches the screen.
        shareReport.setSaleValue(revenueValue);
        shareReport.setSaleMessage(revenueLabel);

        shareReport.setProfitValue(profitValue);
        shareReport.setProfitMessage(profitLabel);

        shareReport.setProfitExpenseValue(expenseValue);
        shareReport.setProfitExpenseMessage(expenseLabel);

        shareReport.setTopStockValue(topStockValue);
        shareReport.setTopStockMessage(topStockLabel);

        shareReport.setSaleCountValue(salesCountValue);
        shareReport.setSaleCountMessage(salesCountLabel);

        shareReport.setTaxMessage(taxLabel);
        shareReport.setTaxValue(taxValue);

        shareReport.setDiscountMessage(discountLabel);
        shareReport.setDiscountValue(discountValue);

        shareReport.setAvgTicketValue(avgSaleValue);
        shareReport.setAvgTicketMessage(avgSaleLabel);

        shareReport.setTopCustomerValue(customerValue);
        shareReport.setTopCustomerMessage(customerLabel);

        shareReport.setPaymentValue(paymentValue);
        shareReport.setPaymentMessage(paymentLabel);

        shareReport.setCashierValue(cashierValue);
        shareReport.setCashierMessage(cashierLabel);

        shareReport.setLowStocksValue(stockValue);
        shareReport.setLowStocksMessage(stockLabel);

        shareReport.setDateRange(dateLabel);

        return shareReport;
    }

    /**
     * Loads the sad mascot image into both dt5.j0 and dt5.i0 through Constant.loadImage.
     */
    public final void loadMascots() {

        ImageView icon = (ImageView) rootView.findViewById(dt5.j0);
        Constant.loadImage(getActivity(), Constant.MASCOT_SAD, icon);

        icon = (ImageView) rootView.findViewById(dt5.i0);
        Constant.loadImage(getActivity(), Constant.MASCOT_SAD, icon);
    }

    /**
     * Starts the first load from the argument dates. With both strings empty it goes straight to a
     * single-day report on endCalendar. Otherwise both yyyyMMdd strings are parsed into the
     * calendars, the range label is written, and updateDateLabel is called with isToday.
     */
    public void applyDateArgs() {

        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {

            updateDateLabel(true);

        } else {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

            try {

                // Both strings must be in yyyyMMdd form. A failed parse jumps to the catch before
                // anything loads; if the start parsed but the end did not, only startCalendar has
                // moved.
                Date fromDate = simpleDateFormat.parse(startDate);
                startCalendar.setTime(fromDate);

                Date toDate = simpleDateFormat.parse(endDate);
                endCalendar.setTime(toDate);

                singleDate = false;
                ranged = false;

                ((TextView) rootView.findViewById(dt5.o))
                        .setText(new SimpleDateFormat("dd MMM yyyy", Locale.US)
                                .format(Long.valueOf(fromDate.getTime()))
                                +
                                " - "
                                + new SimpleDateFormat("dd MMM yyyy", Common.getNumericLocale())
                                .format(Long.valueOf(toDate.getTime())));

                // When isToday is true this relabels the header as a single day on the end date
                // and loads only that day, replacing the range label just written.
                updateDateLabel(isToday);

            } catch (ParseException e) {
                // On a parse failure only the stack trace is printed, so the report stays in its
                // loading state with no query started.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums the negative expense amounts across all returned documents. dt5.H0 then shows revenue
     * plus that sum, and dt5.G0 shows the expense size without its minus sign. Revenue 500 with
     * entries of -120 and -30 gives a total of -150, a net of 350, and 150 in the label.
     */
    public final void applyExpenseBreakdown(QuerySnapshot value, double revenue) {

        ((TextView) rootView.findViewById(dt5.H0)).setText("");
        ((TextView) rootView.findViewById(dt5.G0)).setText("");

        // Holds only amounts below zero; positive amounts are skipped by the check at the end of
        // the loop.
        double totalAmount = 0;

        for (QueryDocumentSnapshot document : value) {

            // Each document stores one entry per expense plus a date field, the same layout as the
            // sales documents.
            for (Map.Entry<String, Object> entry : ((DocumentSnapshot) document).getData().entrySet()) {

                if (entry.getKey().equalsIgnoreCase("date")) {
                    continue;
                }

                Map<String, Object> data = (Map<String, Object>) entry.getValue();
                ExpenseEntry expense = new ExpenseEntry();

                expense.setId(entry.getKey());

                if (data.get("d") != null) {
                    expense.setD((Timestamp) data.get("d"));
                }

                if (data.get("u") != null) {
                    expense.setD((Timestamp) data.get("u"));
                }

                if (data.get("a") != null) {
                    expense.setA(((Number) data.get("a")).doubleValue());
                }

                if (data.get("n") != null) {
                    expense.setN((String) data.get("n"));
                }

                if (data.get("c") != null) {
                    expense.setC((String) data.get("c"));
                }

                if (data.get("bId") != null) {
                    expense.setbId((String) data.get("bId"));
                }

                if (data.get("bN") != null) {
                    expense.setbN((String) data.get("bN"));
                }

                if (data.get("bE") != null) {
                    expense.setbE((String) data.get("bE"));
                }

                // Only negative values of a are added to the total.
                if (data.get("a") != null && ((Number) data.get("a")).doubleValue() < 0) {
                    totalAmount = totalAmount + ((Number) data.get("a")).doubleValue();
                }
            }
        }

        if (getActivity() != null) {

            // No negative amounts at all shows the rw5.w text and an empty label, not a zero
            // value.
            if (totalAmount == 0) {

                ((TextView) rootView.findViewById(dt5.H0))
                        .setText(getString(rw5.w));
                ((TextView) rootView.findViewById(dt5.G0))
                        .setText("");

            } else {

                // Formatted with the same number pattern and currency prefix as the sales values,
                // so revenue and net read alike.
                NumberFormat formatter = new DecimalFormat(
                        LocalSave.getNumberSystem(getActivity()),
                        Common.getDecimalFormatSymbols()
                );

                ((TextView) rootView.findViewById(dt5.H0))
                        .setText(LocalSave.getcurrency(getActivity())
                                + formatter.format(revenue + totalAmount));

                ((TextView) rootView.findViewById(dt5.G0))
                        .setText(getString(rw5.n)
                                + " : "
                                + formatter.format(totalAmount).replace("-", ""));
            }
        }
    }

    /**
     * Shows the item with the most stock from the rows RemainingStocksReportFragment collects,
     * along with a note on how many others there are. With no items in StateValue.allItemsList the
     * panel is hidden.
     */
    public final void showRemainingStocks() {

        TextView maxRemainTitle = (TextView) rootView.findViewById(dt5.U0);
        maxRemainTitle.setText("");
        TextView maxRemainText = (TextView) rootView.findViewById(dt5.T0);
        maxRemainText.setText("");

        if (StateValue.allItemsList == null || StateValue.allItemsList.size() == 0) {

            rootView.findViewById(dt5.S0).setVisibility(View.GONE);

        } else if (StateValue.allItemsList != null && StateValue.allItemsList.size() > 0) {

            // collectRows builds the rows in the other fragment's adapter. Sorting them with
            // compareStockRows puts the largest value at index 0.
            ArrayList<RemainingStocksReportFragment.StockRow> rows =
                    RemainingStocksReportFragment.StockAdapter.collectRows();

            if (rows.size() != 0) {

                Collections.sort(
                        rows,
                        (first, second) -> {
                            return compareStockRows(first, second);
                        }
                );

                maxRemainTitle.setText(rows.get(0).item.getName());

            } else {

                rootView.findViewById(dt5.S0).setVisibility(View.GONE);
            }

            if (StateValue.allItemsList.size() > 1) {

                String nextText;

                // With 3 or more rows the text reads +N other items with available stock, where N
                // is the row count minus one, so 4 rows show +3. With 2 or fewer rows it reads and
                // one more item. The check above uses StateValue.allItemsList's size, not the row
                // count.
                if (rows.size() > 2) {

                    nextText = "+" + (rows.size() - 1) + " other items with available stock";

                } else {

                    nextText = "and one more item";
                }

                maxRemainText.setText(nextText);

            } else {

                maxRemainText.setText(rw5.d0);
            }

        } else {

            maxRemainTitle.setText(rw5.v);
            maxRemainText.setText("");
        }
    }

    /**
     * Rebuilds itemSummaries and categoryMap from item-line documents. Each non-date entry is
     * keyed by a bill key and holds two lists, f and u, and each list element maps item keys to
     * quantities. Equal item keys are merged across bills, and showTopItem then ranks the result.
     */
    public final void processItemSales(List<DocumentSnapshot> snapshots) {

        if (getActivity() == null) {
            return;
        }

        // Both maps are emptied before the documents are read, so totals never carry over from an
        // earlier period.
        itemSummaries.clear();
        categoryMap.clear();

        for (DocumentSnapshot snapshot : snapshots) {

            Map<String, Object> data = snapshot.getData();

            for (Map.Entry<String, Object> entry : data.entrySet()) {

                if (entry.getKey().equalsIgnoreCase("date")) {
                    continue;
                }

                Map<String, Object> saleData = (Map<String, Object>) entry.getValue();

                // The entry must contain both f and u lists; a missing list gives null here, and
                // the for loop then throws.
                List<Object> serviceSales = (List<Object>) saleData.get("f");
                for (Object serviceSale : serviceSales) {

                    Map<String, Object> itemData = (Map<String, Object>) serviceSale;

                    for (Map.Entry<String, Object> itemEntry : itemData.entrySet()) {

                        A2 saleLine = new A2();

                        // The first line for an item key creates an A2 with setKey; later lines
                        // add to it with updateKeu. The new A2 made at the top of each pass is
                        // stored only when the key is new.
                        if (itemSummaries.containsKey(itemEntry.getKey())) {

                            // Quantities go through a string and are parsed, so whole and decimal
                            // stored numbers both work. The bill key gives the matching object in
                            // billsById, or null when processSales did not record that key.
                            itemSummaries.get(itemEntry.getKey()).updateKeu(
                                    Double.parseDouble("" + itemEntry.getValue()),
                                    billsById.get(entry.getKey())
                            );

                        } else {

                            saleLine.setKey(
                                    itemEntry.getKey(),
                                    Double.parseDouble("" + itemEntry.getValue()),
                                    billsById.get(entry.getKey())
                            );

                            itemSummaries.put(itemEntry.getKey(), saleLine);
                        }
                    }
                }

                // Second list of item lines, merged into the same itemSummaries as the f list, so
                // a key that appears in both is summed together.
                List<Object> unitSales = (List<Object>) saleData.get("u");
                for (Object unitSale : unitSales) {

                    Map<String, Object> itemData = (Map<String, Object>) unitSale;

                    for (Map.Entry<String, Object> itemEntry : itemData.entrySet()) {

                        A2 saleLine = new A2();

                        if (itemSummaries.containsKey(itemEntry.getKey())) {

                            itemSummaries.get(itemEntry.getKey()).updateKeu(
                                    Double.parseDouble("" + itemEntry.getValue()),
                                    billsById.get(entry.getKey())
                            );

                        } else {

                            saleLine.setKey(
                                    itemEntry.getKey(),
                                    Double.parseDouble("" + itemEntry.getValue()),
                                    billsById.get(entry.getKey())
                            );

                            itemSummaries.put(itemEntry.getKey(), saleLine);
                        }
                    }
                }
            }
        }

        // Ranks the merged items and fills the top item and top category panels.
        showTopItem();
    }

    /**
     * Shows the table panel only when Common.isTable is true. The top line gives the busiest table
     * as name : bill count, and the second line gives how many tables had bills.
     */
    public final void showTableStats() {

        if (Common.isTable()) {

            rootView.findViewById(dt5.a2).setVisibility(View.VISIBLE);

            if (tableOrders.size() > 0) {

                List<Map.Entry<String, List<A1>>> sortedTables =
                        sortTablesByOrderCount(tableOrders);

                // The first entry after sorting is the table with the most bills; tables with
                // equal counts can come out in any order.
                Map.Entry<String, List<A1>> topTable = sortedTables.get(0);

                ((TextView) rootView.findViewById(dt5.f2))
                        .setText(topTable.getKey() + " : " + topTable.getValue().size());

                ((TextView) rootView.findViewById(dt5.e2))
                        .setText("Total Table : " + tableOrders.size());

            } else {

                ((TextView) rootView.findViewById(dt5.e2))
                        .setText("No Tables");
            }

        } else {

            rootView.findViewById(dt5.a2)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Today and Yesterday give a single-day report on the start calendar; every other preset is
     * treated as a range using both calendars.
     */
    @Override
    public void onDateRangeSelected(DateSelectorFragment.DatePreset preset, Calendar start,
                                    Calendar end) {

        if (preset == DateSelectorFragment.DatePreset.Today
                || preset == DateSelectorFragment.DatePreset.Yesterday) {

            setSingleDate(start);

        } else {

            setDateRange(start, end);
        }
    }

    /**
     * Sf version of loadItemSales. It reads item-line documents for one day key from the Sf report
     * items collection and sends non-empty results to processItemSales.
     */
    public final void loadSfItems(long date) {

        if (getActivity() == null) {
            return;
        }

        if (LocalSave.getSelectedBusinessId(getActivity()) == null) {
            return;
        }

        Reff.getBusinessSfReportItems(LocalSave.getSelectedBusinessId(getActivity()))
                .M("date", date)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots == null || documentSnapshots.size() <= 0) {
                            return;
                        }

                        processItemSales(documentSnapshots.getDocuments());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Toast.makeText(getContext(),
                                rw5.m,
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Range version of loadSfItems, passing the start and end keys to O and Q on the date field.
     */
    public final void loadSfItemsRange(long startDate, long endDate) {

        if (getActivity() == null) {
            return;
        }

        if (LocalSave.getSelectedBusinessId(getActivity()) == null) {
            return;
        }

        Reff.getBusinessSfReportItems(LocalSave.getSelectedBusinessId(getActivity()))
                .O("date", startDate)
                .Q("date", endDate)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots == null || documentSnapshots.size() <= 0) {
                            return;
                        }

                        processItemSales(documentSnapshots.getDocuments());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        Toast.makeText(getContext(),
                                rw5.m,
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Adds RemainingStocksReportFragment over dt5.Q on the back stack; it takes no arguments from
     * this fragment.
     */
    public void openRemainingStocks() {

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("RemainingStocksReportFragment");

        RemainingStocksReportFragment fragment = RemainingStocksReportFragment.newInstance();
        transaction.add(dt5.Q, fragment, "RemainingStocksReportFragment");
        transaction.commit();
    }

    /**
     * Clears the summary views, then makes the given calendar the end day and reloads as a single
     * day. The caller's Calendar object becomes endCalendar itself, so later day steps change that
     * object.
     */
    public void setSingleDate(Calendar cal) {

        clearSummaryViews();

        endCalendar = cal;
        updateDateLabel(true);
    }

    /**
     * The singleDate flag arrives as posMode and is stored in ranged and passed on as the o flag.
     * isPosMode, not this argument, picks the A1 or Sf query.
     */
    public final void loadSingleDayReport(boolean posMode, Long endDateVal) {

        ranged = posMode;
        // true makes updateNavVisibility look only at endCalendar, which is the only date in a
        // single-day report.
        updateNavVisibility(true);

        if (isPosMode) {

            loadSingleDayA1(posMode, endDateVal);

        } else {

            loadSfSingleDay(posMode, endDateVal);
        }
    }

    /**
     * Single-day version of loadExpenses. It queries expense documents whose date equals
     * endCalendar's day key. Failures are printed through logError, and an empty result goes to
     * the quiet variant.
     */
    public final void loadExpensesForDay(double revenue) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getActivity()))
                .M("date", Long.parseLong(simpleDateFormat.format(endCalendar.getTime())))
                .l()
                .addOnSuccessListener(value -> showExpensesOrEmptyQuietly(revenue, value))
                .addOnFailureListener(e -> logError(e));
    }

    /**
     * Ranks itemSummaries by quantity and shows the top one. The label uses the variant's item and
     * variant names, or the non-item title, or the rw5.e fallback, in that order. The same ranked
     * entries are then grouped by category to find the top category.
     */
    public final void showTopItem() {

        List<Map.Entry<String, A2>> sortedItems = sortItemsByQty(itemSummaries);

        if (sortedItems.size() <= 0) {

            ((TextView) rootView.findViewById(dt5.Z1))
                    .setText(rw5.v);
            ((TextView) rootView.findViewById(dt5.Y1))
                    .setText(rw5.x);

        } else {

            if (sortedItems.size() == 1) {

                ((TextView) rootView.findViewById(dt5.Y1))
                        .setText(rw5.B);

            } else {

                ((TextView) rootView.findViewById(dt5.Y1))
                        .setText((sortedItems.size() - 1) + " " + getString(rw5.p));
            }

            // The variant check comes first, so an item with a variant never uses its non-item
            // title.
            if (sortedItems.get(0).getValue().getItemVariant() != null) {

                if (sortedItems.get(0).getValue().getItemVariant().getVName() == null) {
                    // A null variant name is replaced with an empty string on the stored object,
                    // so the label never prints null.
                    sortedItems.get(0).getValue().getItemVariant().setVName("");
                }

                ((TextView) rootView.findViewById(dt5.Z1))
                        .setText(
                                sortedItems.get(0).getValue().getItemVariant().getItemName()
                                        + " "
                                        + sortedItems.get(0).getValue().getItemVariant().getVName()
                                        + " : "
                                        + new DecimalFormat(
                                        "0.##",
                                        Common.getDecimalFormatSymbols()
                                ).format(sortedItems.get(0).getValue().getQty())
                        );

            } else if (sortedItems.get(0).getValue().getNonItemTitle() != null
                    && !sortedItems.get(0).getValue().getNonItemTitle().isEmpty()) {

                ((TextView) rootView.findViewById(dt5.Z1))
                        .setText(
                                sortedItems.get(0).getValue().getNonItemTitle()
                                        + " : "
                                        + new DecimalFormat(
                                        "0.##",
                                        Common.getDecimalFormatSymbols()
                                ).format(sortedItems.get(0).getValue().getQty())
                        );

            } else {

                ((TextView) rootView.findViewById(dt5.Z1))
                        .setText(
                                getString(rw5.e)
                                        + " : "
                                        + new DecimalFormat(
                                        "0.##",
                                        Common.getDecimalFormatSymbols()
                                ).format(sortedItems.get(0).getValue().getQty())
                        );
            }
        }

        // Groups items by their category's oId. A new category starts with the item and its
        // quantity; later items in that category are added with updateItem. Items without a
        // category are left out.
        for (Map.Entry<String, A2> entry : sortedItems) {

            entry.getKey().equalsIgnoreCase("ToReEKATelRNtcucQr3M__X46I1K4FggtbwXJcCCoc");

            if (entry.getValue().getCategory() != null) {

                // The map is keyed by oId, so two items with different category objects but the
                // same oId land in one group.
                if (categoryMap.containsKey(entry.getValue().getCategory().getoId())) {

                    A2Category oldObject = categoryMap.get(entry.getValue().getCategory().getoId());
                    oldObject.updateItem(entry.getValue(), entry.getValue().getQty());
                    categoryMap.put(oldObject.getCategory().getoId(), oldObject);

                } else {

                    A2Category category = new A2Category();
                    category.setCategory(entry.getValue().getCategory());
                    category.addItem(entry.getValue(), entry.getValue().getQty());
                    categoryMap.put(category.getCategory().getoId(), category);
                }
            }
        }

        // With no categorised items, the category views keep whatever they last showed.
        if (categoryMap.size() > 0) {

            List<Map.Entry<String, A2Category>> sortedCategories =
                    sortCategoriesByValue(categoryMap);

            showTopCategory(categoryMap.size(), sortedCategories.get(0).getValue());
        }
    }

    /**
     * Returns the category entries ordered by getTotalValue, largest first, by comparing o2
     * against o1; showTopItem reads index 0 as the top category.
     */
    public final List<Map.Entry<String, A2Category>> sortCategoriesByValue(
            Map<String, A2Category> categories
    ) {

        List<Map.Entry<String, A2Category>> list = new ArrayList<>(categories.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, A2Category>>() {
            @Override
            public int compare(
                    Map.Entry<String, A2Category> o1,
                    Map.Entry<String, A2Category> o2
            ) {

                return Double.compare(
                        o2.getValue().getTotalValue(),
                        o1.getValue().getTotalValue()
                );
            }
        });

        return list;
    }

    /**
     * Empties every summary value and message view that processSales fills. It runs before each
     * tally and before each date change, so views that a new load does not fill show blank rather
     * than stale values.
     */
    public final void clearSummaryViews() {

        ((TextView) rootView.findViewById(dt5.d1)).setText("");
        ((TextView) rootView.findViewById(dt5.v1)).setText("");
        ((TextView) rootView.findViewById(dt5.J0)).setText("");
        ((TextView) rootView.findViewById(dt5.i)).setText("");
        ((TextView) rootView.findViewById(dt5.g1)).setText("");
        ((TextView) rootView.findViewById(dt5.I)).setText("");
        ((TextView) rootView.findViewById(dt5.M1)).setText("");
        ((TextView) rootView.findViewById(dt5.t0)).setText("");
        ((TextView) rootView.findViewById(dt5.L1)).setText("");
        ((TextView) rootView.findViewById(dt5.u1)).setText("");
        ((TextView) rootView.findViewById(dt5.I0)).setText("");
        ((TextView) rootView.findViewById(dt5.H)).setText("");
        ((TextView) rootView.findViewById(dt5.e2)).setText("");
    }

    /**
     * Opens ReportListFragment for the given type and date label over dt5.Q, and hands it this
     * class's shared categoryMap.
     */
    public void openReportList(String type, CharSequence date) {

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("ReportListFragment");

        ReportListFragment fragment = ReportListFragment.newInstance(
                type,
                date.toString()
        );
        fragment.setCategoryMap(categoryMap);

        transaction.add(dt5.Q, fragment, "ReportListFragment");
        transaction.commit();
    }

    /**
     * Opens TopTableFragment over dt5.Q with the tables already sorted by bill count, most first.
     */
    public void openTopTables() {

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("TopTableFragment");

        TopTableFragment fragment = TopTableFragment.newInstance(
                sortTablesByOrderCount(tableOrders),
                ""
        );

        transaction.add(dt5.Q, fragment, "TopTableFragment");
        transaction.commit();
    }

    /**
     * Opens ReportListFragment for a stock, customer or top-item list. itemSummaries is passed
     * only for topStocks; the other types get no data from this class through this method.
     */
    public void openStockList(String type, CharSequence date) {

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("ReportListFragment");

        ReportListFragment fragment = ReportListFragment.newInstance(
                type,
                date.toString()
        );

        if (type.equalsIgnoreCase("topStocks")) {
            fragment.setItemSummaries(itemSummaries);
        }

        transaction.add(dt5.Q, fragment, "ReportListFragment");
        transaction.commit();
    }

    /**
     * Clears the summary views and adopts both calendars, then reloads as a range only if
     * checkReportLimit allows it. A refused range leaves the new calendars in place with the views
     * cleared and nothing reloaded.
     */
    public void setDateRange(Calendar start, Calendar end) {

        clearSummaryViews();

        startCalendar = start;
        endCalendar = end;

        if (getContext() != null) {

            // Skipped when the fragment is detached, since checkReportLimit and the reload need a
            // context.
            if (Subscribe.checkReportLimit(startCalendar, endCalendar, getContext())) {

                updateDateLabel(false);
            }
        }
    }

    /**
     * Range counterpart of loadSingleDayReport. The flag it receives is stored in ranged and
     * passed through, and isPosMode picks the A1 or Sf collection.
     */
    public final void loadRangeReport(boolean posMode, Long startDateVal, Long endDateVal) {

        ranged = posMode;

        if (isPosMode) {

            loadBusinessReports(posMode, startDateVal, endDateVal);

        } else {

            loadSfReports(posMode, startDateVal, endDateVal);
        }
    }

    /**
     * Reads the four arguments that newInstance stored. Without arguments, the constructor's
     * defaults remain, and applyDateArgs later sees empty dates and starts a single-day report.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            startDate = getArguments().getString("start_date");
            endDate = getArguments().getString("end_date");
            isPosMode = getArguments().getBoolean("is_pos");
            isToday = getArguments().getBoolean("is_today");
        }
    }

    /**
     * Inflates the layout and wires the panels. When hasReportAccess returns true, dt5.V0 is
     * hidden, dt5.n0 is shown, a toast appears, and no report is loaded. Otherwise the report body
     * is set up and the first load starts. Both branches then set the payment and cashier
     * listeners and the mascots.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Must be assigned before setupBusinessUi runs, because the open* helpers it can lead to
        // use fragmentManager.
        fragmentManager = getActivity().getSupportFragmentManager();

        rootView = inflater.inflate(su5.A, container, false);
        rootView.findViewById(dt5.K)
                .setVisibility(View.VISIBLE);

        if (Common.isWhiteLabel(getContext())) {

            rootView.findViewById(dt5.o1)
                    .setVisibility(View.GONE);
        }

        if (getActivity() != null) {

            // The result decides which container is visible; the two branches show opposite views.
            if (hasReportAccess()) {

                rootView.findViewById(dt5.V0)
                        .setVisibility(View.GONE);
                rootView.findViewById(dt5.n0)
                        .setVisibility(View.VISIBLE);

                Toast.makeText(
                        getActivity(),
                        getString(rw5.y0),
                        Toast.LENGTH_LONG
                ).show();

            } else {

                rootView.findViewById(dt5.n0)
                        .setVisibility(View.GONE);
                rootView.findViewById(dt5.V0)
                        .setVisibility(View.VISIBLE);

                // setupBusinessUi starts the first sales load. The four stock panels that follow
                // read only StateValue collections, so they do not wait for that load.
                setupBusinessUi();
                showLowStock();
                showExpiredStock();
                showRemainingStocks();
                showExpiredIngredients();

                // This listener is replaced further down, where dt5.n gets onDateSelectorClick;
                // only the later one stays, since a view holds a single click listener.
                rootView.findViewById(dt5.n)
                        .setOnClickListener(ReportsBaseFragment::onEmptyClick);

                rootView.findViewById(dt5.W)
                        .setOnClickListener(this::onPreviousDayClick);

                rootView.findViewById(dt5.Y0)
                        .setOnClickListener(this::onNextDayClick);

                rootView.findViewById(dt5.X0)
                        .setOnClickListener(this::onRevenueClick);

                rootView.findViewById(dt5.e1)
                        .setOnClickListener(this::onSalesCountClick);

                rootView.findViewById(dt5.g)
                        .setOnClickListener(this::onAvgSalesClick);

                rootView.findViewById(dt5.q1)
                        .setOnClickListener(this::onTaxClick);

                rootView.findViewById(dt5.D)
                        .setOnClickListener(this::onDiscountClick);

                rootView.findViewById(dt5.B0)
                        .setOnClickListener(this::onProfitClick);

                rootView.findViewById(dt5.F0)
                        .setOnClickListener(this::onExpenseClick);

                rootView.findViewById(dt5.z1)
                        .setOnClickListener(this::onTopCategoryClick);

                rootView.findViewById(dt5.a2)
                        .setOnClickListener(this::onTopTablesClick);

                rootView.findViewById(dt5.c0)
                        .setOnClickListener(this::onLowStockClick);

                rootView.findViewById(dt5.K)
                        .setOnClickListener(this::onExpiredStockClick);

                rootView.findViewById(dt5.H1)
                        .setOnClickListener(this::onCustomerClick);

                rootView.findViewById(dt5.U1)
                        .setOnClickListener(this::onTopStocksClick);

                rootView.findViewById(dt5.S0)
                        .setOnClickListener(this::onRemainingStocksClick);

                rootView.findViewById(dt5.Z)
                        .setOnClickListener(this::onLowIngredientClick);

                rootView.findViewById(dt5.n)
                        .setOnClickListener(this::onDateSelectorClick);

                rootView.findViewById(dt5.m0)
                        .setVisibility(View.GONE);

                rootView.findViewById(dt5.y)
                        .setOnClickListener(this::onPanelCloseClick);
            }

            // Runs in both branches, so the payment and cashier views need to exist in the layout
            // even when the report body is not set up.
            setupClickListeners();
            loadMascots();
        }

        return rootView;
    }

    /**
     * Opens the pie chart in cashier mode with the bills from the last load, using the header text
     * read through the activity.
     */
    private void onCashierClick(View v) {

        openPieChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "cashier"
        );
    }

    /**
     * Does nothing when called.
     */
    public static void onEmptyClick(View v) {
    }

    private void onRemainingStocksClick(View v) {

        openRemainingStocks();
    }

    private void onDateSelectorClick(View v) {

        showDateSelector("", "");
    }

    private void onPanelCloseClick(View v) {

        rootView.findViewById(dt5.m0)
                .setVisibility(View.GONE);
    }

    /**
     * The revenue, sales count, average, tax, discount and profit handlers all open
     * RevenueFragment with billsById and differ only in the type string.
     */
    private void onRevenueClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "revenue"
        );
    }

    private void onSalesCountClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "salesCount"
        );
    }

    private void onAvgSalesClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "avgSales"
        );
    }

    private void onTaxClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "tax"
        );
    }

    private void onDiscountClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "discount"
        );
    }

    private void onProfitClick(View v) {

        openRevenueChart(
                billsById,
                ((TextView) getActivity().findViewById(dt5.o))
                        .getText().toString(),
                "profit"
        );
    }

    /**
     * Asks StaffHelper.checkReport about the current activity with true as the second argument;
     * onCreateView branches on the result.
     */
    public final boolean hasReportAccess() {

        return StaffHelper.checkReport(getActivity(), true);
    }

    /**
     * For each user id in the tally without a LocalSave entry, calls getUserName and caches the
     * returned record in the same string form the cashier panel parses. Ids already cached are
     * skipped, so repeat loads cost no calls.
     */
    public final void fetchMissingUserNames(Map<String, Float> userCounts) {

        for (Map.Entry<String, Float> entry : userCounts.entrySet()) {

            if (LocalSave.getsaveByUserID(getActivity(), entry.getKey()) != null) {
                continue;
            }

            Map<String, Object> request = new HashMap<>();
            request.put("id", entry.getKey());

            // A final copy of the id for the callback, since entry belongs to the loop.
            String currentUserId = entry.getKey();

            com.google.firebase.functions.a.l()
                    .k("getUserName")
                    .call(request)
                    .continueWith(new Continuation<a23, String>() {
                        @Override
                        public String then(Task<a23> task) throws Exception {

                            Map<String, Object> response = (Map<String, Object>) task.getResult().a();

                            // Only a 200 code with non-null data is cached; any other response
                            // leaves the id uncached, so the next load calls again.
                            if (response.get("code").toString().equalsIgnoreCase("200")) {

                                Map<String, Object> userInfo =
                                        (Map<String, Object>) response.get("data");

                                if (response.get("data") != null) {

                                    LocalSave.saveByUserID(
                                            getActivity(),
                                            userInfo.toString(),
                                            currentUserId
                                    );
                                }
                            }

                            return task.getResult().a().toString();
                        }
                    });
        }
    }

    /**
     * Shared failure path for the sales queries: the loading view is hidden, the empty panel is
     * shown instead of the report body, and a toast appears if a context is still attached.
     */
    private void showLoadFailure() {

        rootView.findViewById(dt5.L0).setVisibility(View.GONE);
        rootView.findViewById(dt5.l0).setVisibility(View.VISIBLE);

        if (getContext() != null) {
            Toast.makeText(getContext(), rw5.m, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The loadSfSingleDay failure path calls this; it does nothing.
     */
    public static void onLoadError(Exception e) {
    }

    /**
     * Prints the exception's localized message to standard output with a fixed prefix;
     * loadExpensesForDay uses it for failed expense queries.
     */
    public static void logError(Exception e) {

        System.out.println("kkk " + e.getLocalizedMessage());
    }
}
