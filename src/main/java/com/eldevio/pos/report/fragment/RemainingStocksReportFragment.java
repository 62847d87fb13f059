/*
 * Builds a stock report from StateValue.allItemsList and shows it in a RecyclerView, one row per
 * item variant whose stock value is above zero. refresh() asks StockAdapter.collectRows() for
 * rows, sorts them with sortRows() and puts them in a newly created adapter. The sortByDate and
 * descending fields decide the order; the options dialog changes them through applyOptions(),
 * which calls refresh() again. refresh() runs from onViewCreated() and from onResume(), so it
 * needs the views that onCreateView() and onViewCreated() set up. Tapping a row goes through
 * openItemEditor(), which can start ItemEditorActivity for that item and variant.
 */
package com.eldevio.pos.report.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synevik.library.dt5;
import com.synevik.library.fu5;
import com.synevik.library.qs5;
import com.synevik.library.su5;
import com.synevik.library.us7;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.dialog.DisplayOptionsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class RemainingStocksReportFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public StockAdapter adapter;

    /**
     * The comparators read these two flags each time they run, so a change only takes effect on
     * the next sort. The defaults sort by value, largest first.
     */
    public boolean sortByDate = false;
    public boolean descending = true;

    public RemainingStocksReportFragment() {
        // Required empty public constructor
    }

    public static RemainingStocksReportFragment newInstance() {
        RemainingStocksReportFragment fragment = new RemainingStocksReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 when variant.getU() is false. Otherwise item.getF() picks between variant.getF()
     * and variant.getS(). For example, getU() true, item.getF() false and getS() 12.5 give 12.5.
     */
    public static double stockValue(Items item, FirestoreVariant variant) {
        return variant.getU() ? item.getF() ? variant.getF() : variant.getS() : 0;
    }

    /**
     * Needs rootView and recyclerView to be set, so it can only run after onViewCreated(). Each
     * call builds a new adapter instead of updating the old one, and the qs5.D0 view is visible
     * only when there are no rows.
     */
    public void refresh() {
        ArrayList<StockRow> rows = buildRows();
        if (rows.size() == 0) {
            rootView.findViewById(qs5.D0).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(qs5.D0).setVisibility(View.GONE);
        }

        adapter = new StockAdapter();
        adapter.setRows(rows);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The loop only prints item ids. The rows come from collectRows() and are then sorted.
     */
    public final ArrayList<StockRow> buildRows() {

        for (Items item : StateValue.allItemsList) {
            System.out.println("Item: " + item.getoId());

        }

        ArrayList<StockRow> rows = StockAdapter.collectRows();
        rows = sortRows(rows);
        System.out.println("Rows: " + rows.size());
        return rows;
    }

    public final void showDisplayOptions() {
        // The dialog is given the current settings, and applyOptions is the callback that receives
        // the user's choices.
        DisplayOptionsDialog.createAndShow(this::applyOptions, sortByDate, descending, getActivity().getSupportFragmentManager());
    }

    /**
     * Stores both choices before refresh() so the rebuilt list is sorted with them.
     */
    private void applyOptions(boolean sortByD, boolean desc) {
        this.sortByDate = sortByD;
        this.descending = desc;
        this.refresh();
    }

    /**
     * Sorts the list in place and returns the same list. Collections.sort is stable, so rows with
     * equal keys keep their collection order: items first, then variants within each item.
     */
    public final ArrayList<StockRow> sortRows(ArrayList<StockRow> rows) {
        if (sortByDate) {
            Collections.sort(rows, this::compareByTimestamp);
        } else {
            Collections.sort(rows, this::compareByValue);
        }
        return rows;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(fu5.C, container, false);
        rootView.findViewById(dt5.j).setOnClickListener(this::onBackClicked);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must be assigned before the refresh() call at the end of this method, which sets an
        // adapter on it.
        recyclerView = rootView.findViewById(dt5.R0);
        FloatingActionButton fabFilter = rootView.findViewById(dt5.O);
        fabFilter.setOnClickListener(this::onFilterClicked);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Hide the filter button while the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle, such as dragging or settling, hides the button. It
                // shows again once scrolling stops.
                if (newState != recyclerView.SCROLL_STATE_IDLE)
                    fabFilter.hide();
                else
                    fabFilter.show();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here lets the report pick up changes to StateValue.allItemsList when the
        // fragment resumes.
        refresh();
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onFilterClicked(View view) {
        showDisplayOptions();
    }

    /**
     * For descending order the arguments are swapped before Long.compare. For example, with a at
     * 100 and b at 200, a0 becomes 200 and b0 becomes 100, so the result is positive and a sorts
     * after b.
     */
    private int compareByTimestamp(StockRow a, StockRow b) {
        long a0, b0;
        if (descending) {
            a0 = StockRow.getTimestamp(b);
            b0 = StockRow.getTimestamp(a);
        } else {
            a0 = StockRow.getTimestamp(a);
            b0 = StockRow.getTimestamp(b);
        }

        return Long.compare(a0, b0);
    }

    /**
     * Uses the same swap as compareByTimestamp. Double.compare gives a total order, including for
     * NaN and -0.0.
     */
    private int compareByValue(StockRow a, StockRow b) {
        double a0, b0;
        if (descending) {
            a0 = b.value;
            b0 = a.value;
        } else {
            a0 = a.value;
            b0 = b.value;
        }

        return Double.compare(a0, b0);
    }

    public static class StockRow {
        public final double value;
        public Items item;
        public FirestoreVariant variant;
        /**
         * Stays 0 when reading updatedAt throws, so in a date sort such a row sorts as the oldest.
         */
        public long timestamp;

        public StockRow(double value, Items item, FirestoreVariant variant) {
            this.value = value;
            this.item = item;
            this.variant = variant;

            try {
                timestamp = item.getUpdatedAt().toDate().getTime();
                Log.d("LOG", "TIMESTAMP " + timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static long getTimestamp(StockRow sr) {
            return sr.timestamp;
        }
    }

    public static class StockAdapter extends RecyclerView.Adapter<StockAdapter.RowHolder> {

        /**
         * Starts empty, so getItemCount() is 0 before setRows(). setRows() keeps the given list
         * reference.
         */
        public ArrayList<StockRow> rows = new ArrayList<>();

        public void setRows(ArrayList<StockRow> rows) {
            this.rows = rows;
        }

        /**
         * Goes through every variant in each item's getPrice_unit() and keeps only those whose
         * stockValue is above 0. Variants with zero or negative values are left out, so an item
         * with none above 0 adds no rows.
         */
        public static ArrayList<StockRow> collectRows() {
            ArrayList<StockRow> rows = new ArrayList<>();
            ArrayList<Items> stockItems = new ArrayList<>();
            for (Items item : StateValue.allItemsList) {
                for (FirestoreVariant v : item.getPrice_unit()) {
                    double sv = stockValue(item, v);
                    if (sv > 0) {
                        rows.add(new StockRow(sv, item, v));
                    }

                }

            }

            return rows;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(su5.N, parent, false);
            return new RowHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            StockRow row = rows.get(position);
            holder.nameView.setText(row.item.getName());
            holder.dateView.setText(us7.d(StockRow.getTimestamp(row)));
            // The "0.#" pattern shows at most one decimal and drops a trailing zero, so 12.0 shows
            // "12" and 12.5 shows "12.5". Separators come from Common.getDecimalFormatSymbols().
            holder.valueView.setText(new DecimalFormat("0.#", Common.getDecimalFormatSymbols()).format(row.value));
            // Setting the listener on every bind replaces the one left on a recycled holder, so a
            // tap always refers to the row currently bound.
            holder.itemView.setOnClickListener(v -> openItemEditor(holder, row, v));
        }

        public static void openItemEditor(RowHolder holder, StockRow row, View view) {
            if (!StaffHelper.checkCanEditItems(holder.itemView.getContext(), true)) {
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, ItemEditorActivity.class);
                // The editor receives the item's oId as "id", the variant's id as "oid", and "add"
                // set to true.
                intent.putExtra("id", row.item.getoId());
                intent.putExtra("oid", row.variant.getId());
                intent.putExtra("add", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * Looks up the three text views once per inflated row, so binding a row does not search
         * the view tree again.
         */
        public class RowHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView valueView;
            public TextView dateView;

            public RowHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(dt5.x1);
                valueView = (TextView) itemView.findViewById(dt5.m1);
                dateView = (TextView) itemView.findViewById(dt5.V);
            }
        }
    }
}
