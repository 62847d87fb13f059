package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Customers;

import java.util.List;

/**
 * The customer card list (CustomerListAdapter) under the obfuscated name the customer list page
 * (CustomersListFragment) uses.
 */
public class s91 extends CustomerListAdapter {

    public s91(Context context, String type, List<Customers> customers) {
        super(context, type, customers);
    }
}
