/*
 * Pages the report list through a FragmentPagerAdapter with one extra final page for order
 * management. It mirrors every attached report page into the owning ReportBaseFragment's fragments
 * map so that the refresh click can reach the visible page. Positions below the report count are
 * reports, and any later position is the order tab.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synevik.library.rw5;
import com.synevik.library.xw;

import java.util.ArrayList;

public final class ReportPagerAdapter extends FragmentPagerAdapter {
    public final ReportBaseFragment val$fragment;
    public final ArrayList<xw> val$reports;

    public ReportPagerAdapter(ArrayList<xw> arrayList, ReportBaseFragment reportBaseFragment, FragmentManager fragmentManager) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the mode in which page visibility is signalled
        // through setUserVisibleHint instead of by capping the lifecycle of off-screen pages.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.val$reports = arrayList;
        this.val$fragment = reportBaseFragment;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The superclass detaches the fragment; dropping its entry keeps the map limited to pages
        // that are currently attached.
        super.destroyItem(viewGroup, i, obj);
        if (!isOrdersTab(i)) {
            this.val$fragment.getFragments().remove(Integer.valueOf(i));
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Object obj = super.instantiateItem(viewGroup, i);
        // A reattached page skips getItem, so record it again here.
        if (!isOrdersTab(i)) {
            this.val$fragment.getFragments().put(Integer.valueOf(i), (Fragment) obj);
        }
        return obj;
    }

    @Override
    public final int getCount() {
        // An empty report list still yields one page, the order management tab.
        return this.val$reports.size() + 1;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (!isOrdersTab(i)) {
            Context context = this.val$fragment.getContext();
            if (context != null) {
                return context.getString(((xw) this.val$reports.get(i)).c());
            }
            return null;
        }
        Context context2 = this.val$fragment.getContext();
        if (context2 != null) {
            return context2.getString(rw5.f);
        }
        return null;
    }

    @Override
    public final Fragment getItem(int i) {
        Fragment fragment;
        if (!isOrdersTab(i)) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for this
            // position, so the fragment from page.a() is recorded right away.
            fragment = ((xw) this.val$reports.get(i)).a();
            this.val$fragment.getFragments().put(Integer.valueOf(i), fragment);
        } else {
            // A new order management fragment is created on each call and is never stored in the
            // map.
            fragment = ReportsOrderManagementFragment.factory.createInstance();
        }
        return fragment;
    }

    // The page after the last report is the order management tab
    public final boolean isOrdersTab(int i) {
        // With three reports, positions 0 to 2 are reports and 3 is the order tab; any larger
        // index also counts as the order tab.
        return i >= this.val$reports.size();
    }
}
