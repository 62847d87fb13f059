package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.StaffAccount;

import java.util.List;

/**
 * The staff list adapter under the short name StaffManagerActivity uses: its twin is
 * StaffListAdapter; e is the list it shows and u() redraws it (notifyDataSetChanged).
 */
public class j77 extends StaffListAdapter {

    public List<StaffAccount> e;

    public j77(Context context, List<StaffAccount> staffAccounts) {
        super(context, staffAccounts);
        this.e = staffAccounts;
    }

    /** notifyDataSetChanged */
    public final void u() {
        notifyDataSetChanged();
    }
}
