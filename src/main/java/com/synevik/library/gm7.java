package com.synevik.library;

import android.content.Context;

import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.tm.fragment.TableBaseButtonFragment;

/**
 * The table list adapter under the short name its callers use; each member hands on to
 * TableAdapter.
 */
public class gm7 extends TableAdapter {

    public gm7(Context context) {
        super(context);
    }

    public final void S(Table table) {
        addTable(table);
    }

    public final void U() {
        clearTables();
    }

    public final void V(String space) {
        filterBySpace(space);
    }

    public final void b0(TableBaseButtonFragment fragment) {
        setFragment(fragment);
    }

    public final void d0() {
        sortByPosition();
    }

    public final void e0() {
        sortAllByPosition();
    }

    public final int k() {
        return getItemCount();
    }
}
