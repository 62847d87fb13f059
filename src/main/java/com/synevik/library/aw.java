package com.synevik.library;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;

/** BaseDraggableModule (BaseRecyclerViewAdapterHelper) under its short name: an adapter's drag support. */
public class aw extends BaseDraggableModule {
    public aw(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
