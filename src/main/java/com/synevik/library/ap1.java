package com.synevik.library;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

/**
 * DraggableModule (BaseRecyclerViewAdapterHelper) under its short names: an adapter that
 * implements it gets drag support, made by c(adapter); {@link a#a} is the default making.
 */
public interface ap1 extends DraggableModule {

    /** addDraggableModule under its short name. */
    aw c(uw<?, ?> adapter);

    @Override
    default BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> adapter) {
        return c((uw<?, ?>) adapter);
    }

    /** The default making (DraggableModule's own): a plain drag module of the adapter. */
    final class a {
        private a() {
        }

        public static aw a(ap1 module, uw<?, ?> adapter) {
            return new aw(adapter);
        }
    }
}
