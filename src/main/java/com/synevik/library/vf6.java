package com.synevik.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eldevio.pos.common.model.Bill;
import com.eldevio.pos.report.fragment.RevenueFragment;
import com.eldevio.pos.report.fragment.RevenueViewPagerFragment;

import java.util.Map;

/**
 * The pages of the revenue report (RevenueFragment): by hour, by weekday and by month. The period
 * type says how many apply: 1 for one day (hours), 2 for days within a month (hours, weekdays),
 * 3 for a range across months (all three). The pages belong to the report fragment, so they go
 * when it closes.
 */
public class vf6 extends FragmentStateAdapter {

    private static final String[] PERIODS = {"hourly", "weekly", "monthly"};

    public final int periodType;
    public final String reportType;
    public final Map<String, Bill> data;
    public final RevenueFragment parent;
    public final String subtitle;
    public final boolean showProfitMinusDiscount;

    public vf6(FragmentActivity activity, int periodType, String reportType, Map<String, Bill> data,
               RevenueFragment parent, String subtitle, boolean showProfitMinusDiscount) {
        super(parent);
        this.periodType = periodType;
        this.reportType = reportType;
        this.data = data;
        this.parent = parent;
        this.subtitle = subtitle;
        this.showProfitMinusDiscount = showProfitMinusDiscount;
    }

    @Override
    public Fragment createFragment(int position) {
        return RevenueViewPagerFragment.newInstance(PERIODS[position], reportType, data, parent, subtitle,
                showProfitMinusDiscount);
    }

    @Override
    public int getItemCount() {
        return Math.max(1, Math.min(periodType, PERIODS.length));
    }
}
