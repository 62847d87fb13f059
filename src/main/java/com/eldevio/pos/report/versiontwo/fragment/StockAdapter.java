/*
 * List adapter that shows each j22 item as one row built from the given layout, setting the text
 * of view dt5.x1 on that row to item.a().
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.j22;
import com.synevik.library.uw;

import java.util.ArrayList;

public final class StockAdapter extends
		uw<j22, BaseViewHolder> {

	public StockAdapter(int layoutResId, @NonNull ArrayList<j22> items) {
		super(layoutResId, items);
		H0(new ga(0f, 1, null));
	}

	@Override
	public void c0(@NonNull BaseViewHolder holder,
			@NonNull j22 item) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");

		holder.setText(dt5.x1,
				item.a());
	}
}
