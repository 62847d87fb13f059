package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.d64;
import com.synevik.library.dt5;
import com.synevik.library.fo1;
import com.synevik.library.he7;
import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.l28;
import com.synevik.library.ym2;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

// Shows the item's name with the matching variant's unit, or its price when the variant has no unit
public final class ItemNameBinder extends hw3 implements ym2 {
    public final d64 lowStockItem;
    public final BaseViewHolder holder;

    public ItemNameBinder(d64 lowStockItem, BaseViewHolder holder) {
        super(1);
        this.lowStockItem = lowStockItem;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o) {
        bindVariantName((fo1) o);
        return l28.a;
    }

    /**
     * A null snapshot leaves the row untouched. A non-null snapshot must convert to Items.
     */
    public final void bindVariantName(fo1 snapshot) {
        if (snapshot != null) {
            Items items = snapshot.x(Items.class);
            ih3.e(items);

            // Every variant whose id matches writes the row text, so with several matches the last
            // one wins. With no match the row keeps its layout name text.
            for (FirestoreVariant fv : items.getPrice_unit()) {
                if (he7.p(lowStockItem.c(), fv.getId(), true)) {
                    holder.setText(dt5.x1, fv.getUnitString() != null ? items.getName() + " " + fv.getUnitString() : items.getName() + " <" + fv.getPrice() + ">");
                }
            }
        }
    }
}
