package com.synevik.library;

import android.content.Context;

import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.tm.activity.TableCounterActivity;

import java.util.List;

/**
 * The move-to-table list of TableCounterActivity's bottom sheet: a tap dismisses the sheet and
 * moves the open order to the tapped table.
 */
public class sm7 extends TableAdapter2 {

    public sm7(Context context, BottomSheetDialog sheet) {
        super(context, false);
        setBottomSheet(sheet);
        setListener(id -> {
            for (Table table : allTables) {
                if (id.equals(table.getOId())) {
                    ((TableCounterActivity) context).moveToTable(table);
                    return;
                }
            }
        });
    }

    /** Shows the given tables. */
    public void Q(List<Table> list) {
        clearTables();
        for (Table table : list) {
            addFreeTable(table);
        }
        notifyDataSetChanged();
    }
}
