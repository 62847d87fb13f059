package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.storefront.HomeScreenList;
import com.eldevio.pos.storefront.ui.layout.LayoutFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeScreenAdapter (the storefront home page's sections) under the obfuscated name LayoutFragment
 * uses: f is its list of sections (the constructor's own list), U(list) is replaceItems.
 */
public class a03 extends HomeScreenAdapter {

    public final ArrayList<HomeScreenList> f;

    public a03(ArrayList<HomeScreenList> homeScreenLists, Context context, LayoutFragment fragment) {
        super(homeScreenLists, context, fragment);
        f = items;
    }

    /** replaceItems */
    public void U(List<HomeScreenList> newItems) {
        replaceItems(newItems);
    }
}
