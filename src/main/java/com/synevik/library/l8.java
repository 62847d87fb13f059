package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.ItemActivity;

/**
 * The paged activity list of LoadMoreActivityFragment under its obfuscated name: an
 * ActivityTimelineAdapter; P(activity) adds one entry, u() shows the entries added so far.
 */
public class l8 extends ActivityTimelineAdapter {

    public l8(Context context) {
        super(context);
    }

    /** addActivity */
    public void P(ItemActivity activity) {
        addActivity(activity);
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }
}
