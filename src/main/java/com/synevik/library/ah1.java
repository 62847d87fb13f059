package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.storefront.DeliverySlot;
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The storefront's delivery slots in the order settings (OrderSettingFragment): each row shows a
 * slot's label, and a tap hands the slot to the listener set by W, which opens it for editing.
 * R(slots) shows the slots anew after they were added, edited or removed.
 */
public class ah1 extends RecyclerView.Adapter<ah1.SlotViewHolder> {

    public final Activity activity;
    public final List<DeliverySlot> slots = new ArrayList<>();
    public final OrderSettingFragment fragment;
    public bh1 listener;

    public ah1(Activity activity, List<DeliverySlot> slots, OrderSettingFragment fragment) {
        this.activity = activity;
        this.slots.addAll(slots);
        this.fragment = fragment;
    }

    public void W(bh1 listener) {
        this.listener = listener;
    }

    public void R(List<DeliverySlot> newSlots) {
        slots.clear();
        slots.addAll(newSlots);
        notifyDataSetChanged();
    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_setting_row, parent, false);
        return new SlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {
        holder.title.setText(slots.get(position).getLabel());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.a(slots.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    public static class SlotViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SlotViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sf_row_title);
        }
    }
}
