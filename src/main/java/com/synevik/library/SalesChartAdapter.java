/*
 * Groups bills into time buckets and shows them both as a bar chart and as a RecyclerView list of
 * buckets with percentage bars. addSale turns one Bill into an s96 item, setting its amount by
 * sale type and its bucket name by the creation hour, weekday or month, and files it under a pt6
 * key in salesByKey. regroupAndSort computes per-bucket sums and percentages, orders buckets by
 * sortMode and sortReversed, and hands the result to setGroupedData. That method rebuilds
 * sortedEntries, refreshes the list and redraws the chart. Tapping a bucket opens a bottom sheet
 * listing its sales.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;
import com.eldevio.pos.common.singleton.StateValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SalesChartAdapter extends RecyclerView.Adapter<SalesChartAdapter.SalesChartViewHolder> {

    public final Context context;
    /**
     * Buckets in display order after regroupAndSort; each regroup replaces it with a new
     * LinkedHashMap rather than editing it in place.
     */
    public Map<pt6, ArrayList<s96>> groupedSales;
    /**
     * Every added item, keyed by bucket. The LinkedHashMap's insertion order is the order buckets
     * keep when sortMode is neither sortByTotal nor sortByCount.
     */
    public final LinkedHashMap<pt6, ArrayList<s96>> salesByKey = new LinkedHashMap<>();
    /**
     * Null until reset or setSortOptions runs. regroupAndSort, onBindViewHolder and populateChart
     * call equals on it, so one of those two must run first.
     */
    public String sortMode;
    public boolean sortReversed;
    public BarChart chart;
    public boolean showSalesCount;
    /**
     * Copy of groupedSales indexed by RecyclerView position. It is assigned only in
     * setGroupedData, which must have run before getItemCount reads it.
     */
    public ArrayList<Pair<pt6, ArrayList<s96>>> sortedEntries;
    public final HashMap<String, pt6> keysByName = new HashMap<>();

    public SalesChartAdapter(Context ctx, BarChart chart, boolean showSalesCount) {
        this.context = ctx;
        this.chart = chart;
        this.showSalesCount = showSalesCount;
        // Chart styling is applied once here; bar data arrives later through populateChart.
        configureChart();
    }

    public void addSale(String saleType, String groupType, Bill sale) {

        // The amount set via B depends on saleType. revenue and avgSales use the bill total,
        // salesCount adds 1 per bill, tax and discount use those fields, and profit subtracts the
        // discount (profit 50, discount 5 gives 45). An unrecognised saleType sets no amount.
        s96 item = new s96();
        if (saleType.equalsIgnoreCase("revenue")) {
            item.B(sale.getTotal());
        } else if (saleType.equalsIgnoreCase("salesCount")) {
            item.B(1.0);
        } else if (saleType.equalsIgnoreCase("avgSales")) {
            item.B(sale.getTotal());
        } else if (saleType.equalsIgnoreCase("tax")) {
            item.B(sale.getTax());
        } else if (saleType.equalsIgnoreCase("discount")) {
            item.B(sale.getDiscount());
        } else if (saleType.equalsIgnoreCase("profit")) {
            item.B(sale.getProfit() - sale.getDiscount());
        }
        item.v(billNumberOf(sale));
        // The bucket name is the hour (0-23), the Calendar day of week (1 = Sunday to 7) or the
        // Calendar month (0 = January to 11), matching formatBucketLabel. Bills with no creation
        // time go to bucket "0". An unknown groupType with a creation time sets no bucket name.
        if (sale.getcAt() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sale.getcAt().toDate());
            if (groupType.equalsIgnoreCase("hourly")) {
                item.z(calendar.get(Calendar.HOUR_OF_DAY) + "");
            } else if (groupType.equalsIgnoreCase("weekly")) {
                item.z(calendar.get(Calendar.DAY_OF_WEEK) + "");
            } else if (groupType.equalsIgnoreCase("monthly")) {
                item.z(calendar.get(Calendar.MONTH) + "");
            }
        } else {
            item.z("0");
        }
        item.C(sale.getReceiptId());
        item.A(sale.getcAt());
        item.y(saleType);
        item.w(sale.getMode());

        // The key carries the bucket plus group and sale type. Whether an existing list is found
        // depends on pt6's equals and hashCode.
        pt6 key = new pt6(item.o());
        key.z(groupType);
        key.x(saleType);
        // Remove-then-put re-inserts the entry under the new key object, which moves this bucket
        // to the end of the LinkedHashMap's iteration order.
        if (salesByKey.get(key) != null) {
            ArrayList<s96> items = salesByKey.get(key);
            salesByKey.remove(key);
            items.add(item);
            salesByKey.put(key, items);
        } else {
            key = new pt6(item.o());
            key.z(groupType);
            key.x(saleType);
            ArrayList<s96> items = new ArrayList<>();
            items.add(item);
            salesByKey.put(key, items);
        }
    }

    /**
     * Empties all buckets and returns to sorting by total, then regroups so the list and chart
     * redraw empty; sortReversed is left as it was.
     */
    public void reset() {
        keysByName.clear();
        salesByKey.clear();
        groupedSales = new LinkedHashMap<>();
        sortMode = "sortByTotal";
        regroupAndSort();
    }

    /**
     * Makes two passes over salesByKey. The first stores each bucket's sum via y, adds o() into
     * the grand total, counts items and sorts each bucket's items by their natural order. The
     * second pass needs those totals to compute each percentage.
     */
    public final void regroupAndSort() {
        groupedSales = new LinkedHashMap<>();

        double sumTotals = 0;
        double sumCounts = 0;
        for (Map.Entry<pt6, ArrayList<s96>> entry : salesByKey.entrySet()) {
            entry.getKey().y(sumAmounts(entry.getValue()));
            sumTotals += entry.getKey().o();
            sumCounts += entry.getValue().size();
            Collections.sort(entry.getValue());
        }
        for (Map.Entry<pt6, ArrayList<s96>> entry : salesByKey.entrySet()) {
            double currentTotal = entry.getKey().o();
            double percentage;
            if (sortMode.equals("sortByCount")) {
                double size = entry.getValue().size();
                percentage = (size / sumCounts) * 100;
            } else {
                percentage = (currentTotal / sumTotals) * 100;
            }
            // The percentage is truncated to an int: key values 30 and 70 give 30 and 70, while 1,
            // 1 and 1 give 33 each. If every value is 0, the division is 0/0 = NaN, and the int
            // cast turns that into 0.
            entry.getKey().w((int) percentage);
        }
        List<Map.Entry<pt6, ArrayList<s96>>> entries =
                new ArrayList<>(salesByKey.entrySet());

        // Both comparators sort ascending, and any other sortMode keeps insertion order. Reversal
        // runs afterwards, so sortReversed gives descending order for the two known modes.
        if (sortMode.equals("sortByTotal")) {
            Collections.sort(
                    entries,
                    (a, b) -> Double.compare(a.getKey().o(), b.getKey().o()));

        } else if (sortMode.equals("sortByCount")) {
            Collections.sort(
                    entries,
                    (a, b) -> Integer.compare(a.getValue().size(), b.getValue().size()));
        }
        if (sortReversed) {
            Collections.reverse(entries);
        }

        // Copying into a fresh LinkedHashMap fixes the sorted order that setGroupedData and
        // populateChart then read.
        for (Map.Entry<pt6, ArrayList<s96>> entry : entries) {
            groupedSales.put(entry.getKey(), entry.getValue());
        }
        setGroupedData(groupedSales, sortMode);
    }

    /**
     * A null bill number becomes an empty string.
     */
    public final String billNumberOf(Bill bill) {
        return bill.getBillNumber() != null ? bill.getBillNumber() : "";
    }

    /**
     * Turns a bucket name from addSale into display text for the given interval. Names outside the
     * ranges below, or an unknown interval, give an empty string.
     */
    public final String formatBucketLabel(String name, String interval) {
        if (interval.equalsIgnoreCase("hourly")) {
            if (name.equalsIgnoreCase("0")) {
                return "0Hr : 12:00am - 1:00am";
            }
            if (name.equalsIgnoreCase("1")){
                return "1 : 01:00am - 2:00am";
            }
            if (name.equalsIgnoreCase("2")){
                return "2 : 02:00am - 3:00am";
            }
            if (name.equalsIgnoreCase("3")){
                return "3 : 03:00am - 4:00am";
            }
            if (name.equalsIgnoreCase("4")){
                return "4 : 04:00am - 5:00am";
            }
            if (name.equalsIgnoreCase("5")){
                return "5 : 05:00am - 6:00am";
            }
            if (name.equalsIgnoreCase("6")){
                return "6 : 06:00am - 7:00am";
            }
            if (name.equalsIgnoreCase("7")){
                return "7 : 07:00am - 8:00am";
            }
            if (name.equalsIgnoreCase("8")){
                return "8 : 08:00am - 9:00am";
            }
            if (name.equalsIgnoreCase("9")){
                return "9 : 09:00am - 10:00am";
            }
            if (name.equalsIgnoreCase("10")){
                return "10 : 10:00am - 11:00am";
            }
            if (name.equalsIgnoreCase("11")){
                return "11 : 11:00am - 12:00pm";
            }
            if (name.equalsIgnoreCase("12")){
                return "12 : 12:00pm - 1:00pm";
            }
            if (name.equalsIgnoreCase("13")){
                return "13 : 1:00pm - 2:00pm";
            }
            if (name.equalsIgnoreCase("14")){
                return "14 : 2:00pm - 3:00pm";
            }
            if (name.equalsIgnoreCase("15")){
                return "15 : 3:00pm - 4:00pm";
            }
            if (name.equalsIgnoreCase("16")){
                return "16 : 4:00pm - 5:00pm";
            }
            if (name.equalsIgnoreCase("17")){
                return "17 : 5:00pm - 6:00pm";
            }
            if (name.equalsIgnoreCase("18")){
                return "18 : 6:00pm - 7:00pm";
            }
            if (name.equalsIgnoreCase("19")){
                return "19 : 7:00pm - 8:00pm";
            }
            if (name.equalsIgnoreCase("20")){
                return "20 : 8:00pm - 9:00pm";
            }
            if (name.equalsIgnoreCase("21")){
                return "21 : 9:00pm - 10:00pm";
            }
            if (name.equalsIgnoreCase("22")){
                return "22 : 10:00pm - 11:00pm";
            }
            if (name.equalsIgnoreCase("23")){
                return "23 : 11:00pm - 12:00am";
            }
        } else if (interval.equalsIgnoreCase("weekly")){
            // Weekly names follow Calendar.DAY_OF_WEEK, where 1 is Sunday.
            if (name.equalsIgnoreCase("1")) {
                return "Sunday";
            }
            if (name.equalsIgnoreCase("2")){
                return "Monday";
            }
            if (name.equalsIgnoreCase("3")){
                return "Tuesday";
            }
            if (name.equalsIgnoreCase("4")){
                return "Wednesday";
            }
            if (name.equalsIgnoreCase("5")){
                return "Thursday";
            }
            if (name.equalsIgnoreCase("6")){
                return "Friday";
            }
            if (name.equalsIgnoreCase("7")){
                return "Saturday";
            }
        } else if (interval.equalsIgnoreCase("monthly")) {
            // Monthly names follow Calendar.MONTH, which is zero-based, so 0 is January.
            if (name.equalsIgnoreCase("0")) {
                return "January";
            }
            if (name.equalsIgnoreCase("1")){
                return "February";
            }
            if (name.equalsIgnoreCase("2")){
                return "March";
            }
            if (name.equalsIgnoreCase("3")){
                return "April";
            }
            if (name.equalsIgnoreCase("4")){
                return "May";
            }
            if (name.equalsIgnoreCase("5")){
                return "June";
            }
            if (name.equalsIgnoreCase("6")){
                return "July";
            }
            if (name.equalsIgnoreCase("7")){
                return "August";
            }
            if (name.equalsIgnoreCase("8")){
                return "September";
            }
            if (name.equalsIgnoreCase("9")){
                return "October";
            }
            if (name.equalsIgnoreCase("10")){
                return "November";
            }
            if (name.equalsIgnoreCase("11")){
                return "December";
            }
        }
        return "";
    }


    /**
     * Adds up each item's r() value; an empty list gives 0.
     */
    public final double sumAmounts(ArrayList<s96> items) {
        double total = 0;
        for (s96 item : items) {
            total += item.r();
        }
        return total;
    }


    @Override
    public SalesChartViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int that RecyclerView passes here is the view type; the holder constructor receives
        // it but does not read it.
        View view = LayoutInflater.from(context).inflate(su5.I, viewGroup, false);
        return new SalesChartViewHolder(view, position);
    }


    /**
     * Opens a bottom sheet listing one bucket's sales. The context is cast to Activity, so the
     * adapter must be built with an Activity context.
     */
    public final void showDetailSheet(ArrayList<s96> sales) {
        View contentView = ((Activity) context).getLayoutInflater().inflate(su5.h, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);

        // In landscape the sheet opens fully expanded. On screens wider than 450dp the dialog
        // window is also narrowed to 450dp.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            int maxWidth = 450;
            Configuration configuration = this.context.getResources().getConfiguration();

            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > maxWidth) {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    float density = metrics.density;
                    // Converts dp to px with rounding, using the system display density: at
                    // density 2.0, 450 * 2.0 + 0.5 = 900.5, which casts to 900 px. A height of -1
                    // is MATCH_PARENT.
                    int px = (int) ((maxWidth * density) + 0.5f);
                    int screenHeight = -1;

                    Window window = dialog.getWindow();
                    window.setLayout(px, screenHeight);
                }
            }
        }

        dialog.show();

        // The list and close icon are looked up after show(). SaleListAdapter keeps a reference to
        // the same ArrayList as the bucket.
        RecyclerView list = dialog.findViewById(dt5.R0);
        SaleListAdapter saleAdapter = new SaleListAdapter(sales);
        list.setLayoutManager(new LinearLayoutManager(this.context));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(saleAdapter);

        View iconClose = contentView.findViewById(dt5.x);
        iconClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Any change of sort options rebuilds groupedSales and redraws both the list and the chart.
     */
    public void setSortOptions(boolean sortReversed, String sortMode) {
        this.sortReversed = sortReversed;
        this.sortMode = sortMode;
        regroupAndSort();
    }

    @Override
    public int getItemCount() {
        return sortedEntries.size();
    }

    @Override
    public void onBindViewHolder(
            SalesChartAdapter.SalesChartViewHolder holder,
            int position) {

        pt6 key = sortedEntries.get(position).first;

        // key.j() is the whole-number percentage set in regroupAndSort; above 45 the label uses a
        // different colour.
        holder.progressBar.setProgress(key.j());
        if (key.j() > 45) {
            holder.percentView.setTextColor(context.getResources().getColor(np5.s));
        } else {
            holder.percentView.setTextColor(context.getResources().getColor(np5.b));
        }
        holder.percentView.setText(key.j() + "%");

        holder.titleView.setText(formatBucketLabel(key.f(), key.p()));
        // Count sorting always shows the bucket's number of sales. Otherwise the value from o() is
        // shown, as a plain number for the salesCount type and with the saved currency prefix for
        // every other type.
        if (sortMode.equals("sortByCount")) {
            holder.valueView.setText(String.valueOf(sortedEntries.get(position).second.size()));
        } else if(key.k().equalsIgnoreCase("salesCount")){
            holder.valueView.setText(
                    new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(key.o()));
        } else {
            holder.valueView.setText(
                    LocalSave.getcurrency(context) + " " + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(key.o()));
        }

        if (key.g) {
            holder.iconView.setImageResource(cr5.b);
        } else {
            holder.iconView.setImageResource(cr5.a);
        }

        // The listener captures the position at bind time and reads sortedEntries only when
        // tapped.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View v){
        showDetailSheet(sortedEntries.get(position).second);
    }

    /**
     * Inner rather than static, so it can use the outer adapter's context for number and currency
     * formatting.
     */
    public class SaleListAdapter
            extends RecyclerView.Adapter<SaleListAdapter.SaleViewHolder> {

        public ArrayList<s96> sales = new ArrayList<>();

        public SaleListAdapter(ArrayList<s96> sales) {
            this.sales = sales;
        }


        @Override
        public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(su5.J, parent, false);
            return new SaleViewHolder(view);
        }


        @Override
        public void onBindViewHolder(SaleViewHolder holder, final int position) {

            final s96 item = sales.get(position);
            // Follows the same formatting rule as the bucket rows: salesCount items show no
            // currency.
            if (item.k().equalsIgnoreCase("salesCount")){
                holder.amountView.setText(
                        new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(item.r()));
            } else {
                holder.amountView.setText( LocalSave.getcurrency(context) + " " +
                        new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(item.r()));
            }

            holder.timeView.setText(
                    us7.d(item.p().toDate().getTime()));
            holder.nameView.setText(item.f());
            // The payment mode picks the icon by case-insensitive name; unrecognised modes fall
            // back to the Cash icon.
            if (item.j().equalsIgnoreCase("Cash")) {
                holder.iconView.setImageResource(cr5.e);
            } else if (item.j().equalsIgnoreCase("Debit Card")
                    || item.j().equalsIgnoreCase("Credit Card")) {
                holder.iconView.setImageResource(cr5.d);
            } else if (item.j().equalsIgnoreCase("UPI / BHIM")) {
                holder.iconView.setImageResource(cr5.c);
            } else if (item.j().equalsIgnoreCase("Store Credit")) {
                holder.iconView.setImageResource(cr5.g);
            } else if (item.j().equalsIgnoreCase("Google Pay")) {
                holder.iconView.setImageResource(cr5.h);
            } else {
                holder.iconView.setImageResource(cr5.e);
            }

            holder.paymentMethodView.setText(
                    "by " + item.j()
            );

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items with a null t() do nothing on tap. Otherwise StateValue.onlineTab
                    // chooses between the online and standard receipt screens, passing true or
                    // false respectively.
                    if (item.t() != null) {
                        if (StateValue.onlineTab) {
                            StateValue.stateHomeBaseListener.openOnlineReceipt(item.t(), true);
                        } else {
                            StateValue.stateHomeBaseListener.openReceipt(item.t(), false);
                        }

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.sales.size();
        }

        public class SaleViewHolder extends RecyclerView.ViewHolder {
            public TextView detailView;
            public TextView nameView;
            public TextView amountView;
            public TextView timeView;
            public ImageView iconView;
            public TextView paymentMethodView;

            public SaleViewHolder(View itemView) {
                super(itemView);

                this.iconView = itemView.findViewById(dt5.S);
                this.paymentMethodView = itemView.findViewById(dt5.k0);
                this.amountView = itemView.findViewById(dt5.k2);
                this.detailView = itemView.findViewById(dt5.z);
                this.nameView = itemView.findViewById(dt5.o0);
                this.timeView = itemView.findViewById(dt5.w1);

            }
        }
    }

    public static class SalesChartViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView valueView;
        public TextView percentView;
        public ImageView iconView;
        public ProgressBar progressBar;


        public SalesChartViewHolder(View itemView, int position) {
            super(itemView);

            this.itemView = itemView;
            this.titleView = itemView.findViewById(dt5.x1);
            this.valueView = itemView.findViewById(dt5.g2);
            this.iconView = itemView.findViewById(dt5.U);
            this.progressBar = itemView.findViewById(dt5.N0);
            this.percentView = itemView.findViewById(dt5.p2);

        }

    }


    /**
     * Styles the chart once: no description, legend, grid lines or right axis, a 500 ms eased Y
     * animation, and bottom x labels rotated -15 degrees with 30 extra bottom offset.
     */
    public final void configureChart() {
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.animateY(500, Easing.EaseInOutQuad);

        chart.getLegend().setEnabled(false);

        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisLeft().setDrawLabels(true);

        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setLabelRotationAngle(-15);
        chart.setExtraBottomOffset(30);

        // highlight bar
        chart.setHighlightPerTapEnabled(true );
        chart.setHighlightFullBarEnabled(true);

        chart.invalidate();
    }

    public final void populateChart() {
        // Adds one bar per bucket in groupedSales order at x = 0, 1, 2 and so on. The labels list
        // fills in the same order, so IndexAxisValueFormatter maps each x index to its bucket
        // label. A sortMode other than sortByCount or sortByTotal leaves both lists empty.
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (sortMode.equals("sortByCount")) {
            int index = 0;
            for (Map.Entry<pt6, ArrayList<s96>> entry : groupedSales.entrySet()) {
                ArrayList<s96> sales = entry.getValue();
                entries.add(new BarEntry(index, sales.size()));
                pt6 key = entry.getKey();
                labels.add(formatBucketLabel(key.f(), key.p()));
                index += 1;
            }
        } else if (sortMode.equals("sortByTotal")) {
            int index = 0;
            for (Map.Entry<pt6, ArrayList<s96>> entry : groupedSales.entrySet()) {
                entries.add(new BarEntry(index, (float) entry.getKey().o()));
                pt6 key = entry.getKey();
                labels.add(formatBucketLabel(key.f(), key.p()));
                index += 1;
            }
        }
        DataSet<BarEntry> set = new BarDataSet(
                entries,
                "DataSet");
        set.setColor(Constant.getColor(context, np5.c));
        set.setDrawValues(true);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        chart.setData(data);
        chart.setFitBars(true);

        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Flips each data set's draw-values flag, so the true set above ends as false and no
        // values are drawn on the bars.
        for (IDataSet stt: ((BarData) chart.getData()).getDataSets()) {
            stt.setDrawValues(!stt.isDrawValuesEnabled());
        }

        chart.invalidate();

        // A selected bar logs its entry and shows its y value in a toast.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight selection) {
                Log.d("LOG", entry.toString());
                Toast.makeText(context, String.valueOf(entry.getY()), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected() {
                Log.d("LOG", "onNothingSelected");

            }
        });
    }

    /**
     * Also overwrites sortMode. sortedEntries is rebuilt before notifyDataSetChanged, so
     * getItemCount and onBindViewHolder read the new buckets.
     */
    public void setGroupedData(Map<pt6, ArrayList<s96>> groupedSales, String sortMode) {
        this.sortMode = sortMode;
        this.sortedEntries = new ArrayList<>();
        for (pt6 key : groupedSales.keySet()) {
            this.sortedEntries.add(new Pair<>(key, groupedSales.get(key)));
        }
        notifyDataSetChanged();

        populateChart();
    }
}
