/*
 * Binds staff sync statuses to rows of item_staff_sync_state, each showing the user name,
 * manufacturer plus model, version name and a sync line. T replaces the whole list and S sets the
 * business's reference time; neither notifies the RecyclerView, so a change shows only after the
 * adapter is notified. onBindViewHolder picks one of three sync texts by comparing each device's
 * timestamp with that reference.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.StaffSyncStatus;

import com.google.firebase.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the staff sync-state screen: one row per staff device, with who uses it, the device,
 * the app version and when it last synced; a device behind the business's last sync time
 * (S) says so.
 */
public class b87 extends RecyclerView.Adapter<b87.SyncStateViewHolder> {

    private final Context context;

    /**
     * Never null: T swaps a null list for an empty one, so getItemCount then returns 0.
     */
    private List<StaffSyncStatus> states = new ArrayList<>();

    /**
     * Stays null until S is called; while null, every device that has synced reads as up to date.
     */
    private Timestamp lastSyncTime;

    public b87(Context context) {
        this.context = context;
    }

    /** The business's last sync time, against which each device is compared. */
    public final void S(Timestamp lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /** Replaces the rows. */
    public final void T(List<StaffSyncStatus> states) {
        // The given list is kept as it is, not copied, so later changes to it show on the next
        // bind.
        this.states = states == null ? new ArrayList<>() : states;
    }

    @Override
    public SyncStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staff_sync_state, parent, false);
        return new SyncStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SyncStateViewHolder holder, int position) {
        StaffSyncStatus state = states.get(position);
        holder.userName.setText(state.getUserName());
        // The trim drops the joining space when a part is empty: manufacturer "" and model "X1"
        // give "X1".
        String device = state.getDeviceManufacturer() + " " + state.getDeviceModel();
        holder.device.setText(device.trim());
        holder.version.setText(state.getVersionName());
        Timestamp synced = state.getSyncTimestamp();
        // Medium date with short time in the device's default locale, made anew on each bind.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        // A device that never synced gets the never text whatever lastSyncTime is.
        if (synced == null) {
            holder.syncTime.setText(context.getString(R.string.staff_sync_never));
        } else if (lastSyncTime != null && synced.compareTo(lastSyncTime) < 0) {
            holder.syncTime.setText(context.getString(R.string.staff_sync_behind,
                    format.format(synced.toDate())));
        } else {
            holder.syncTime.setText(context.getString(R.string.staff_sync_up_to_date,
                    format.format(synced.toDate())));
        }
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    public static class SyncStateViewHolder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView device;
        final TextView version;
        final TextView syncTime;

        SyncStateViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.staff_sync_user);
            device = itemView.findViewById(R.id.staff_sync_device);
            version = itemView.findViewById(R.id.staff_sync_version);
            syncTime = itemView.findViewById(R.id.staff_sync_time);
        }
    }
}
