package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import com.synevik.library.ih3;
import com.synevik.library.m76;
import com.synevik.library.uw;

import java.util.ArrayList;

/**
 * Each row puts item.b() as text in z and the name of item.a() in x1.
 */
public final class RemainingStocksAdapter extends uw<m76, BaseViewHolder> {

    public RemainingStocksAdapter(int layoutResId, ArrayList<m76> items) {
        super(layoutResId, items);
        H0(new ga(0.0f, 1, null));
    }

    @Override
    public void c0(BaseViewHolder holder, m76 item) {
        ih3.h(holder, "holder");
        ih3.h(item, "item");
        holder.setText(dt5.z, String.valueOf(item.b()));
        holder.setText(dt5.x1, item.a().getName());
    }
}
