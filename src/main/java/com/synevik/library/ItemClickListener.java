/*
 * Callback for a click on one item view, given its adapter and position.
 */
package com.synevik.library;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(uw<?, ?> adapter, View view, int position);
}
