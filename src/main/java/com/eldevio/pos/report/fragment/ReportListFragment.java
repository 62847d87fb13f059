/*
 * Shows one report screen chosen by a key passed in the arguments: onCreate reads the key and a
 * date label, onCreateView inflates the layout and wires the back and exportCsv buttons, and
 * onViewCreated picks a sort and adapter for that key from shared StateValue maps or from the item
 * and category maps the host sets beforehand. For the topStocks and Top Category reports a bottom
 * sheet lets the user change sortBy and a tag selection, and applying it re-sorts with the static
 * helpers and pushes the result into the current adapter. exportCsv writes the adapter contents to
 * a CSV, while those two reports instead render the header, the view hidden in onCreateView and
 * the list into a PDF. Both paths end by opening FileActionDialog on a cache file.
 */
package com.eldevio.pos.report.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.dt5;
import com.synevik.library.ha6;
import com.synevik.library.i0;
import com.synevik.library.np5;
import com.synevik.library.p96;
import com.synevik.library.qa6;
import com.synevik.library.ra6;
import com.synevik.library.rw5;
import com.synevik.library.su5;
import com.synevik.library.x80;
import com.synevik.library.x96;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.A2;
import com.eldevio.pos.common.model.A2Category;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds per-instance report state; reportKey must be set through newInstance arguments before
 * onViewCreated, since the switch in titleFor and the equalsIgnoreCase chain both throw on a null
 * key.
 */
public class ReportListFragment extends Fragment {
    /**
     * Bundle keys: param1 carries the report key and param2 the date label written into the first
     * CSV row.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Row keys for the customer and fallback low-stock reports, filled in sorted order in
     * onViewCreated; the Low Ingredient branch passes it too but adds no keys.
     */
    public final List<String> displayKeys = new ArrayList<>();
    /**
     * Keys of StateValue.expiredStock, filled only in the Expired Stock branch, highest value
     * first.
     */
    public final List<String> expiredKeys = new ArrayList<>();
    /**
     * sortBy starts as "qty" and is changed by the filter sheet; the helpers recognise "qty",
     * "price" and "lowStock", and anything else falls back to quantity order or, in
     * sortEntriesByValue, to descending order.
     */
    public String reportKey, reportDate, sortBy;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Set only in the Top Category and topStocks branches respectively; exportCsv and the filter
     * sheet read them, so they stay null for other report keys.
     */
    public p96 categoryAdapter;
    public qa6 stockAdapter;
    /**
     * Stay null until the host calls the setters; the sort helpers turn a null map into an empty
     * list, so a report opened without them shows no rows.
     */
    public Map<String, A2Category> categoryMap = null;
    public Map<String, A2> itemMap = null;

    /**
     * Tag selection kept between filter sheet openings: applying copies the sheet's choice in,
     * reset clears it, and each new sheet is seeded from it.
     */
    public final List<String> selectedKeys = new ArrayList<>();

    /**
     * Defaults the sort to quantity so the first ranking and the first sheet highlight use it.
     */
    public ReportListFragment() {
        // Required empty public constructor
        this.sortBy = "qty";
    }

    /**
     * Copies the entries and sorts them by value: ascending only when st is "lowStock" in any
     * case, descending otherwise. Example: values 3, 9, 1 give 9, 3, 1 normally and 1, 3, 9 for
     * "lowStock". The map must be non-null, and st is read inside the comparator, so a null st
     * throws once two entries are compared.
     */
    public static <K, V extends Comparable<? super V>> List<Map.Entry<K, V>> sortEntriesByValue(Map<K, V> map, final String st) {
        List<Map.Entry<K, V>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                if (st.equalsIgnoreCase("lowStock")) {
                    return (o1.getValue()).compareTo(o2.getValue());
                } else {
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            }
        });
        return list;
    }

    /**
     * Sorts category entries descending by item count for "qty" or any unknown key, or by total
     * value for "price"; a null map yields an empty list instead of throwing. Double.compare keeps
     * the order consistent even for equal or NaN values.
     */
    public static <K, V extends Comparable<? super V>> List<Map.Entry<K, A2Category>> sortCategoryEntries(Map<K, A2Category> chartMap, final String st) {

        List<Map.Entry<K, A2Category>> list = new ArrayList<>();
        if (chartMap != null) {
            list = new ArrayList<>(chartMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<K, A2Category>>() {
                @Override
                public int compare(Map.Entry<K, A2Category> o1, Map.Entry<K, A2Category> o2) {

                    if (st.equalsIgnoreCase("qty")) {
                        return Double.compare(o2.getValue().getItemCount(), o1.getValue()
                                .getItemCount());
                    } else if (st.equalsIgnoreCase("price")) {
                        return Double.compare(o2.getValue().getTotalValue(), o1.getValue()
                                .getTotalValue());
                    } else {
                        return Double.compare(o2.getValue().getItemCount(), o1.getValue()
                                .getItemCount());
                    }
                }
            });
        }
        return list;
    }

    /**
     * Builds a descending list of item entries. For "price" it ranks by qty times variant price;
     * for other keys it keeps every entry and ranks by qty. Example: qty 3 at 2.5 (7.5) comes
     * before qty 5 at 1.0 (5.0) under "price", but after it under "qty". A null map gives an empty
     * list.
     */
    public static <K, V extends Comparable<? super V>> List<Map.Entry<K, A2>> sortItemEntries(Map<K, A2> itemSaleMap, final String st) {

        Map<K, A2> map = itemSaleMap;
        if (map == null) {
            map = new HashMap<>();
        }
        List<Map.Entry<K, A2>> list = new ArrayList<>(map.entrySet());
        List<Map.Entry<K, A2>> list1 = new ArrayList<>();
        // Filtering runs before sorting, so under "price" entries without a variant, which have no
        // price to rank by, are left out of the result.
        for (Map.Entry<K, A2> el : list) {
            if (st.equalsIgnoreCase("price")) {
                if (el.getValue().getItemVariant() != null)
                    list1.add(el);
            } else list1.add(el);
        }
        // Sorting happens on this copy, so the caller's map is not reordered.
        list = list1;
        Collections.sort(list, new Comparator<Map.Entry<K, A2>>() {
            @Override
            public int compare(Map.Entry<K, A2> o1, Map.Entry<K, A2> o2) {
                if (st.equalsIgnoreCase("qty")) {
                    return Double.compare(o2.getValue().getQty(), o1.getValue().getQty());
                } else if (st.equalsIgnoreCase("price")) {
                    if (o2.getValue().getItemVariant() != null && o1.getValue().getItemVariant() != null) {
                        return Double.compare(o2.getValue().getQty() * (o2.getValue().getItemVariant().getPrice()),
                                o1.getValue().getQty() * (o1.getValue().getItemVariant().getPrice()));
                    } else {
                        return Double.compare(o2.getValue().getQty(), o1.getValue()
                                .getQty());
                    }
                } else {
                    return Double.compare(o2.getValue().getQty(), o1.getValue()
                            .getQty());
                }
            }
        });
        return list;
    }

    /**
     * Callback target for PDF stitching: on success opens FileActionDialog for the file, otherwise
     * shows the rw5.e0 string as a short toast. Needs an attached activity, since getActivity() is
     * dereferenced.
     */
    private void showPdfOrWarn(boolean isGenerated, File file) {
        if (isGenerated) {
            FileActionDialog.newInstance(file, getActivity().getSupportFragmentManager());
        } else
            Toast.makeText(getContext(), rw5.e0, Toast.LENGTH_SHORT).show();
    }

    /**
     * Captures the report header first, then hides it again, then appends bitmaps of the dt5.w0
     * view and the list; this order fixes the page order in the PDF with the header on top. Runs
     * from the callback posted by generatePdfReport.
     */
    private void renderPdf(ArrayList<Bitmap> combination, View reportLayout, File cacheFile) {
        combination.add(BitmapUtil.viewToBitmap(reportLayout));
        reportLayout.setVisibility(View.GONE);
        combination.add(BitmapUtil.viewToBitmap(rootView.findViewById(dt5.w0)));
        combination.add(BitmapUtil.viewToBitmap(recyclerView));
        // Stitching reports back through the lambda, which hands the success flag and file to
        // showPdfOrWarn.
        BitmapUtil.stitchBitmapsToPDFFile(getContext(), combination, cacheFile, (isGenerated, file) -> showPdfOrWarn(isGenerated, file));
    }

    /**
     * Fills the header layout with the business name, today's date and the report date range,
     * makes it visible, then defers the capture so it is drawn with its new content.
     */
    private void generatePdfReport(View view) {
        View reportLayout = rootView.findViewById(dt5.R);
        // The unique cache file is created up front; the stitching step writes into it.
        final File cacheFile = FileUtil.createUniqueCacheFile(getContext(), "Report",
                "pdf");
        ArrayList<Bitmap> combination = new ArrayList<>();
        TextView textView = (TextView) reportLayout.findViewById(dt5.l);
        textView.setText(StateValue.businessValue.getName());
        // Locale.US fixes the date symbols used for the header whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        TextView dateView = (TextView) reportLayout.findViewById(dt5.A);
        dateView.setText("Generated: " + (simpleDateFormat.format(new Date())));
        String startDate = (simpleDateFormat.format(new Date(LocalSave.getLastDisplayedReportStartTimestamp(getContext()))));
        String endDate = (simpleDateFormat.format(new Date(LocalSave.getLastDisplayedReportEndTimestamp(getContext()))));
        // When start and end timestamps format to the same day only one date is shown; otherwise
        // the label reads the start, " - ", then the end.
        String extra = (endDate.equals(startDate) ? "" : " - " + (endDate));
        ((TextView) reportLayout.findViewById(dt5.B)).setText(startDate + extra);
        reportLayout.setVisibility(View.VISIBLE);
        // Capturing inside post rather than directly lets the layout pass size the header that was
        // GONE until the line above.
        reportLayout.post(() -> renderPdf(combination, reportLayout, cacheFile));
    }

    /**
     * Packs the report key and date label into the arguments, which onCreate reads back; use this
     * instead of the bare constructor so reportKey is set.
     */
    public static ReportListFragment newInstance(String param1, String param2) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the screen title from a string resource. The switch matches case exactly, unlike
     * the equalsIgnoreCase chain in onViewCreated, so a key that differs only in case falls to
     * "-"; a null key throws.
     */
    public final String titleFor(String reportKey) {
        switch (reportKey) {
            case "customer":
                return getContext().getString(rw5.R);
            case "Expired Stock":
                return getContext().getString(rw5.T);
            case "Low Ingredient":
                return getContext().getString(rw5.U);
            case "Low Stock":
                return getContext().getString(rw5.V);
            case "topStocks":
                return getContext().getString(rw5.a0);
            case "Top Category":
                return getContext().getString(rw5.Q);
            default:
                return "-";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments reportKey stays null and onViewCreated throws on its first comparison.
        if (getArguments() != null) {
            reportKey = getArguments().getString(ARG_PARAM1);
            reportDate = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container and kept in rootView, because the PDF and
        // filter code look views up from it later.
        rootView = inflater.inflate(su5.m, container, false);
        rootView.findViewById(dt5.j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // dt5.w0 starts hidden; renderPdf still draws it into the PDF.
        rootView.findViewById(dt5.w0).setVisibility(View.GONE);
        // Default action of the dt5.h1 button; the topStocks and Top Category branches of
        // onViewCreated replace it with PDF generation, since a view keeps only its latest click
        // listener.
        rootView.findViewById(dt5.h1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportCsv(reportKey);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when detached, since the adapters and dialogs need an activity.
        if (getActivity() != null) {
            // Shared PDF action for the dt5.h1 button in the two ranked reports.
            View.OnClickListener listener = v -> {
                generatePdfReport(v);

            };
            // Empty map handed to the customer and stock adapters; every branch that uses it gets
            // the same instance.
            HashMap<String, Float> checkMap = new HashMap<>();
            TextView title = (TextView) rootView.findViewById(dt5.x1);
            title.setText(titleFor(reportKey));

            // The layout manager set here serves every branch except Top Category, which installs
            // a fresh one.
            recyclerView = (RecyclerView) rootView.findViewById(dt5.R0);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // Each branch picks a data source and adapter; keys are matched without regard to
            // case, and any unmatched key falls into the low-stock branch at the end.
            if (reportKey.equalsIgnoreCase("customer")) {
                rootView.findViewById(dt5.P).setVisibility(View.GONE);
                // Customers come from StateValue.customersList, largest value first; keys are cast
                // to String, so the map must be keyed by strings.
                List<? extends Map.Entry<?, ?>> list = sortEntriesByValue(StateValue.customersList, "");
                for (Map.Entry<?, ?> aa : list) {
                    displayKeys.add((String) aa.getKey());
                }
                ha6 customerListAdapter = new ha6(reportKey, displayKeys, getActivity(), checkMap);
                recyclerView.setAdapter(customerListAdapter);
            } else if (reportKey.equalsIgnoreCase("topStocks")) {
                rootView.findViewById(dt5.h1).setVisibility(View.VISIBLE);
                rootView.findViewById(dt5.h1).setOnClickListener(listener);
                // Items come from itemMap ranked by the current sortBy, so the host must set the
                // map before this view is created.
                List<Map.Entry<String, A2>> list1 = sortItemEntries(itemMap, sortBy);
                stockAdapter = new qa6(getActivity(), list1, sortBy, rootView);
                rootView.findViewById(dt5.P).setVisibility(View.VISIBLE);
                rootView.findViewById(dt5.P).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFilterSheet(stockAdapter, null);
                    }
                });
                recyclerView.setAdapter(stockAdapter);
            } else if (reportKey.equalsIgnoreCase("Expired Stock")) {
                // Expired entries are ranked largest value first and their String keys collected
                // into expiredKeys.
                List<? extends Map.Entry<?, ?>> list = sortEntriesByValue(StateValue.expiredStock, "");
                for (Map.Entry<?, ?> aa : list) {
                    expiredKeys.add((String) aa.getKey());
                }
                x96 stockListAdapter = new x96(reportKey, expiredKeys, getActivity(), checkMap);
                recyclerView.setAdapter(stockListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                rootView.findViewById(dt5.P).setVisibility(View.GONE);
            } else if (reportKey.equalsIgnoreCase("Low Ingredient")) {
                // The shared block after the chain also runs for this key and installs another x96
                // over the same displayKeys.
                x96 stockListAdapter = new x96(reportKey, displayKeys, getActivity(), checkMap);
                recyclerView.setAdapter(stockListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
            } else if (reportKey.equalsIgnoreCase("Top Category")) {
                rootView.findViewById(dt5.h1).setVisibility(View.VISIBLE);
                rootView.findViewById(dt5.h1).setOnClickListener(listener);
                // Categories are ranked from categoryMap by the current sortBy; u() is called only
                // after the adapter is attached to the list.
                List<Map.Entry<String, A2Category>> list1 = sortCategoryEntries(categoryMap, sortBy);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                categoryAdapter = new p96(getActivity(), list1, sortBy, rootView, getFragmentManager());
                recyclerView.setAdapter(categoryAdapter);
                categoryAdapter.u();
                recyclerView.setNestedScrollingEnabled(false);
                rootView.findViewById(dt5.P).setVisibility(View.VISIBLE);
                rootView.findViewById(dt5.P).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFilterSheet(null, categoryAdapter);
                    }
                });
            } else {
                // Fallback for every other key, including "Low Stock": entries of
                // StateValue.lowStock sorted ascending so the smallest values lead.
                rootView.findViewById(dt5.P).setVisibility(View.GONE);

                List<? extends Map.Entry<?, ?>> list1 = sortEntriesByValue(StateValue.lowStock, "lowStock");
                for (Map.Entry<?, ?> aa : list1) {
                    displayKeys.add((String) aa.getKey());
                }
            }
            // Only keys without their own adapter above, namely Low Ingredient and the low-stock
            // fallback, get this adapter over displayKeys.
            if (!(reportKey.equalsIgnoreCase("Expired Stock") ||
                    reportKey.equalsIgnoreCase("Top Category") ||
                    reportKey.equalsIgnoreCase("customer")
                    || reportKey.equalsIgnoreCase("topStocks"))) {
                x96 stockListAdapter = new x96(reportKey, displayKeys, getActivity(), checkMap);
                recyclerView.setAdapter(stockListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * Opens the sort and tag filter bottom sheet for whichever adapter is non-null; the two ranked
     * reports each pass exactly one. Sort taps only change sortBy and the highlight, the list is
     * refreshed only by the apply or reset button, and since sortBy is a field the last tap stays
     * in effect even if the sheet is closed another way.
     */
    public final void showFilterSheet(qa6 itemSummaryAdapter, p96 categoryAdapter) {
        View view = getLayoutInflater().inflate(su5.i, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        // In landscape the sheet opens fully expanded, and on screens wider than 450dp its width
        // is capped at 450dp; the +0.5f rounds the pixel value, e.g. density 2.75 gives 1237.5 +
        // 0.5 = 1238 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                dialog.getWindow().setLayout((int) ((450 * density) + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        dialog.show();
        // Highlights the card matching sortBy: the chosen one takes np5.b with np5.s text, the
        // other np5.s with np5.k text; any other sortBy leaves the colors as inflated.
        if (sortBy.equalsIgnoreCase("qty")) {
            ((CardView) view.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
            ((TextView) view.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.s));
            ((CardView) view.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
            ((TextView) view.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.k));
        } else if (sortBy.equalsIgnoreCase("price")) {
            ((CardView) view.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
            ((TextView) view.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.s));
            ((CardView) view.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
            ((TextView) view.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.k));

        }

        // Choosing quantity updates the field and swaps the highlight; nothing is re-sorted until
        // apply.
        view.findViewById(dt5.F1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "qty";
                ((CardView) view.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
                ((TextView) view.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.s));
                ((CardView) view.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
                ((TextView) view.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.k));
            }
        });

        // Same for price; once applied, topStocks then leaves out items without a variant.
        view.findViewById(dt5.Q1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "price";
                ((CardView) view.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
                ((TextView) view.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.s));
                ((CardView) view.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
                ((TextView) view.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.k));
            }
        });

        RecyclerView recyclerView = dialog.findViewById(dt5.R0);
        // The tag list is built from the business's item tags and categoryMap, then seeded with
        // the earlier selection so reopening shows it.
        ra6 tagFilterAdapter = new ra6(getActivity(), StateValue.businessValue.getItemTags(), categoryMap);
        tagFilterAdapter.S(selectedKeys);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tagFilterAdapter);
        // Apply re-sorts from the stored maps with the chosen sortBy, passes the adapter's g list
        // along, then copies g into selectedKeys so the next sheet starts from it.
        dialog.findViewById(dt5.f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSummaryAdapter != null) {
                    itemSummaryAdapter.Q(sortItemEntries(itemMap, sortBy), sortBy, tagFilterAdapter.g);
                }
                if (categoryAdapter != null) {
                    categoryAdapter.P(sortCategoryEntries(categoryMap, sortBy), sortBy, tagFilterAdapter.g);
                }
                // Copying the elements keeps selectedKeys separate from the g list of this sheet's
                // own adapter.
                selectedKeys.clear();
                selectedKeys.addAll(tagFilterAdapter.g);
                dialog.dismiss();
            }
        });

        // Reset clears the saved tags, returns to quantity order and pushes a fresh quantity
        // ranking; g is cleared before each refresh so no tags go with it.
        dialog.findViewById(dt5.W0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedKeys.clear();
                sortBy = "qty";
                if (itemSummaryAdapter != null) {
                    tagFilterAdapter.g.clear();
                    itemSummaryAdapter.Q(sortItemEntries(itemMap, sortBy), sortBy, tagFilterAdapter.g);
                }
                if (categoryAdapter != null) {
                    tagFilterAdapter.g.clear();
                    categoryAdapter.P(sortCategoryEntries(categoryMap, sortBy), sortBy, tagFilterAdapter.g);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the current report rows to a uniquely named cache CSV and opens FileActionDialog on
     * it. The first row is always DATE with the reportDate label, and report keys other than the
     * two ranked ones get only that row. Rows come from stockAdapter.f and categoryAdapter.e,
     * which exist only after the matching branch of onViewCreated ran.
     */
    public final void exportCsv(String reportKey) {
        File cacheFile = FileUtil.createUniqueCacheFile(getContext(), "",
                "csv");
        // The file name prefix follows the report key, and stays empty for other keys.
        if (reportKey.equalsIgnoreCase("topStocks")) {
            cacheFile = FileUtil.createUniqueCacheFile(getContext(), "TopStocks",
                    "csv");
        } else if (reportKey.equalsIgnoreCase("Top Category")) {
            cacheFile = FileUtil.createUniqueCacheFile(getContext(), "TopCategory",
                    "csv");
        }
        try {
            // If opening or writing fails the IOException is only printed, and the dialog below
            // still opens the file.
            i0 writer = new x80(new FileWriter(cacheFile));
            List<String[]> list = new ArrayList<>();
            list.add(new String[]{"DATE", reportDate});
            if (reportKey.equalsIgnoreCase("topStocks")) {
                list.add(new String[]{"Item Name", "Qty", "Total"});
                for (A2 itemSold : stockAdapter.f) {
                    // Null items and items with a null variant are skipped; a null item or variant
                    // name becomes an empty string, and the two are joined by one space.
                    if (itemSold != null && itemSold.getItemVariant() != null) {
                        String name = ((itemSold.getItemVariant() != null && itemSold.getItemVariant().getItemName() != null) ?
                                itemSold.getItemVariant().getItemName() : "") + " " +
                                ((itemSold.getItemVariant() != null && itemSold.getItemVariant().getVName() != null) ?
                                        itemSold.getItemVariant().getVName() : "");
                        // Qty goes in unformatted through string concatenation; the total is the
                        // currency symbol followed by price times qty in the saved number pattern,
                        // e.g. price 2.5 and qty 4 give 10 in that pattern.
                        list.add(new String[]{name, itemSold.getQty() + "",
                                LocalSave.getcurrency(getActivity()) +
                                        new DecimalFormat(LocalSave.getNumberSystem(getActivity()),
                                                Common.getDecimalFormatSymbols()).format(
                                                itemSold.getItemVariant().getPrice() * itemSold.getQty())
                                });
                    }
                }
            } else if (reportKey.equalsIgnoreCase("Top Category")) {
                list.add(new String[]{"Category", "Items Qty", "Total"});
                for (Map.Entry<String, A2Category> cat : categoryAdapter.e) {
                    // Item count uses #0.##, so 3.456 becomes 3.46 and 3.0 becomes 3; the total
                    // uses the saved number pattern after the currency symbol.
                    list.add(new String[]{cat.getValue().getCategory().getName(), new DecimalFormat("#0.##",
                            Common.getDecimalFormatSymbols()).format(cat.getValue().getItemCount()) + "",
                            LocalSave.getcurrency(getActivity()) +
                                    (new DecimalFormat(LocalSave.getNumberSystem(getActivity()),
                                            Common.getDecimalFormatSymbols())).format(cat.getValue().getTotalValue())
                    });
                }

            }
            // All rows are built in memory first, then written in one call before the writer is
            // closed.
            writer.a(list);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileActionDialog.newInstance(cacheFile, getActivity().getSupportFragmentManager());
    }

    /**
     * Must be called before the view is created for Top Category to show rows; the filter sheet
     * also reads this map on apply and reset and hands it to the tag adapter.
     */
    public void setCategoryMap(Map<String, A2Category> categoryMap1) {
        this.categoryMap = categoryMap1;
    }

    /**
     * Alias that forwards to setItemMap.
     */
    public void setItemSummaries(Map<String, A2> itemSummaries) {
        setItemMap(itemSummaries);
    }

    /**
     * Read when topStocks builds its first list and each time the filter sheet is applied or
     * reset.
     */
    public void setItemMap(Map<String, A2> itemMap1) {
        this.itemMap = itemMap1;
    }
}
