/*
 * Maps a layout id to its data-binding class for the printer-management layout of this module. The
 * id ou5.g is stored under local code 1, so getDataBinder(…, ou5.g) reaches the single case and
 * returns an sj2 when the root's tag matches. Any other id gives 0 and then null.
 */
package com.eldevio.pos.printer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.ou5;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.sj2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENTMANAGEPRINTER = 1;

    /**
     * Lookup table from layout id to local code. Missing keys read as 0, which is why the check
     * below is for a value above 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(ou5.g, LAYOUT_FRAGMENTMANAGEPRINTER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout that has no tag cannot be matched, so it fails at once
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTMANAGEPRINTER: {
                    // The tag must equal this string exactly. Any other tag on a known-layout view
                    // throws with the received tag in the message.
                    if ("layout/fragment_manage_printer_0".equals(tag)) {
                        return new sj2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_printer is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
