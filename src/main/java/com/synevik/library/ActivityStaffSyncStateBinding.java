/*
 * Inflates layout activity_staff_sync_state without a parent and keeps its root LinearLayout
 * together with the toolbar and the staff list, found once by id, so callers reach them without
 * their own lookups.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout activity_staff_sync_state (StaffSyncStateActivity): B is the toolbar,
 * y the list of staff devices.
 */
public final class ActivityStaffSyncStateBinding {
    private final LinearLayout rootView;

    public final Toolbar B;

    public final RecyclerView y;

    private ActivityStaffSyncStateBinding(LinearLayout rootView, Toolbar B, RecyclerView y) {
        this.rootView = rootView;
        this.B = B;
        this.y = y;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated detached (null parent, false), so the caller must set it as content
     * itself; the cast throws if the layout's root is not a LinearLayout.
     */
    public static ActivityStaffSyncStateBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_staff_sync_state, null, false);
        return new ActivityStaffSyncStateBinding((LinearLayout) root,
                root.findViewById(R.id.staff_sync_toolbar),
                root.findViewById(R.id.staff_sync_list));
    }
}
