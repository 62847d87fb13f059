/*
 * Binds the customer-search layout: a static table gives five view ids their slots in an array of
 * six views, and the private constructor casts slots 1 to 5 to the back button, search field,
 * search button, message text and load-more list. The dirty flags are its only state: p() raises
 * them to 1, g() drops them to 0, and hasPendingBindings reports true while they are nonzero, each
 * under the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/** The binding class made for layout fragment_search_customers: maps the views of SearchCustomersBinding by id (index 0 is the root). */
public class gl2 extends SearchCustomersBinding {

    /**
     * Slots 1 to 5 must stay below the view count of 6 that the public constructor passes, since
     * the constructor reads views[5].
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.back_button, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_search_text, 2);
        SPARSE_VIEW_IDS.put(R.id.search_button, 3);
        SPARSE_VIEW_IDS.put(R.id.customer_search_message, 4);
        SPARSE_VIEW_IDS.put(R.id.customer_search_list, 5);
    }

    /**
     * Starting at -1 sets every bit, so a binding counts as pending from construction until the
     * constructor's own p() call sets the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public gl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private gl2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.backButton = (View) views[1];
        this.searchEditText = (EditText) views[2];
        this.searchButton = (View) views[3];
        this.messageText = (TextView) views[4];
        this.recyclerView = (LoadMoreRecyclerView) views[5];
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
