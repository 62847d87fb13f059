package com.synevik.library;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The payment modes of EditSaleActivity's spinner under its obfuscated name: one row a label, in
 * the row layout given.
 */
public final class f85 extends ArrayAdapter<String> {

    public f85(Context context, int resource, List<String> labels) {
        super(context, resource, labels);
    }
}
