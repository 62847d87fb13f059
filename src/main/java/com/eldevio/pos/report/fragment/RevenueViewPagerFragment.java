/*
 * Shows one page of a revenue report: a list that a background task fills from the report data, a
 * chart handed to the list adapter, a sort dialog and PDF export. newInstance puts the data and
 * parent fragment in static fields and the other values in arguments, which onCreate reads back.
 * onViewCreated builds the adapter and then starts ReportLoadTask, which calls the adapter's V,
 * gives it each bill except the "date" key, and then shows the list and applies the current sort.
 * onResume makes the page the parent's export listener, so D0 leads to exportReport, which fills a
 * header view and waits one layout pass before the bitmaps are stitched into a PDF.
 */
package com.eldevio.pos.report.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synevik.library.dt5;
import com.synevik.library.pu6;
import com.synevik.library.rw5;
import com.synevik.library.sf6;
import com.synevik.library.su5;
import com.synevik.library.wf6;
import com.eldevio.pos.common.base.BaseFragment;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.dialog.RevenueReportSortDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class RevenueViewPagerFragment extends BaseFragment implements wf6 {

    /**
     * Static, so every page shares the map and the parent from the latest newInstance call;
     * ReportLoadTask reads the map through getReportData.
     */
    public static Map<String, Bill> reportData;
    public static RevenueFragment parentFragment;
    public String subtitle;
    public RecyclerView itemList;
    public RecyclerView headerList;
    public RelativeLayout chartContainer;
    public LinearLayout contentLayout;
    public BarChart chart;
    public FloatingActionButton exportFab;
    public pu6 adapter;
    public ReportLoadTask loadTask;
    /**
     * Default key, replaced in onCreate by argument "param4" when arguments exist, and passed to
     * ReportLoadTask as its dataKey.
     */
    public String periodType = "hourly";
    public String reportType;
    public boolean showAll;
    public View rootView;
    public LinearLayout loadingView;
    /**
     * sortByCount reaches the adapter inverted in updateSort, and sortMode is either "sortByTotal"
     * or "sortByCount" as applySort sets it.
     */
    public boolean sortByCount = false;
    public String sortMode = "sortByTotal";

    public RevenueViewPagerFragment() {
    }

    /**
     * Callback of stitchBitmapsToPDFFile: on success it opens FileActionDialog on the file, and on
     * failure it shows a short toast.
     */
    private void onPdfCreated(boolean isSuccess, File file) {
        if (isSuccess) {
            FileActionDialog.newInstance(file, Objects.requireNonNull(getActivity()).getSupportFragmentManager());
        } else {
            Toast.makeText(getContext(), rw5.e0, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bitmaps are stitched in the order they are added: the filled header, then the chart view
     * dt5.k, then the item list. The header is captured first and then hidden again, so it is on
     * screen only while an export runs.
     */
    private void createPdf(ArrayList<Bitmap> bitmaps, View buildContainer, File filePath) {
        bitmaps.add(BitmapUtil.viewToBitmap(buildContainer));
        buildContainer.setVisibility(View.GONE);
        bitmaps.add(BitmapUtil.viewToBitmap(getView().findViewById(dt5.k)));
        bitmaps.add(BitmapUtil.viewToBitmap(itemList));
        BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmaps, filePath, this::onPdfCreated);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * The report data and the parent fragment are kept in static fields.
     *
     * @param type    Period type, stored as "param4".
     * @param param1  Report type, stored as "param1".
     * @param data    Report data.
     * @param parent  Parent fragment that forwards export clicks.
     * @param param2  Subtitle, stored as "param2".
     * @param showAll Passed to the list adapter.
     * @return A new instance of fragment RevenueViewPagerFragment.
     */
    public static RevenueViewPagerFragment newInstance(String type, String param1, Map<String, Bill> data, RevenueFragment parent, String param2, boolean showAll) {
        RevenueViewPagerFragment fragment = new RevenueViewPagerFragment();
        Bundle args = new Bundle();
        // Static assignment, so it replaces the data and parent seen by any page already created.
        reportData = data;
        parentFragment = parent;
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putBoolean("param3", showAll);
        args.putString("param4", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void D0() {
        exportReport();
    }

    public void exportReport() {
        View view = Objects.requireNonNull(getView());
        View buildContainer = view.findViewById(dt5.R);
        File filePath = FileUtil.createUniqueCacheFile(getContext(), "Report", "pdf");
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        TextView nameTextView = (TextView) buildContainer.findViewById(dt5.l);
        Business business = StateValue.businessValue;
        Objects.requireNonNull(business);
        nameTextView.setText(business.getName());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String generatedOn = "Generated: " + " " + sdf.format(new Date());
        TextView generatedOnTextView = (TextView) buildContainer.findViewById(dt5.A);
        generatedOnTextView.setText(generatedOn);
        long startTimestamp = LocalSave.getLastDisplayedReportStartTimestamp(Objects.requireNonNull(getContext()));
        String date = sdf.format(new Date(startTimestamp));
        long endTimestamp = LocalSave.getLastDisplayedReportEndTimestamp(getContext());
        String endDate = sdf.format(new Date(endTimestamp));
        // When start and end format to the same day, only one date is shown; otherwise the two are
        // joined with " - ", giving "start - end".
        if (endDate.equals(date)) {
            endDate = "";
        } else {
            endDate = " - " + endDate;
        }
        String dateRange = String.format("%s%s", date, endDate);
        TextView reportDateTextView = (TextView) buildContainer.findViewById(dt5.B);
        reportDateTextView.setText(dateRange);
        // The header is made visible before capture, and post delays createPdf until after layout,
        // so the new texts are measured and drawn into the bitmap.
        buildContainer.setVisibility(View.VISIBLE);
        buildContainer.post(() -> {
            createPdf(bitmaps, buildContainer, filePath);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportType = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
            showAll = getArguments().getBoolean("param3");
            periodType = getArguments().getString("param4");

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // The toast shows only when a result exists and the first permission was denied;
                // an empty result array shows nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), rw5.i, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        itemList = (RecyclerView) view.findViewById(dt5.O0);
        headerList = (RecyclerView) view.findViewById(dt5.P0);
        chartContainer = (RelativeLayout) view.findViewById(dt5.b1);
        contentLayout = (LinearLayout) view.findViewById(dt5.a1);
        exportFab = view.findViewById(dt5.N);
        chart = view.findViewById(dt5.k);
        loadingView = view.findViewById(dt5.X);
        itemList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        itemList.setLayoutManager(llm);
        // The adapter must exist before the task starts, because onPreExecute and doInBackground
        // reach it through getAdapter.
        adapter = new pu6(this.getContext(), this.chart, showAll);

        itemList.setAdapter(adapter);

        loadTask = new ReportLoadTask();
        loadTask.execute(periodType);
        // This floating button opens the sort dialog, not export; export is reached only through
        // D0.
        exportFab.setOnClickListener(this::onSortClick);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager resumes only the page in view, so export goes to the page the user sees, not
        // to a neighbour created off screen.
        if (parentFragment != null)
            parentFragment.setExportListener(this);
    }

    public static pu6 getAdapter(RevenueViewPagerFragment fragment) {
        return fragment.adapter;
    }

    public static Map<String, Bill> getReportData() {
        return reportData;
    }

    public static void refreshData(RevenueViewPagerFragment fragment) {
        fragment.updateSort();
    }

    private void onSortClick(View v) {
        showSortDialog();
    }

    public final void showSortDialog() {
        // The dialog gets the current state (whether the mode is total, and the sortByCount flag)
        // and reports the choice back to applySort.
        RevenueReportSortDialog.createAndShow(
                this::applySort,
                sortMode.equals("sortByTotal"),
                sortByCount,
                Objects.requireNonNull(getActivity()).getSupportFragmentManager());
    }

    private void applySort(boolean sortByTotal, boolean sortByCount) {
        this.sortByCount = sortByCount;
        if (sortByTotal) {
            this.sortMode = "sortByTotal";
        } else {
            this.sortMode = "sortByCount";
        }
        updateSort();
    }

    public final void updateSort() {
        // Passes the inverse of sortByCount together with the mode string.
        adapter.f0(!sortByCount, sortMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        return inflater.inflate(su5.C, container, false);
    }

    public class ReportLoadTask extends AsyncTask<String, Void, sf6> {
        public String dataKey;

        @Override
        public sf6 doInBackground(String... dataKey) {
            // Only the first argument is used; onViewCreated passes periodType.
            this.dataKey = dataKey[0];
            // With no data the task returns at once, and onPostExecute then leaves the loading
            // view showing.
            if (getReportData() == null) return null;

            for (Map.Entry<String, Bill> entry : getReportData().entrySet()) {
                // The "date" key is skipped whatever its case; every other bill goes to the
                // adapter with the report type and the period key.
                if (entry.getKey().equalsIgnoreCase("date"))
                    continue;
                // Runs on the background thread and calls the adapter directly.
                getAdapter(RevenueViewPagerFragment.this).U(reportType, this.dataKey, entry.getValue());

            }
            return null;
        }


        @Override
        public void onPostExecute(sf6 all) {
            super.onPostExecute(all);
            // An empty map also keeps the loading view showing, since the list appears only when
            // the size is above zero.
            if (getReportData() != null && getReportData().size() > 0) {
                itemList.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                refreshData(RevenueViewPagerFragment.this);

            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            itemList.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // Runs on the main thread before doInBackground; it hides the list and calls the
            // adapter's V before new rows are added.
            getAdapter(RevenueViewPagerFragment.this).V();

        }
    }

}
