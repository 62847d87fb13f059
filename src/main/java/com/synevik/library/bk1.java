package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.storefront.DineSpace;

import java.util.List;

/**
 * The business's dine spaces in the storefront order settings (OrderSettingFragment). It shows
 * the list it was given (the page refills it from its snapshot listener and calls u()). Each row
 * shows the space's title and uid; a tap hands the space to the listener set by V. In mode "sf"
 * (set by W) a switch shows whether the storefront offers the space and writes that back.
 */
public class bk1 extends RecyclerView.Adapter<bk1.SpaceViewHolder> {

    /** A tap on a dine space. */
    public interface a {
        void a(DineSpace dineSpace);
    }

    public final Activity activity;
    public final List<DineSpace> spaces;
    public String mode = "";
    public a listener;

    public bk1(Activity activity, List<DineSpace> spaces) {
        this.activity = activity;
        this.spaces = spaces;
    }

    public void W(String mode) {
        this.mode = mode;
    }

    public void V(a listener) {
        this.listener = listener;
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }

    @Override
    public SpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_setting_row, parent, false);
        return new SpaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpaceViewHolder holder, int position) {
        DineSpace space = spaces.get(position);
        holder.title.setText(space.getTitle());
        holder.subtitle.setText(space.getUid());
        holder.subtitle.setVisibility(space.getUid() != null && !space.getUid().isEmpty() ? View.VISIBLE : View.GONE);
        holder.publish.setOnCheckedChangeListener(null);
        if ("sf".equalsIgnoreCase(mode)) {
            holder.publish.setVisibility(View.VISIBLE);
            holder.publish.setChecked(space.getSfPublish());
            holder.publish.setOnCheckedChangeListener((button, checked) -> {
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                DineSpace changed = spaces.get(at);
                changed.sfPublish = checked;
                Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(activity)).S(changed.getId())
                        .z("sfPublish", checked);
            });
        } else {
            holder.publish.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.a(spaces.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return spaces.size();
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final Switch publish;

        public SpaceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sf_row_title);
            subtitle = itemView.findViewById(R.id.sf_row_subtitle);
            publish = itemView.findViewById(R.id.sf_row_switch);
        }
    }
}
