package com.synevik.library;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * androidx's PagerAdapter under its obfuscated names (as the image slider's adapters use it):
 * g = getCount, m = isViewFromObject, l = instantiateItem, d = destroyItem, v = startUpdate,
 * f = finishUpdate, s = setPrimaryItem, h = getItemPosition, i = getPageTitle, j = getPageWidth,
 * o/w = register/unregisterDataSetObserver, q/p = saveState/restoreState. The pager calls the
 * readable names, which hand on to these.
 */
public abstract class j65 extends PagerAdapter {

    public abstract int g();

    public abstract boolean m(View view, Object object);

    public Object l(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void d(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void v(ViewGroup container) {
    }

    public void f(ViewGroup container) {
    }

    public void s(ViewGroup container, int position, Object object) {
    }

    public int h(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence i(int position) {
        return null;
    }

    public float j(int position) {
        return 1f;
    }

    public void o(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    public void w(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    public Parcelable q() {
        return null;
    }

    public void p(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final int getCount() {
        return g();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return m(view, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return l(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        d(container, position, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        v(container);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        f(container);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        s(container, position, object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return h(object);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return i(position);
    }

    @Override
    public final float getPageWidth(int position) {
        return j(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        o(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        w(observer);
    }

    @Override
    public final Parcelable saveState() {
        return q();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        p(state, loader);
    }
}
