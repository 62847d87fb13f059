/*
 * Callback that receives the clicked item view and its position.
 */
package com.synevik.library;

import android.view.View;

public interface OnItemClickListener {

        void onItemClick(View itemView, int position);
    }
