/*
 * List adapter for m76 items. The constructor passes the int and the list to uw and calls H0 with
 * a new ga. Each row writes b() as text into dt5.z and the name of the object returned by a() into
 * dt5.x1.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.m76;
import com.synevik.library.uw;

import java.util.List;

public final class RemainingStocksAdapter extends uw<m76, BaseViewHolder> {
    public RemainingStocksAdapter(int i, List<m76> list) {
        super(i, list);
        H0(new ga(0, 1, null));
    }

    @Override
    public void c0(BaseViewHolder holder, m76 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // String.valueOf keeps an int b() from reaching BaseViewHolder's resource-id overload of
        // setText.
        holder.setText(dt5.z, String.valueOf(item.b()));
        holder.setText(dt5.x1, item.a().getName());
    }
}
