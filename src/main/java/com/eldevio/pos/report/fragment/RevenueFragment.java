package com.eldevio.pos.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.synevik.library.cr5;
import com.synevik.library.dt5;
import com.synevik.library.rw5;
import com.synevik.library.su5;
import com.synevik.library.vf6;
import com.synevik.library.wf6;
import com.eldevio.pos.common.base.BaseFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;

import java.util.Map;

/**
 * Use the {@link RevenueFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RevenueFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Held by each instance, not in the arguments bundle, so a later newInstance call leaves an
     * earlier report's data alone; onCreate retains the instance across configuration changes.
     */
    public Map<String, Bill> reportData;
    public int reportType;
    public String period;
    public Toolbar toolbar;
    public String type;
    public String subtitle;
    public AppBarLayout appBar;
    public ViewPager2 viewPager;
    public vf6 adapter;
    public ImageView exportButton;
    public TextView profitMinusToggle;
    public wf6 exportListener;
    public View rootView;
    public TabLayout tabLayout;
    public boolean showProfitMinusDiscount;
    public TextView titleView;

    public RevenueFragment() {
        // Required empty public constructor
    }

    /**
     * Maps pager position to tab title. Any position past 2 keeps the position-0 title, and the
     * text is upper-cased.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        String tabTitle = getString(rw5.I);
        switch (position) {
            case 0 -> tabTitle = getString(rw5.I);
            case 1 -> tabTitle = getString(rw5.K);
            case 2 -> tabTitle = getString(rw5.J);
        }
        tab.setText(tabTitle.toUpperCase());
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * The report data, report type and period are kept in the new instance's fields.
     *
     * @param data       Report data.
     * @param subtitle   Subtitle shown under the title.
     * @param type       Report type key, such as "profit" or "revenue".
     * @param reportType Report type passed to the pager adapter.
     * @param period     Report period.
     * @return A new instance of fragment RevenueFragment.
     */
    public static RevenueFragment newInstance(Map<String, ? extends Bill> data, String subtitle, String type, int reportType, String period) {
        RevenueFragment fragment = new RevenueFragment();
        Bundle args = new Bundle();
        fragment.reportData = java.util.Collections.unmodifiableMap(data);
        fragment.reportType = reportType;
        fragment.period = period;
        // Only type and subtitle go into the arguments; onCreate reads them back under the same
        // "param1" and "param2" keys.
        args.putString("param1", type);
        args.putString("param2", subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new adapter so the current showProfitMinusDiscount value reaches the pages. The
     * current page is saved first and set again after setAdapter, so the same tab stays in view.
     */
    public final void refreshAdapter() {
        int currentItem = viewPager.getCurrentItem();
        adapter = null;
        adapter = new vf6(getActivity(), reportType, type, reportData, this, period, showProfitMinusDiscount);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
    }

    public final String getTitleForType(String type) {
        // A type not listed gives "-". A null type throws NullPointerException, as a switch on a
        // null String does.
        return switch (type) {
            case "avgSales" -> getString(rw5.P);
            case "salesCount" -> getString(rw5.Y);
            case "tax" -> getString(rw5.Z);
            case "discount" -> getString(rw5.S);
            case "profit" -> getString(rw5.W);
            case "revenue" -> getString(rw5.X);
            default -> "-";
        };
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == dt5.T) {
            // exportListener is set only through setExportListener, so a page must have registered
            // before this click.
            exportListener.D0();
        } else if (id == dt5.z0) {
            showProfitMinusDiscount = !showProfitMinusDiscount;
            // Saved so that the next onCreateView starts with the same toggle state.
            LocalSave.setShowProfitMinusDiscountInProfitRevenueReport(getContext(), showProfitMinusDiscount);
            refreshAdapter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            type = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        rootView = inflater.inflate(su5.B, container, false);
        // Read before refreshAdapter, so the first adapter is built with the saved flag.
        showProfitMinusDiscount = LocalSave.shouldShowProfitMinusDiscountInProfitRevenueReport(rootView.getContext());
        toolbar = rootView.findViewById(dt5.y1);
        appBar = rootView.findViewById(dt5.e);
        viewPager = rootView.findViewById(dt5.q0);
        titleView = rootView.findViewById(dt5.x1);
        exportButton = (ImageView) rootView.findViewById(dt5.T);
        exportButton.setOnClickListener(this);

        profitMinusToggle = (TextView) rootView.findViewById(dt5.z0);
        profitMinusToggle.setOnClickListener(this);

        // The profit toggle and dt5.A0 appear only when type is "profit", ignoring case. type must
        // be non-null here.
        if (!type.equalsIgnoreCase("profit")) {
            profitMinusToggle.setVisibility(View.GONE);
        }
        if (type.equalsIgnoreCase("profit")) {
            rootView.findViewById(dt5.A0).setVisibility(View.VISIBLE);
        }
        toolbar.setNavigationIcon(cr5.f);
        // Title and subtitle on two lines, e.g. "profit" gives the rw5.W string, a line break,
        // then the subtitle.
        String cardTitle = getTitleForType(type) + "\n" + subtitle;
        titleView.setText(cardTitle);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        tabLayout = rootView.findViewById(dt5.p1);

        // The adapter must be set before attach: TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        refreshAdapter();
        new TabLayoutMediator(tabLayout, viewPager,
                this::setTabTitle
        ).attach();

        return rootView;
    }

    private void onNavigationClick(View v) {
        getActivity().onBackPressed();
    }

    public void setExportListener(wf6 listener) {
        this.exportListener = listener;
    }


}
