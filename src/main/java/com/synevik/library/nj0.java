package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Category;

import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;

/**
 * The category reorder list under its obfuscated name: a CategoryAdapter; Z(snapshot) shows the
 * categories of a query result, e is the list shown.
 */
public class nj0 extends CategoryAdapter {
    /** The categories shown. */
    public final List<Category> e;

    public nj0(Context context) {
        super(context);
        e = categories;
    }

    /** replaceCategories: every query result of the store is a QuerySnapshot. */
    public void Z(QuerySnapshot snapshot) {
        replaceCategories((QuerySnapshot) snapshot);
    }
}
