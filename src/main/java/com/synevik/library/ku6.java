package com.synevik.library;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.Bill;

/**
 * The sales list of the pie chart under the name its caller uses (SalesGroupPresenter): b adds a
 * bill to its group, h regroups and sorts; g is the group-by choice last picked.
 */
public class ku6 extends SalesGroupPresenter {

    public int g;

    public ku6(Context context, RecyclerView recyclerView, int currentType) {
        super(context, recyclerView, currentType);
    }

    /** addSale */
    public void b(String group, boolean isCashier, Bill bill) {
        addSale(group, isCashier, bill);
    }

    /** applySort */
    public void h(int type, boolean isExpanded) {
        applySort(type, isExpanded);
    }
}
