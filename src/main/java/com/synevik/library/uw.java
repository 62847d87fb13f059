package com.synevik.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * BRVAH's BaseQuickAdapter under its obfuscated name, for the report lists: subclasses bind a row in
 * c0(holder, item) (= convert), and the short names the callers use hand on to the real members.
 */
public abstract class uw<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public uw(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Kotlin default-argument constructor: mask bit 2 means no data was given (an empty list). */
    public uw(int layoutResId, List<T> data, int mask, Object marker) {
        super(layoutResId, (mask & 2) != 0 ? null : data);
    }

    /** Binds one row (convert). */
    public abstract void c0(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        c0(holder, item);
    }

    /** addFooterView(view, index, orientation) with Kotlin defaults: mask bit 2 = index -1, bit 4 = vertical. */
    public static int J0(uw adapter, View view, int index, int orientation, int mask, Object marker) {
        return adapter.addFooterView(view, (mask & 2) != 0 ? -1 : index,
                (mask & 4) != 0 ? LinearLayout.VERTICAL : orientation);
    }

    /** removeAllFooterView */
    public final void G0() {
        removeAllFooterView();
    }

    /** setAdapterAnimation */
    public final void H0(BaseAnimation animation) {
        setAdapterAnimation(animation);
    }

    /** setList */
    public void L0(Collection<? extends T> list) {
        setList(list);
    }

    /** Row click listener that gets this adapter as a uw. */
    public interface ItemClickListener {
        void a(uw adapter, View view, int position);
    }

    /** setOnItemClickListener */
    public final void P0(ItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.a((uw) adapter, view, position));
    }

    /** getContext */
    public final Context j0() {
        return getContext();
    }

    /** getData */
    public final List<T> k0() {
        return getData();
    }

    /** getDraggableModule */
    public final BaseDraggableModule n0() {
        return getDraggableModule();
    }

    /** getItem */
    public T u0(int position) {
        return getItem(position);
    }

    /** notifyItemChanged: redraws one row. */
    public final void v(int position) {
        notifyItemChanged(position);
    }
}
