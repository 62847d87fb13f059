/*
 * Orders report items for the fragment's list by reading the fragment's current hidden and visible
 * key lists on every comparison, so both lists must already be loaded. Any item whose key is
 * hidden sorts after the others, and the remaining items keep the order their keys have in the
 * visible list.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.xw;

import java.util.ArrayList;
import java.util.Comparator;

/* Hidden reports go last; the rest follow the order of the visible list */
public final class ReportOrderComparator implements Comparator<xw> {
    public final ReportsOrderManagementFragment fragment;

    public ReportOrderComparator(ReportsOrderManagementFragment reportsOrderManagementFragment) {
        this.fragment = reportsOrderManagementFragment;
    }

    @Override
    public int compare(xw o1, xw o2) {
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");
        if (ReportsOrderManagementFragment.hiddenReportsOf(this.fragment).contains(o1.b())) {
            return 1;
        }
        ArrayList hiddenReports = ReportsOrderManagementFragment.hiddenReportsOf(this.fragment);
        ReportsOrderManagementFragment reportsOrderManagementFragment = this.fragment;
        if (hiddenReports.contains(o2.b())) {
            return -1;
        }
        // indexOf returns -1 for a key absent from the visible list, so such an item would sort
        // first. onUserLoaded adds every non-hidden key to the visible list before sorting, so
        // this does not arise there.
        return Intrinsics.compare(ReportsOrderManagementFragment.visibleReportsOf(reportsOrderManagementFragment).indexOf(o1.b()), ReportsOrderManagementFragment.visibleReportsOf(reportsOrderManagementFragment).indexOf(o2.b()));
    }
}
