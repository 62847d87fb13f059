package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Customers;

import java.util.List;

/**
 * The customer row list (CustomerListAdapter2) under the obfuscated name the due list page
 * (CustomerDueListFragment) uses; the short names hand on to its members.
 */
public class x91 extends CustomerListAdapter2 {

    public x91(Context context, String listType, List<Customers> customers) {
        super(context, listType, customers);
    }

    /** updateCustomers */
    public void T(List<Customers> customers) {
        updateCustomers(customers);
    }
}
