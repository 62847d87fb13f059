/*
 * Backs a RecyclerView of tables with two lists: allTables holds every added table, and
 * visibleTables holds the rows currently shown, which filterBySpace rebuilds from allTables. Each
 * row shows the name, size, label and shape. Its up and down buttons move the row one step, after
 * which savePositions renumbers the visible rows and, when no fragment is set, writes each index
 * remotely. With no fragment, the context must be a TableActivity, because row clicks and saving
 * cast it.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.tm.activity.TableActivity;
import com.eldevio.resto.tm.fragment.TableBaseButtonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {

    public final Context context;
    public List<String> spaceIds = null;
    public List<Table> visibleTables = new ArrayList<>();
    public List<Table> allTables = new ArrayList<>();
    /**
     * When this is set, row clicks do nothing and savePositions only renumbers the tables locally.
     */
    public TableBaseButtonFragment fragment = null;
    public String selectedSpace = "default";

    public TableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TableAdapter.TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(xu5.n, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TableAdapter.TableViewHolder holder, int position) {
        holder.nameView.setText(visibleTables.get(position).getName());
        // A null label shows as an empty string, for example "4 | ".
        holder.sizeView.setText(visibleTables.get(position).getSize() + " | " + (visibleTables.get(position).getLabel() != null ? visibleTables.get(position).getLabel() : ""));
        holder.shapeView.setText(visibleTables.get(position).getShape());
        // The listeners read getAdapterPosition when clicked, so they act on the row's current
        // place after moves, not on the position that was bound.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));

        holder.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveUp(holder.getAdapterPosition());
            }
        });

        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveDown(holder.getAdapterPosition());
            }
        });
    }

    private void onItemClick(TableViewHolder holder, View view) {
        if(fragment == null)
            ((TableActivity) context).showManageTableFragment(visibleTables.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return visibleTables.size();
    }

    public void addTable(Table table) {
        // Skips any table whose OId is in StateValue.tableOrderIds; otherwise the table is
        // appended to both lists whatever the current space filter, and the inserted index is the
        // new last row.
        if (!StateValue.tableOrderIds.contains(table.getOId())) {
            visibleTables.add(table);
            allTables.add(table);
            notifyItemInserted(visibleTables.size() - 1);
        }
    }

    public void setFragment(TableBaseButtonFragment fragment) {
        this.fragment = fragment;
    }

    public void clearTables() {
        visibleTables.clear();
        allTables.clear();
        notifyDataSetChanged();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, sizeView, shapeView;
        public ImageView upButton, downButton;
        public TableViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ht5.s0);
            sizeView = (TextView) itemView.findViewById(ht5.d0);
            shapeView = (TextView) itemView.findViewById(ht5.Z);
            upButton = (ImageView) itemView.findViewById(ht5.x0);
            downButton = (ImageView) itemView.findViewById(ht5.s);
        }
    }

    public final void moveDown(int adapterPosition) {
        // Rejects -1, which a detached holder reports, and the last row: with three rows, position
        // 2 cannot move down.
        if (adapterPosition >= 0 && adapterPosition != visibleTables.size() - 1) {
            Table table = visibleTables.get(adapterPosition);
            visibleTables.remove(adapterPosition);
            // Removing and reinserting one place later swaps the row with its neighbour, so
            // [A,B,C] at 0 becomes [B,A,C]; notifyItemMoved animates the swap without rebinding
            // every row.
            visibleTables.add(adapterPosition + 1, table);
            notifyItemMoved(adapterPosition, adapterPosition + 1);
            savePositions();
        }
    }

    public final void moveUp(int adapterPosition) {
        // Rejects the first row and -1.
        if (adapterPosition > 0) {
            Table table = visibleTables.get(adapterPosition);
            visibleTables.remove(adapterPosition);
            visibleTables.add(adapterPosition - 1, table);
            notifyItemMoved(adapterPosition, adapterPosition - 1);
            savePositions();
        }
    }

    /**
     * Every visible row receives its index, not just the two that were swapped, so a filtered view
     * numbers its subset from 0. setPosition always gets the index, while the remote key is
     * "position" for the default space and "spacePosition" for any other, chosen by the activity's
     * dineSpaceAdapter.selectedSpace rather than this adapter's field.
     */
    public void savePositions() {
        for (int i = 0; i < visibleTables.size(); i++) {
            Table table = visibleTables.get(i);
            table.setPosition(i);
            if(fragment == null) {
                if (((TableActivity) context).dineSpaceAdapter.selectedSpace.equalsIgnoreCase("default"))
                    Reff.getBusinessTable(LocalSave.getSelectedBusinessId(context)).S(table.getOId()).z("position", i);
                else
                    Reff.getBusinessTable(LocalSave.getSelectedBusinessId(context)).S(table.getOId()).z("spacePosition", i);
            }
        }
    }

    public void filterBySpace(String space) {
        // "default" in any letter case is treated as no filter.
        if (space.equalsIgnoreCase("default"))
            space = "";

        space = space.toLowerCase();
        visibleTables.clear();
        if (space.length() == 0) {
            visibleTables.addAll(allTables);
            notifyDataSetChanged();
        } else {
            for (Table table : allTables) {
                // Matching ignores case, so "Patio" selects spaceId "patio"; a table with a null
                // spaceId never matches.
                if (table.getSpaceId() != null && table.getSpaceId().toLowerCase().equalsIgnoreCase(space)) {
                    visibleTables.add(table);
                }
            }
        }
        // Runs for the unfiltered case too, so all tables appear in spacePosition order.
        sortBySpacePosition();
        // An exception from the refresh is printed and passed to CrashlyticsReff.logException
        // rather than rethrown.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsReff.logException(e);
        }
    }

    /**
     * Both lists are sorted ascending; Collections.sort is stable, so tables with equal positions
     * keep their current order.
     */
    public void sortByPosition() {
        Collections.sort(visibleTables, new Comparator<Table>() {
            @Override
            public int compare(Table table, Table t1) {
                return table.getPosition() - t1.getPosition();
            }
        });

        Collections.sort(allTables, new Comparator<Table>() {
            @Override
            public int compare(Table table, Table t1) {
                return table.getPosition() - t1.getPosition();
            }
        });
    }

    /**
     * Sorts only visibleTables and sends no change notification, so the rows on screen update only
     * at the next refresh.
     */
    public void sortBySpacePosition() {
        Collections.sort(visibleTables, new Comparator<Table>() {
            @Override
            public int compare(Table table, Table t1) {
                return table.getSpacePosition() - t1.getSpacePosition();
            }
        });
    }

    /**
     * Sorts only allTables; visibleTables and the screen are left unchanged.
     */
    public void sortAllByPosition() {
        Collections.sort(allTables, new Comparator<Table>() {
            @Override
            public int compare(Table table, Table t1) {
                return table.getPosition() - t1.getPosition();
            }
        });
    }
}
