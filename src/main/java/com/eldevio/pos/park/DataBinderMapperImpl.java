/*
 * Builds the data-binding class for the one layout of this module that the mapper knows. The
 * static table turns the layout id nu5.b into the local code 1. getDataBinder then checks the root
 * view's tag before creating a wl3. Ids missing from the table return null, and
 * collectDependencies names the base-adapters mapper and the common-module mapper.
 */
package com.eldevio.pos.park;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.nu5;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.wl3;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ITEMPARKED = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the id is not from this module,
     * and local codes start at 1.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(nu5.b, LAYOUT_ITEMPARKED);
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
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMPARKED: {
                    // Only this exact tag string is accepted. A tagged view with any other tag
                    // throws rather than being bound with the wrong class.
                    if ("layout/item_parked_0".equals(tag)) {
                        return new wl3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_parked is invalid. Received: " + tag);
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
