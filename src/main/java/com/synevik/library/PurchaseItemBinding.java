/*
 * Data binding for a purchase-item layout with fifteen views and no bound variables. The
 * constructor maps the views into an array once, using VIEW_IDS, and hands each slot to the base
 * class. executeBindings only clears the dirty flag.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PurchaseItemBinding extends PurchaseItemBindingBase
{

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the view tree under root and fills a 15-slot array, putting each view
        // whose id is in VIEW_IDS at its mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object aobj[])
    {
        // The slot order here must match both VIEW_IDS and the base constructor's parameter order.
        // Slot 0 is the only slot not listed in VIEW_IDS.
        super(bindingComponent, root, 0, (TextView)aobj[7], (RelativeLayout)aobj[2], (TextView)aobj[4], (LinearLayout)aobj[3], (RelativeLayout)aobj[9], (TextView)aobj[10], (TextView)aobj[11], (TextView)aobj[6], (RecyclerView)aobj[8], (RelativeLayout)aobj[12], (RelativeLayout)aobj[0], (TextView)aobj[13], (TextView)aobj[1], (TextView)aobj[5], (View)aobj[14]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so a binding pass is pending
        // right after construction until executeBindings runs.
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static 
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        VIEW_IDS = sparseintarray;
        sparseintarray.put(SummaryIds.textView1, 1);
        VIEW_IDS.put(SummaryIds.relativeLayout2, 2);
        VIEW_IDS.put(SummaryIds.linearLayout3, 3);
        VIEW_IDS.put(SummaryIds.textView4, 4);
        VIEW_IDS.put(SummaryIds.textView5, 5);
        VIEW_IDS.put(SummaryIds.textView6, 6);
        VIEW_IDS.put(SummaryIds.textView7, 7);
        VIEW_IDS.put(SummaryIds.recyclerView8, 8);
        VIEW_IDS.put(SummaryIds.relativeLayout9, 9);
        VIEW_IDS.put(SummaryIds.textView10, 10);
        VIEW_IDS.put(SummaryIds.textView11, 11);
        VIEW_IDS.put(SummaryIds.relativeLayout12, 12);
        VIEW_IDS.put(SummaryIds.textView13, 13);
        VIEW_IDS.put(SummaryIds.view14, 14);
    }

    @Override
    public void executeBindings()
    {
        // No variables are bound, so a binding pass only clears the flag. It uses the same lock
        // that hasPendingBindings reads under.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(dirtyFlags!= 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
