/*
 * Shows a business's income and expense entries for one day or a date span, read live from
 * Firestore, with totals at the top and one list row per day. A date choice can come from the
 * intent extras, the date selector fragment or the day arrows, and each of these ends in setDate.
 * setDate writes the header label and starts either loadSingleDateData or loadRangeData. Both
 * loads share fromCal, toCal, the three totals and the expenses list: reset clears them, the
 * snapshot callback rebuilds them from every document, and updateTotal writes them into the views
 * and the adapter.
 */
package com.eldevio.pos.expense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.synevik.library.ColorIds;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.synevik.library.ExpenseDateAdapter;
import com.synevik.library.LayoutIds2;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.SessionState;
import com.synevik.library.StockSyncActivity;
import com.synevik.library.StringIds;
import com.google.firebase.Timestamp;
import com.synevik.library.ViewIds;
import com.eldevio.pos.common.fragment.DateSelectorFragment;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.ExpenseEntry;
import com.eldevio.pos.common.model.ExpenseEntryDateWaise;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as the date selector's range listener in showRangeSelector, so picks made in that
 * fragment arrive in onDateRangeSelected.
 */
public class ExpenseIncomeActivity extends StockSyncActivity implements DateSelectorFragment.VFineDateRangeListener {

    private RecyclerView recyclerView;
    /**
     * Created in onCreate before readIntent runs, because the first load calls updateTotal, which
     * hands the list to this adapter.
     */
    private ExpenseDateAdapter adapter;
    private FragmentManager fragmentManager5;
    boolean dataLoaded = false;
    /**
     * Raised by one at the start of every load; each snapshot callback captures its own value and
     * ignores events once a newer load has started.
     */
    private int loadGeneration = 0;
    /**
     * Holds the listener of the current query so that reset and onDestroy can detach it.
     */
    private ListenerRegistration registration;

    Calendar calendar = Calendar.getInstance();

    double totalIncome = 0;
    double totalExpense = 0;
    double netBalance = 0;
    /**
     * One element per Firestore day document that has fields, rebuilt from scratch on every
     * snapshot.
     */
    List<ExpenseEntryDateWaise> expenses = new ArrayList<>();


    Calendar fromCal = Calendar.getInstance();
    Calendar toCal = Calendar.getInstance();
    /**
     * Fixed when the activity is created; the today and yesterday labels and the forward-arrow
     * limit compare toCal against it.
     */
    Calendar todaysCal = Calendar.getInstance();


    /**
     * Detaches the previous query first, then zeroes the totals and pushes the empty state to the
     * screen, so the old period's figures disappear before new data arrives.
     */
    void reset() {
        // Each load replaces the listener of the one before.
        if (registration != null)
            registration.remove();
        totalIncome = 0;
        totalExpense = 0;
        netBalance = 0;
        expenses.clear();
        updateTotal();
    }

    /**
     * Adds the selector into the toppanelDate container on the back stack, so the first back press
     * removes it instead of closing the activity.
     */
    void showRangeSelector(String startD, String endD) {
        DateSelectorFragment dateSelectorFragment = DateSelectorFragment.newInstance(startD, endD);
        dateSelectorFragment.setRangeListener(this);
        FragmentTransaction ft = fragmentManager5.beginTransaction();
        ft.addToBackStack("DateSelectorFragment");
        ft.add(ViewIds.toppanelDate, dateSelectorFragment, "DateSelectorFragment");
        ft.commit();
    }

    /**
     * Keeps the passed Calendar instances themselves, so later day-arrow shifts change those same
     * objects.
     */
    public void setDateRange(Calendar calFrom, Calendar calTo) {
        // Handle date range selection
        fromCal = calFrom;
        toCal = calTo;
        setDate(false);
    }

    /**
     * Queries every day document whose numeric date lies between fromCal and toCal, both days
     * included.
     */
    void loadRangeData() {
        reset();
        // A day formatted as yyyyMMdd and parsed to a long keeps calendar order as numeric order,
        // which is what the range filters depend on.
        DateFormat df2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        final int generation = ++loadGeneration;
        registration = Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(this)).whereGreaterThanOrEqualTo("date", Long.parseLong(df2.format(fromCal.getTime()))).whereLessThanOrEqualTo("date", Long.parseLong(df2.format(toCal.getTime()))).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                // A late event from a replaced listener must not overwrite totals built by the
                // newer query.
                if (generation != loadGeneration)
                    return;
                // This is set on every callback of the current query, even when documentSnapshots is null.
                dataLoaded = true;
                // On a query error the message goes into errorText and the previous totals and
                // list stay as they are.
                if (e != null) {
                    ((TextView) findViewById(ViewIds.errorText)).setText(e.getLocalizedMessage());
                    ((TextView) findViewById(ViewIds.errorText)).setVisibility(View.VISIBLE);
                    return;
                }
                if (!(documentSnapshots == null || documentSnapshots.size() < 0)) {
                    // A snapshot always carries the full result set, so the totals are rebuilt
                    // rather than added to.
                    totalIncome = 0;
                    totalExpense = 0;
                    netBalance = 0;
                    expenses.clear();
                    for (DocumentSnapshot d : documentSnapshots) {
                        ExpenseEntryDateWaise expenseEntryDateWaise = new ExpenseEntryDateWaise();
                        expenseEntryDateWaise.getExpenseEntry().clear();
                        // The document id becomes the row's date.
                        expenseEntryDateWaise.setDate(d.getId());
                        // A day document with no fields is deleted from the store and left out of
                        // the list.
                        if (d.getData().size() == 0) {
                            Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getApplicationContext())).document(d.getId()).delete();
                        } else {
                            for (Map.Entry<String, Object> entry : d.getData().entrySet()) {
                                // The document's own date field is not an entry; every other field
                                // is a map keyed by the entry id.
                                if (entry.getKey().equalsIgnoreCase("date")) {
                                    continue;
                                } else {
                                    Map<String, Object> data = (Map<String, Object>) entry.getValue();
                                    ExpenseEntry expenseEntry = new ExpenseEntry();
                                    expenseEntry.setId(entry.getKey());
                                    if (data.get("d") != null)
                                        expenseEntry.setD((Timestamp) data.get("d"));
                                    if (data.get("u") != null)
                                        expenseEntry.setD((Timestamp) data.get("u"));
                                    if (data.get("a") != null)
                                        expenseEntry.setA(((Number) data.get("a")).doubleValue());
                                    if (data.get("n") != null)
                                        expenseEntry.setN((String) data.get("n"));
                                    if (data.get("c") != null)
                                        expenseEntry.setC((String) data.get("c"));
                                    if (data.get("bId") != null)
                                        expenseEntry.setbId((String) data.get("bId"));
                                    if (data.get("bN") != null)
                                        expenseEntry.setbN((String) data.get("bN"));
                                    if (data.get("bE") != null)
                                        expenseEntry.setbE((String) data.get("bE"));
                                    expenseEntryDateWaise.getExpenseEntry().add(expenseEntry);
                                    // Unlike the guarded setters above, this read needs an a value
                                    // in every entry map. A positive amount counts as income; zero
                                    // or a negative amount counts as expense, so expense totals
                                    // stay negative.
                                    double amount = ((Number) data.get("a")).doubleValue();
                                    if (amount > 0) {
                                        totalIncome = totalIncome + amount;
                                        expenseEntryDateWaise.addIncome(amount);

                                    } else {
                                        totalExpense = totalExpense + amount;
                                        expenseEntryDateWaise.addExpense(amount);

                                    }
                                }
                            }
                            expenseEntryDateWaise.sortList();
                            // Entries are sorted inside their day before the day is added.
                            expenses.add(expenseEntryDateWaise);
                        }

                    }
                }
                // Runs on both the data path and the null-snapshot path, so the views always match
                // the fields after a callback.
                updateTotal();
            }
        });
    }

    /**
     * Extras c1 and c2 are epoch milliseconds for the start and end of the period; singleDate
     * chooses the one-day view.
     */
    void readIntent() {
        long d1 = getIntent().getLongExtra("c1", 0);
        long d2 = getIntent().getLongExtra("c2", 0);
        boolean singleDate = getIntent().getBooleanExtra("singleDate", false);

        // When neither extra is given, the default seven-day span ending today is shown.
        if (d1 == 0 && d2 == 0) {
            setDefaultDate();
        } else {
            fromCal.setTimeInMillis(d1);
            toCal.setTimeInMillis(d2);
            setDate(singleDate);
        }
}

    /**
     * The label has to be set before the load starts, because updateTotal copies the mYearText
     * text into the empty-list message.
     */
    private void setDate(boolean singleDate) {
        // Single-day mode reads only toCal; fromCal is ignored.
        if (singleDate) {
            ((ImageView) findViewById(ViewIds.rightArrowdate)).setColorFilter(Constant.getColor(this, ColorIds.button));

            // Cloned so that moving back one day does not change todaysCal.
            Calendar yesterdayCal = (Calendar) todaysCal.clone();
            yesterdayCal.add(Calendar.DATE, -1);
            // When toCal is today the forward arrow gets the outOfstockItem tint; its click
            // handler refuses to move past today.
            if (todaysCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR) && todaysCal.get(Calendar.MONTH) == toCal.get(Calendar.MONTH) && todaysCal.get(Calendar.DAY_OF_MONTH) == toCal.get(Calendar.DAY_OF_MONTH)) {
                ((TextView) findViewById(ViewIds.mYearText)).setText(getString(StringIds.today) + " : " + new SimpleDateFormat("dd MMM", Locale.US).format(toCal.getTime()));
                ((ImageView) findViewById(ViewIds.rightArrowdate)).setColorFilter(Constant.getColor(this, ColorIds.outOfstockItem));
            } else if (yesterdayCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR) && yesterdayCal.get(Calendar.MONTH) == toCal.get(Calendar.MONTH) && yesterdayCal.get(Calendar.DAY_OF_MONTH) == toCal.get(Calendar.DAY_OF_MONTH)) {
                ((TextView) findViewById(ViewIds.mYearText)).setText(getString(StringIds.pre_day) + " : " + new SimpleDateFormat("dd MMM", Locale.US).format(toCal.getTime()));
            } else {

                ((TextView) findViewById(ViewIds.mYearText)).setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(toCal.getTime()));
            }


            loadSingleDateData();
        } else {
            ((TextView) findViewById(ViewIds.mYearText)).setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(fromCal.getTime()) + " - " + new SimpleDateFormat("dd MMM yyyy", Common.getNumericLocale()).format(toCal.getTime()));
            loadRangeData();
        }
    }

    /**
     * toCal still holds today, so moving fromCal back six days gives seven days, both ends
     * included.
     */
    private void setDefaultDate() {
        fromCal.add(Calendar.DATE, -6);
        setDate(false);
    }

    /**
     * Like setDateRange, this keeps the caller's Calendar as toCal.
     */
    public void setSingleDate(Calendar singleDate) {
        toCal = singleDate;
        setDate(true);
    }


    /**
     * Same callback logic as loadRangeData, but the query matches a single yyyyMMdd date taken
     * from toCal.
     */
    void loadSingleDateData() {
        reset();
        DateFormat df2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Shares the generation counter with loadRangeData, so switching between range and
        // single-day mode also makes the older listener's events ignored.
        final int generation = ++loadGeneration;
        registration = Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(this)).whereEqualTo("date", Long.parseLong(df2.format(toCal.getTime()))).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                if (generation != loadGeneration)
                    return;
                dataLoaded = true;
                if (e != null) {
                    ((TextView) findViewById(ViewIds.errorText)).setText(e.getLocalizedMessage());
                    ((TextView) findViewById(ViewIds.errorText)).setVisibility(View.VISIBLE);
                    return;
                }
                // Every document is one day here, so the list holds at most one day row.
                if (!(documentSnapshots == null || documentSnapshots.size() < 0)) {
                    totalIncome = 0;
                    totalExpense = 0;
                    netBalance = 0;
                    expenses.clear();
                    for (DocumentSnapshot d : documentSnapshots) {
                        ExpenseEntryDateWaise expenseEntryDateWaise = new ExpenseEntryDateWaise();
                        expenseEntryDateWaise.getExpenseEntry().clear();
                        expenseEntryDateWaise.setDate(d.getId());
                        // Field-less day documents are deleted, as in loadRangeData.
                        if (d.getData().size() == 0) {
                            Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getApplicationContext())).document(d.getId()).delete();
                        } else {
                            for (Map.Entry<String, Object> entry : d.getData().entrySet()) {
                                if (entry.getKey().equalsIgnoreCase("date")) {
                                    continue;
                                } else {
                                    Map<String, Object> data = (Map<String, Object>) entry.getValue();
                                    ExpenseEntry expenseEntry = new ExpenseEntry();
                                    expenseEntry.setId(entry.getKey());
                                    if (data.get("d") != null)
                                        expenseEntry.setD((Timestamp) data.get("d"));
                                    if (data.get("u") != null)
                                        expenseEntry.setD((Timestamp) data.get("u"));
                                    if (data.get("a") != null)
                                        expenseEntry.setA(((Number) data.get("a")).doubleValue());
                                    if (data.get("n") != null)
                                        expenseEntry.setN((String) data.get("n"));
                                    if (data.get("c") != null)
                                        expenseEntry.setC((String) data.get("c"));
                                    if (data.get("bId") != null)
                                        expenseEntry.setbId((String) data.get("bId"));
                                    if (data.get("bN") != null)
                                        expenseEntry.setbN((String) data.get("bN"));
                                    if (data.get("bE") != null)
                                        expenseEntry.setbE((String) data.get("bE"));
                                    expenseEntryDateWaise.getExpenseEntry().add(expenseEntry);
                                    // As in the range load, zero or negative amounts go to the
                                    // expense side.
                                    double amount = ((Number) data.get("a")).doubleValue();
                                    if (amount > 0) {
                                        totalIncome = totalIncome + amount;
                                        expenseEntryDateWaise.addIncome(amount);

                                    } else {
                                        totalExpense = totalExpense + amount;
                                        expenseEntryDateWaise.addExpense(amount);

                                    }
                                }
                            }
                            expenseEntryDateWaise.sortList();
                            expenses.add(expenseEntryDateWaise);
                        }

                    }
                }
                updateTotal();
            }
        });
    }

    /**
     * For Today and Yesterday only calFrom is used, as the single day shown; every other preset
     * passes both ends on as a range.
     */
    @Override
    public void onDateRangeSelected(DateSelectorFragment.DatePreset type, Calendar calFrom, Calendar calTo) {
        // Today and Yesterday show a single day, everything else a range
        if (type != DateSelectorFragment.DatePreset.Today && type != DateSelectorFragment.DatePreset.Yesterday) {
            setDateRange(calFrom, calTo);
        } else {
            setSingleDate(calFrom);
        }
    }

    /**
     * Expenses are summed as negatives, so abs turns them back into a cost: income 500 and expense
     * -200 give 500 - 200 = 300.
     */
    void updateTotal() {
        netBalance = (totalIncome - Math.abs(totalExpense));
        // Copies the totals into the shared SessionState fields on every refresh, including the
        // zeroed refresh from reset.
        SessionState.totalIncome = totalIncome;
        SessionState.totalExpense = totalExpense;
        // Reverses the list in place before it is handed to the adapter.
        Collections.reverse(expenses);

        // A net balance of exactly zero leaves the colour from the previous refresh.
        if (netBalance > 0)
            ((TextView) findViewById(ViewIds.totalBalance)).setTextColor(Constant.getColor(this, ColorIds.income));
        else if (netBalance < 0)
            ((TextView) findViewById(ViewIds.totalBalance)).setTextColor(Constant.getColor(this, ColorIds.action));

        ((TextView) findViewById(ViewIds.totalBalance)).setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(netBalance).replace("-", ""));
        ((TextView) findViewById(ViewIds.totalIncome)).setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(totalIncome));
        ((TextView) findViewById(ViewIds.expenseTotal)).setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(totalExpense).replace("-", ""));

        adapter.setItems(expenses);
        // With no day rows, errorText shows the no-entries message with the current period label
        // and a hint to add entries.
        if (adapter.items.size() == 0) {
            String text = getString(StringIds.no_entries) + " " + "\n" + ((TextView) findViewById(ViewIds.mYearText)).getText().toString() + "\n\n" + getString(StringIds.add_entries_hint) + "\n\n";
            ((TextView) findViewById(ViewIds.errorText)).setText(text);
            ((TextView) findViewById(ViewIds.errorText)).setVisibility(View.VISIBLE);
        } else
            ((TextView) findViewById(ViewIds.errorText)).setVisibility(View.GONE);

    }


    @Override
    protected void onDestroy() {
        // Detaches the live query so that no callback touches the views after the activity is
        // destroyed.
        if (registration != null)
            registration.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open date selector on the back stack is closed first.
        if (fragmentManager5.getBackStackEntryCount() > 0) {
            fragmentManager5.popBackStack();

        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds2.activity_expense_income);
        // The activity closes right away when this helper returns true.
        if (StaffHelper.checkCanAddExpense(this, true))
            finish();

        // Must be set before any button can open the date selector.
        fragmentManager5 = getSupportFragmentManager();

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the selector with empty start and end strings.
        findViewById(ViewIds.change_date_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRangeSelector("", "");
            }
        });

        // Always switches to single-day mode, one day before toCal, even from a range view.
        findViewById(ViewIds.backFromDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCal.add(Calendar.DATE, -1);
                setDate(true);
            }
        });

        findViewById(ViewIds.rightArrowdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only while toCal is before today, so the view never passes the
                // current day.
                if (!(todaysCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR) && todaysCal.get(Calendar.MONTH) == toCal.get(Calendar.MONTH) && todaysCal.get(Calendar.DAY_OF_MONTH) == toCal.get(Calendar.DAY_OF_MONTH))) {
                    toCal.add(Calendar.DATE, 1);
                    setDate(true);
                }
            }
        });
        // Entries added on the next screen reach this list through the live snapshot listener, not
        // through a result callback.
        findViewById(ViewIds.addExpenseFromBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AddEntryActivity.class);
                startActivity(i);
            }
        });
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        adapter = new ExpenseDateAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Runs last because it starts the first load, which needs the adapter and views set up
        // above.
        readIntent();
    }
}
