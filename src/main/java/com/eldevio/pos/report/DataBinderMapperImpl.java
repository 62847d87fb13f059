/*
 * Mapper for a module with no data-binding layouts of its own. collectDependencies lists five
 * mappers from other modules, and because layoutIds is empty, both getDataBinder overloads return
 * null, so binding falls to those mappers.
 */
package com.eldevio.pos.report;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> allMappers = new ArrayList<DataBinderMapper>(5);
        allMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        allMappers.add(new com.chad.library.DataBinderMapperImpl());
        allMappers.add(new com.eldevio.com.inventory.DataBinderMapperImpl());
        allMappers.add(new com.eldevio.pos.common.DataBinderMapperImpl());
        allMappers.add(new com.eldevio.pos.expense.DataBinderMapperImpl());
        return allMappers;
    }

    /**
     * Empty, so get returns the default 0 for every id and the tag checks below never throw.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
