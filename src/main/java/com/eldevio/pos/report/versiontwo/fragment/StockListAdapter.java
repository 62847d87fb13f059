/*
 * Shows one row per list item: the constructor gives the row layout and list to the base adapter
 * uw and installs a ga through H0, and c0 fills each row.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import com.synevik.library.gv7;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.uw;
import com.synevik.library.xw;

import java.util.List;

public final class StockListAdapter extends uw<gv7, BaseViewHolder> {
  public StockListAdapter(int layout, List<gv7> stockItems) {
    super(layout, stockItems);
    H0(new ga(0.0f, 1, null));
  }

  @Override
  public void c0(BaseViewHolder holder, gv7 item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    // Both views are set on every bind because row holders are reused, so any view left unset
    // would show an earlier item's values.
    holder.setText(dt5.x1, item.a());
    holder.setText(dt5.z,
        String.valueOf(xw.a.d(item.b())));
  }
}
