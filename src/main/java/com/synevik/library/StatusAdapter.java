/*
 * Shows one button per status string in a RecyclerView and passes the tapped status to
 * presenter.updateStatus along with the listener order holder. A status equal to "rejected",
 * ignoring case, appears on rejectedButton and any other status on statusButton. The button whose
 * status matches currentStatus is disabled. The adapter keeps the caller's own list object, and
 * getItemCount reads its size on each call.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ButtonViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument, the same list object the
     * caller passed in.
     */
    public List<String> statuses = new ArrayList<>();
    public Context context;
    public final StoreOrderAdapter presenter;
    public final StoreOrderAdapter.OrderViewHolder listener;
    public final String currentStatus;

    public StatusAdapter(Context context, List<String> statuses, StoreOrderAdapter presenter,
                         String currentStatus,
                         StoreOrderAdapter.OrderViewHolder listener) {
        this.context = context;
        this.statuses = statuses;
        this.presenter = presenter;
        this.listener = listener;
        this.currentStatus = currentStatus;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(ItemLayouts.STATUS_BUTTON, parent
                        , false);

        ButtonViewHolder viewHolder = new ButtonViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ButtonViewHolder holder, int position) {
        // Both visibilities and the enabled flag are set on every bind because holders are reused.
        // Skipping one would let a recycled row keep the other button shown or an old disabled
        // state.
        if (statuses.get(position).equalsIgnoreCase("rejected")) {
            holder.statusButton.setVisibility(View.GONE);
            holder.rejectedButton.setVisibility(View.VISIBLE);
            holder.rejectedButton.setText(statuses.get(position));
            // currentStatus must be non-null; the comparison ignores case.
            if (currentStatus.equalsIgnoreCase(statuses.get(position))) {
                holder.rejectedButton.setEnabled(false);
            } else {
                holder.rejectedButton.setEnabled(true);
            }
            holder.rejectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not captured at bind time, so a holder
                    // that has moved since binding reports the status now at its place.
                    presenter.updateStatus(listener, statuses.get(holder.getAdapterPosition()));
                }
            });
        } else {
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.rejectedButton.setVisibility(View.GONE);
            holder.statusButton.setText(statuses.get(position));
            if (currentStatus.equalsIgnoreCase(statuses.get(position))) {
                holder.statusButton.setEnabled(false);
            } else {
                holder.statusButton.setEnabled(true);
            }
            holder.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.updateStatus(listener, statuses.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder {

        public AppCompatButton statusButton, rejectedButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            statusButton = itemView.findViewById(IdRes.statusButton);
            rejectedButton = itemView.findViewById(IdRes.rejectedButton);

        }
    }
}
