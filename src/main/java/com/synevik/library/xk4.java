package com.synevik.library;

import android.content.Context;

import java.util.List;

/**
 * The More grid's adapter under the name MoreBaseFragment calls it by: the home stat tiles of
 * HomeStatsAdapter.
 */
public class xk4 extends HomeStatsAdapter {

    public xk4(Context c, List<String> keys) {
        super(c, keys);
    }
}
