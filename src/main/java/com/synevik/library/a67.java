package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.storefront.DineSpace;
import com.eldevio.resto.tm.activity.TableActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dine spaces (areas) of the tables screen as a row of chips. A null entry stands for all
 * tables ("DEFAULT"); tapping a chip filters the tables by that space, and a long tap on a space
 * opens it for editing.
 */
public class a67 extends RecyclerView.Adapter<a67.SpaceViewHolder> {

    public final Context context;
    public final List<DineSpace> spaces = new ArrayList<>();

    /** Id of the selected space; "DEFAULT" when all tables are shown. */
    public String f = "DEFAULT";

    /** The same selection as f, under the name the table adapter reads. */
    public String selectedSpace = "DEFAULT";

    /** Set by the table counter: there a chip only selects, it does not edit. */
    public boolean counterMode = false;

    public a67(Context context) {
        this.context = context;
    }

    public final void b0() {
        counterMode = true;
    }

    public final void T(DineSpace space) {
        spaces.add(space);
        notifyItemInserted(spaces.size() - 1);
    }

    public final void U() {
        spaces.clear();
        notifyDataSetChanged();
    }

    @Override
    public SpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dine_space, parent, false);
        return new SpaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpaceViewHolder holder, int position) {
        DineSpace space = spaces.get(position);
        String id = space == null ? "DEFAULT" : space.getId();
        holder.titleView.setText(space == null ? context.getString(R.string.table_space_all) : space.getTitle());
        holder.titleView.setSelected(id != null && id.equalsIgnoreCase(f));
        holder.itemView.setOnClickListener(view -> select(space));
        holder.itemView.setOnLongClickListener(view -> {
            if (space != null && !counterMode && context instanceof TableActivity) {
                ((TableActivity) context).showDineSpaceSheet(space);
                return true;
            }
            return false;
        });
    }

    public final void select(DineSpace space) {
        String id = space == null ? "DEFAULT" : space.getId();
        f = id;
        selectedSpace = id;
        if (!counterMode && context instanceof TableActivity) {
            ((TableActivity) context).applyFilter(id, space == null ? "DEFAULT" : space.getTitle());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return spaces.size();
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public SpaceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dine_space_title);
        }
    }
}
