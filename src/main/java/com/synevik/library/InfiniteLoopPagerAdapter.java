package com.synevik.library;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public class InfiniteLoopPagerAdapter extends j65 {
    public com.smarteist.autoimageslider.b wrappedAdapter;

    public InfiniteLoopPagerAdapter(com.smarteist.autoimageslider.b adapter) {
        this.wrappedAdapter = adapter;
    }

    public int getCenteredPosition(int i) {
        return i + Math.max(0, getRealCount()) * 16200;
    }

    @Override
    public int h(Object obj) {
        return this.wrappedAdapter.h(obj);
    }

    @Override
    public CharSequence i(int i) {
        return this.wrappedAdapter.i(toRealPosition(i));
    }

    @Override
    public float j(int i) {
        return this.wrappedAdapter.j(i);
    }

    @Override
    public boolean m(View view, Object obj) {
        return this.wrappedAdapter.m(view, obj);
    }

    @Override
    public void o(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.o(dataSetObserver);
    }

    @Override
    public void p(Parcelable parcelable, ClassLoader classLoader) {
        this.wrappedAdapter.p(parcelable, classLoader);
    }

    @Override
    public Parcelable q() {
        return this.wrappedAdapter.q();
    }

    public int getRealCount() {
        try {
            return getWrappedAdapter().g();
        } catch (Exception e) {
            return 0;
        }
    }

    public j65 getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    @Override
    public void v(ViewGroup viewGroup) {
        this.wrappedAdapter.v(viewGroup);
    }

    @Override
    public void w(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.w(dataSetObserver);
    }

    public int toRealPosition(int i) {
        if (getRealCount() > 0) {
            return i % getRealCount();
        }
        return 0;
    }

    @Override
    public void d(ViewGroup viewGroup, int i, Object obj) {
        if (getRealCount() < 1) {
            this.wrappedAdapter.d(viewGroup, 0, obj);
        } else {
            this.wrappedAdapter.d(viewGroup, toRealPosition(i), obj);
        }
    }

    @Override
    public int g() {
        if (getRealCount() < 1) {
            return 0;
        }
        return getRealCount() * 32400;
    }

    @Override
    public Object l(ViewGroup viewGroup, int i) {
        if (getRealCount() < 1) {
            return this.wrappedAdapter.l(viewGroup, 0);
        }
        return this.wrappedAdapter.l(viewGroup, toRealPosition(i));
    }

    @Override
    public void f(ViewGroup viewGroup) {
        this.wrappedAdapter.f(viewGroup);
    }

    @Override
    public void s(ViewGroup viewGroup, int i, Object obj) {
        this.wrappedAdapter.s(viewGroup, i, obj);
    }
}
