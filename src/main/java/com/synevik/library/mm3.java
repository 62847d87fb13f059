package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.ItemActivity;

/**
 * The item editor's and variant sheet's stock-activity timeline under its obfuscated name: an
 * ActivityTimelineAdapter; S(activity) adds one entry, u() shows the entries added so far.
 */
public class mm3 extends ActivityTimelineAdapter {

    public mm3(Context context) {
        super(context);
    }

    /** addActivity */
    public void S(ItemActivity activity) {
        addActivity(activity);
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }
}
