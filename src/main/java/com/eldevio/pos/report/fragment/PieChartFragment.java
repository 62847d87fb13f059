/*
 * Shows a report as a pie chart plus a list, grouping bills either by payment mode or by cashier.
 * newInstance stores the bills and period in static fields shared by all instances and passes type
 * and name as arguments. onCreateView wires the views, configures the chart and starts
 * ChartDataLoader, which aggregates off the main thread and builds the chart data back on it. The
 * menu item renders the capture layout into a one-page cached PDF and opens FileActionDialog,
 * while the export button fills the header and posts PdfExportTask, which shares its PDF through a
 * send intent. Static accessors let that task and the loader reach private fields.
 */
package com.eldevio.pos.report.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.synevik.library.ch5;
import com.synevik.library.dt5;
import com.github.mikephil.charting.highlight.Highlight;
import com.synevik.library.gb4;
import com.github.mikephil.charting.animation.Easing;
import com.synevik.library.ku6;
import com.synevik.library.np5;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.synevik.library.qv5;
import com.synevik.library.rw5;
import com.github.mikephil.charting.data.PieData;
import com.synevik.library.su5;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.Entry;
import com.synevik.library.w4;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PieChartFragment extends Fragment {

    private ku6 adapter;
    private String reportType;
    private gb4 groupByDialog;
    /**
     * Package-visible so PdfExportTask can capture the list directly.
     */
    RecyclerView listView;
    private View rootView;
    private String reportName;
    private PieChart mChart;
    private TextView tvReportName;
    private TextView businessText;
    private TextView tvReportPeriod;
    private TextView summaryTextView;
    private TextView tvReportInfo;
    private FloatingActionButton groupByButton;
    /**
     * captureView and captureLaout end up referring to the same layout, and exportReport renders
     * captureLaout.
     */
    RelativeLayout captureView;
    RelativeLayout captureLaout;

    public PieChartFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a single page exactly the bitmap's size, fills it white and draws the bitmap at the
     * top-left, so the page shows the bitmap at 1:1. The document goes to a new unique cache file.
     * On an IOException a toast shows the error text, the document is closed and no dialog opens;
     * otherwise FileActionDialog is shown for the file.
     */
    private void writePdf(Bitmap bitmapToPrint) {
        PdfDocument pdfDocument = new PdfDocument();

        int pageNumber = 1;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmapToPrint.getWidth(), bitmapToPrint.getHeight(), pageNumber).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        bitmapToPrint = Bitmap.createScaledBitmap(bitmapToPrint, bitmapToPrint.getWidth(), bitmapToPrint.getHeight(), true);
        paint.setColor(Color.BLUE);

        canvas.drawBitmap(bitmapToPrint, 0, 0, null);
        pdfDocument.finishPage(page);

        File file = FileUtil.createUniqueCacheFile(getContext(), "", "pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdfDocument.writeTo(out);

        } catch (IOException e) {

            e.printStackTrace();
            Toast.makeText(getContext(), getString(rw5.e0) + e.toString(), Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        pdfDocument.close();
        FileActionDialog.newInstance(file, getActivity().getSupportFragmentManager());
    }


    /**
     * Renders v at its current laid-out size, drawing the view's own background first, or plain
     * white when it has none, so areas the view leaves transparent come out opaque in the image. A
     * view that is not yet laid out has a width or height of 0, which makes createBitmap throw.
     */
    private Bitmap drawViewToBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        v.draw(c);

        return b;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, so that the export menu item appears.
        setHasOptionsMenu(true);
        // param1 and param2 are the keys newInstance writes. Without these arguments reportType
        // stays null while the loader calls equalsIgnoreCase on it, so the fragment should be
        // created through newInstance.
        if (getArguments() != null) {
            reportType = getArguments().getString("param1");
            reportName = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        rootView = inflater.inflate(su5.k, container, false);
        captureView = (RelativeLayout) rootView.findViewById(dt5.b1);
        captureLaout = captureView;
        groupByButton = (FloatingActionButton) rootView.findViewById(dt5.N);
        tvReportName = (TextView) rootView.findViewById(dt5.q2);
        businessText = (TextView) rootView.findViewById(dt5.l);
        tvReportPeriod = (TextView) rootView.findViewById(dt5.m2);
        summaryTextView = (TextView) rootView.findViewById(dt5.o2);
        tvReportInfo = (TextView) rootView.findViewById(dt5.n2);

        // The name is shown only when both the business and its name are set; otherwise the
        // layout's own text remains.
        if (StateValue.businessValue != null)
            if (StateValue.businessValue.getName() != null)
                businessText.setText(StateValue.businessValue.getName());
        groupByButton.setOnClickListener( v -> onOptionsFabClick(v));

        // This button takes the shared-PDF path through captureAndExport; the menu item takes the
        // cached-file path.
        rootView.findViewById(dt5.h1).setOnClickListener( v-> captureAndExport(v));
        listView = (RecyclerView) rootView.findViewById(dt5.R0);

        mChart = (PieChart) rootView.findViewById(dt5.v0);
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        // Replaces the offsets set above, so only these left and right margins of 20 take effect.
        mChart.setExtraOffsets(20, 0, 20, 0);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius, leaving a thin translucent ring between
        // 58 and 61 around the white hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);



        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);


        mChart.getLegend().setEnabled(false);

        // A selection is only logged and does not change the list; a null entry is ignored.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", xIndex: "
                                + e.getX() + ", DataSet index: " + h.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {
                Log.i("PieChart", "nothing selected");
            }
        });
        rootView.findViewById(dt5.j).setOnClickListener( v-> onBackClick(v));



        mChart.animateY(1000, Easing.EaseInOutCubic);
        // The loader runs asynchronously, so the chart has no data until onPostExecute sets it.
        new ChartDataLoader().execute();

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else if (id == dt5.a) {
            // The export runs only after the storage permission check.
            checkStoragePermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkStoragePermission() {
        // With WRITE_EXTERNAL_STORAGE granted the export runs at once; otherwise only a request
        // with code 200 is made, and nothing is exported in this call.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            w4.v(getActivity(), Common.getStoragePermission(), 200);
        } else {
            exportReport();
        }
    }


    /**
     * The final setAction makes this an ACTION_SEND intent carrying the PDF URI and a short text.
     * Read permission on the URI is granted so the receiving app can open the FileProvider file.
     * startActivity is called without a chooser, and with no matching app it throws
     * ActivityNotFoundException.
     */
    private void shareFile(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        startActivity(shareIntent);
    }

    private void showOptionsDialog() {
        // Offers three choices with the one stored in adapter.g preselected. A pick writes its
        // index back to adapter.g, so reopening the dialog preselects it, and then passes it to
        // selectOption.
        groupByDialog = new gb4.d(getActivity())
                .H(rw5.f0)
                .s(getString(rw5.h0), getString(rw5.i0), getString(rw5.j0))
                .t(adapter.g, new gb4.j() {


                    @Override
                    public boolean a(gb4 dialog, View itemView, int which, CharSequence text) {
                        adapter.g = which;
                        selectOption(which);
                        return true;
                    }
                }).G();
    }

    private void selectOption(int itemId) {
        adapter.h(itemId, true);
    }

    private void captureAndExport(View v) {
        // The PDF file gets a unique cache name with the Report prefix.
        File pdfFile = FileUtil.createUniqueCacheFile(getContext(), "Report", "pdf");
        View headerView = rootView.findViewById(dt5.R);

        // ReportHeaderList fills in and shows the header and starts out empty; PdfExportTask
        // appends the captured bitmaps to it.
        ArrayList<Bitmap> bitmaps = new ReportHeaderList(this, headerView);


        Handler handler = new Handler(Looper.getMainLooper());
        // Posting 100 ms later on the main looper gives the now-visible header a chance to be laid
        // out before it is captured.
        handler.postDelayed(new PdfExportTask(this, bitmaps, headerView, pdfFile), 100);
    }

    private void exportReport() {

        // captureLaout is set only in onCreateView, so before then, or when the layout lacks that
        // id, a toast is shown instead of rendering.
        if (captureLaout == null) {
            Toast.makeText(getContext(), rw5.d, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = drawViewToBitmap(captureLaout);
        writePdf(bitmap);
    }

    /**
     * Data and period go into static fields, so every PieChartFragment instance sees the bills
     * from the latest newInstance call. The map is wrapped in an unmodifiable view, not copied, so
     * the caller's later changes still show through.
     */
    public static PieChartFragment newInstance( Map<String, ? extends Bill> data,  String name,  String type,  String from ) {
        PieChartFragment fragment = new PieChartFragment();
        Bundle args = new Bundle();
        reportData = java.util.Collections.unmodifiableMap(data);
        reportPeriod = from;
        args.putString("param1", type);
        args.putString("param2", name);
        fragment.setArguments(args);
        return fragment;
    }

    private void onOptionsFabClick(View v) {
        showOptionsDialog();
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    /**
     * onPreExecute on the main thread creates the result holder and the adapter and reads the
     * format settings. doInBackground walks reportData and feeds both of them, and onPostExecute
     * turns the returned entries into chart data. Each execution creates a fresh adapter.
     */
    private class ChartDataLoader extends AsyncTask<Void, Void, ch5> {
        private ArrayList<Integer> colors;
        private ch5 alldata;
        private String currencyCode;
        private String numberSystem;

        @Override
        protected ch5 doInBackground(Void... params) {
            ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
            // Without report data no entries are added and the chart receives an empty list.
            if (getReportData() != null) {
                double totalVal = 0.0;
                Map<String, Float> tempdata = new HashMap<>();
                for (Map.Entry<String, Bill> entry : getReportData().entrySet()) {
                    // An entry whose key is date, in any letter case, is skipped.
                    if (entry.getKey().equalsIgnoreCase("date"))
                        continue;
                    // Payment sums bill totals per mode. For example, bills of 10 and 2.5 paid by
                    // cash and 5 by card give slices of cash 12.5 and card 5, with totalVal 17.5.
                    // Bills with no mode still add to totalVal and go to the adapter as unknown
                    // but get no slice, so the total can exceed the sum of the slices.
                    if (getReportType(PieChartFragment.this).equalsIgnoreCase("payment")) {
                        alldata.e(true);
                        totalVal += entry.getValue().getTotal();
                        if (entry.getValue().getMode() != null) {
                            adapter.b(entry.getValue().getMode(), false, entry.getValue());
                            if (tempdata.get(entry.getValue().getMode()) != null) {
                                tempdata.put(entry.getValue().getMode(), tempdata.get(entry.getValue().getMode()) + (float) entry.getValue().getTotal());
                            } else {
                                tempdata.put(entry.getValue().getMode(), (float) entry.getValue().getTotal());
                            }
                        } else {
                            adapter.b("unknown", false, entry.getValue());
                        }
                        // Set on each entry, so after the loop the holder has the full running
                        // total.
                        alldata.h(totalVal);


                    } else if (getReportType(PieChartFragment.this).equalsIgnoreCase("cashier")) {
                        alldata.e(false);
                        if (entry.getValue() != null && entry.getValue().getBy() != null) {
                            adapter.b(entry.getValue().getBy(), true, entry.getValue());


                            if (tempdata.get(entry.getValue().getBy()) == null) {
                                tempdata.put(entry.getValue().getBy(), (float) 1);
                            } else {
                                tempdata.put(entry.getValue().getBy(), tempdata.get(entry.getValue().getBy()) + 1);
                            }
                        } else {
                            adapter.b("Old", true, entry.getValue());
                        }
                        // Receives the number of distinct cashier ids seen so far, so the last
                        // call carries the final count.
                        alldata.f(tempdata.size());
                    }

                }
                // Any report type other than payment or cashier adds no entries.
                if (getReportType(PieChartFragment.this).equalsIgnoreCase("payment")) {
                    for (Map.Entry<String, Float> s : tempdata.entrySet()) {
                        yVals1.add(new PieEntry((float) s.getValue(), s.getKey()));
                    }
                } else if (getReportType(PieChartFragment.this).equalsIgnoreCase("cashier")) {
                    for (Map.Entry<String, Float> s : tempdata.entrySet()) {
                        // Stays as the label when the lookup fails or the saved record has no
                        // email entry.
                        String user = "Loading";
                        try {
                            String userObject = LocalSave.getsaveByUserID(getActivity(), s.getKey());
                            // The saved user string is read as a bracketed list of comma-separated
                            // key=value pairs. Both ends are stripped and each pair is split on
                            // '=', so {email=x, role=y} yields email mapped to x. A null string, a
                            // pair without '=', or any other failure is caught and leaves the
                            // label as Loading.
                            String inputString = userObject
                                    .substring(1, userObject.length() - 1);


                            HashMap<String, String> map = new HashMap<String, String>();
                            for (String t : inputString.split(",")) {
                                String[] val = t.split("=");
                                map.put(val[0].trim(), val[1].trim());
                            }
                            if (map.get("email") != null)
                                user = map.get("email");
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                        try {
                            yVals1.add(new PieEntry((float) s.getValue(), user));
                        } catch (Exception e) {
                            yVals1.add(new PieEntry((float) s.getValue(), user));
                        }
                    }
                }

            }
            // Set even when the list is empty, so onPostExecute always gets an entries list.
            alldata.g(yVals1);


            return alldata;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs before doInBackground, so the holder and adapter exist before the loop uses
            // them. listView is already bound because the loader starts at the end of
            // onCreateView.
            alldata = new ch5();
            currencyCode = LocalSave.getcurrency(getContext());
            numberSystem = LocalSave.getNumberSystem(getContext());
            adapter = new ku6(getContext(), listView, 1);
        }

        @Override
        protected void onPostExecute(ch5 dataLeft) {
            super.onPostExecute(dataLeft);
            // A null result, or a fragment no longer attached to a context, leaves the chart
            // untouched.
            if (dataLeft == null) {
                return;
            }

            if (getContext() == null)
                return;

            // The payment branch called alldata.e(true) and the cashier branch e(false), and d()
            // here picks between the two center texts. The payment total uses the saved number
            // pattern, and an invalid pattern makes DecimalFormat throw.
            if (dataLeft.d()) {

                getChart(PieChartFragment.this).setCenterText("Payment Modes\n" + getReportName(PieChartFragment.this) + "\n" +
                        "Total = " + currencyCode + new DecimalFormat(numberSystem, Common.getDecimalFormatSymbols()).format(dataLeft.c()));

            } else {

                getChart(PieChartFragment.this).setCenterText(dataLeft.a() + "\n" + "Cashier");
            }

            // The center text set above is switched off here, so it is not drawn.
            getChart(PieChartFragment.this).setDrawCenterText(false);

            final PieDataSet dataSet = new PieDataSet(dataLeft.b(), getReportName(PieChartFragment.this));
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

// add a lot of colors

            colors = new ArrayList<>();

            // Nine colors; the chart library picks them by slice index modulo the list size, so a
            // tenth slice reuses the first color.
            colors.add(Constant.getColor(getContext(), np5.h));
            colors.add(Constant.getColor(getContext(), np5.e));
            colors.add(Constant.getColor(getContext(), np5.f));
            colors.add(Constant.getColor(getContext(), np5.n));
            colors.add(Constant.getColor(getContext(), np5.l));
            colors.add(Constant.getColor(getContext(), np5.q));
            colors.add(Constant.getColor(getContext(), np5.m));
            colors.add(Constant.getColor(getContext(), np5.g));
            colors.add(Constant.getColor(getContext(), np5.o));

            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(80f);

            dataSet.setValueLinePart1Length(0.2f);
            dataSet.setValueLineColor(Constant.getColor(getContext(), np5.d));
            dataSet.setValueLinePart2Length(0.4f);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(dataSet);
            // With drawValues off, the formatter and text settings stay configured, but only entry
            // labels appear on the slices.
            data.setDrawValues(false);
            data.setValueFormatter(new PercentFormatter(getChart(PieChartFragment.this)));
            data.setValueTextSize(18f);
            data.setValueTextColor(Constant.getColor(getContext(), np5.d));

            getChart(PieChartFragment.this).setData(data);
            getChart(PieChartFragment.this).setDrawSliceText(true);
            // Clears any highlight left over from earlier data before the redraw.
            getChart(PieChartFragment.this).highlightValues(null);
            getChart(PieChartFragment.this).setEntryLabelColor(Constant.getColor(getContext(), np5.d));
            // undo all highlights
            getChart(PieChartFragment.this).valuesToHighlight();
            getChart(PieChartFragment.this).invalidate();
            // Calls adapter.h with the stored choice index now that the loop has passed every bill
            // to the adapter.
            adapter.h(adapter.g, true);

        }
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater) {
        inflater.inflate(qv5.a, menu);
    }

    /**
     * Returns null until newInstance has run.
     */
    public static Map<String, Bill> getReportData() {
        return reportData;
    }

    public static String getReportType( PieChartFragment fragment) {
        return fragment.reportType;
    }

    public static String getReportName( PieChartFragment fragment) {
        return fragment.reportName;
    }

    /**
     * These static accessors let PdfExportTask and the loader reach this fragment's private
     * members.
     */
    public static void shareFileFromFragment( PieChartFragment fragment,  Uri uri) {
        fragment.shareFile(uri);
    }

    public static PieChart getChart( PieChartFragment fragment) {
        return fragment.mChart;
    }

    public static View getRootView(PieChartFragment pieChartFragment ){

        return pieChartFragment.rootView ;

    }

    /**
     * Shared by all instances and outlive any single fragment; each newInstance call overwrites
     * both.
     */
    private static Map<String, Bill> reportData;
    private static String reportPeriod;



}
