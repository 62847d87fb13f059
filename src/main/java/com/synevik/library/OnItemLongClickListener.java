/*
 * Receives long clicks on adapter items, with the view and position.
 */
package com.synevik.library;

import android.view.View;

public interface OnItemLongClickListener {
  boolean onItemLongClick(
      BaseAdapter<?, ?> adapter,
      View v,
      int position
  );
}
