/*
 * Handles the result of a C call made after a report type is selected. On success it moves the
 * fragment's pager to the first report whose b() equals the selected string, and on failure it
 * shows the rw5.e0 toast while the fragment still has a context.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.synevik.library.cc6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.synevik.library.rw5;
import com.synevik.library.xw;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportSelectCallback implements cc6.b {
    public final ReportBaseFragment val$fragment;
    public final String val$title;

    public ReportSelectCallback(ReportBaseFragment reportBaseFragment, String str) {
        this.val$fragment = reportBaseFragment;
        this.val$title = str;
    }

    @Override
    public final void b() {
        // getContext is null once the fragment is detached, so no toast is shown then.
        if (this.val$fragment.getContext() == null) {
            return;
        }
        Toast.makeText(this.val$fragment.getContext(), rw5.e0, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void a(ArrayList<xw> arrayList) {
        ReportBaseFragment reportBaseFragment = this.val$fragment;
        ViewPager viewPager2 = reportBaseFragment.binding.g;
        String str = this.val$title;

        Iterator<xw> it = arrayList.iterator();
        Object obj2 = null;
        while (it.hasNext()) {
            xw next = it.next();
            // The first matching report wins. With no match obj2 stays null, and that null is what
            // gets passed to CollectionsKt.indexOf.
            if (Intrinsics.areEqual(next.b(), str)) {
                obj2 = next;
                break;
            }
        }
        // indexOf gives -1 when no element equals obj2, and ViewPager.setCurrentItem treats a
        // negative item as the first page.
        viewPager2.setCurrentItem(CollectionsKt.indexOf(arrayList, obj2));
    }
}
