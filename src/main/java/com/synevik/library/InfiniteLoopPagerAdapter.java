/*
 * Wraps a pager adapter so paging looks endless: it reports the real page count times 32400 and
 * maps each virtual position back to a real one with modulo before passing titles and item
 * creation and removal to the wrapped adapter. Observers, state saving and the update hooks pass
 * straight through. An empty or failing wrapped adapter counts as zero pages, and then position 0
 * is used. getCenteredPosition gives a start point halfway along the virtual range, so there is
 * room to scroll far both ways.
 */
package com.synevik.library;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public class InfiniteLoopPagerAdapter extends PagerAdapter {
    public com.smarteist.autoimageslider.b wrappedAdapter;

    public InfiniteLoopPagerAdapter(com.smarteist.autoimageslider.b adapter) {
        this.wrappedAdapter = adapter;
    }

    public int getCenteredPosition(int i) {
        // 16200 is half of 32400; with 5 real pages, position 2 becomes 2 + 81000 = 81002, which
        // maps back to real page 2.
        return i + Math.max(0, getRealCount()) * 16200;
    }

    @Override
    public int getItemPosition(Object obj) {
        return this.wrappedAdapter.getItemPosition(obj);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.wrappedAdapter.getPageTitle(toRealPosition(i));
    }

    @Override
    public float getPageWidth(int i) {
        return this.wrappedAdapter.getPageWidth(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return this.wrappedAdapter.isViewFromObject(view, obj);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.wrappedAdapter.restoreState(parcelable, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return this.wrappedAdapter.saveState();
    }

    public int getRealCount() {
        // Any exception from the wrapped getCount is treated as an empty adapter.
        try {
            return getWrappedAdapter().getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    public PagerAdapter getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.startUpdate(viewGroup);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.unregisterDataSetObserver(dataSetObserver);
    }

    public int toRealPosition(int i) {
        if (getRealCount() > 0) {
            // Example: 3 real pages and virtual position 100 give 100 % 3 = 1.
            return i % getRealCount();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (getRealCount() < 1) {
            this.wrappedAdapter.destroyItem(viewGroup, 0, obj);
        } else {
            this.wrappedAdapter.destroyItem(viewGroup, toRealPosition(i), obj);
        }
    }

    @Override
    public int getCount() {
        // Zero pages are reported instead of multiplying, so the pager shows nothing.
        if (getRealCount() < 1) {
            return 0;
        }
        // With 4 real pages the pager sees 4 × 32400 = 129600 positions.
        return getRealCount() * 32400;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (getRealCount() < 1) {
            return this.wrappedAdapter.instantiateItem(viewGroup, 0);
        }
        return this.wrappedAdapter.instantiateItem(viewGroup, toRealPosition(i));
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.finishUpdate(viewGroup);
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        this.wrappedAdapter.setPrimaryItem(viewGroup, i, obj);
    }
}
