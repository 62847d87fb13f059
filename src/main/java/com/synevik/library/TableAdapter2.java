/*
 * Lists restaurant tables for selection. tables holds the rows currently shown, while allTables
 * keeps every table added so that filterBySpace can rebuild the shown list. Tables enter through
 * addOccupiedTable or addFreeTable depending on whether TableOrderCache holds an order for them;
 * the occupied path first refreshes that order's kitchen counters. Binding draws every row in
 * either the occupied or the empty style, according to showOrders. A click either reports the
 * table to a listener from inside a bottom sheet, or drives the hosting TableCounterActivity.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.core.model.TableOrder;
import com.eldevio.resto.core.model.TableOrderItemStatus;
import com.eldevio.resto.tm.activity.TableCounterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TableAdapter2 extends RecyclerView.Adapter<TableAdapter2.TableViewHolder> {
    public final Context context;
    /**
     * The rows currently shown; filterBySpace clears and refills it from allTables.
     */
    public List<Table> tables;
    public List<Table> allTables;
    public TableSelectionListener selectionListener;
    /**
     * When set, a click closes this sheet and reports the table to selectionListener instead of
     * opening the table screen.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * Set from the constructor's second argument and applied to every row: true draws the occupied
     * style with order counters, false draws the empty style.
     */
    public boolean showOrders;

    public TableAdapter2(Context context, boolean hideZeroCount) {
        this.context = context;
        this.showOrders = hideZeroCount;
        this.tables = new ArrayList<Table>();
        this.allTables = new ArrayList<Table>();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;


        public TextView cookingText;
        public TextView waitingText;
        public TextView readyText;
        public LinearLayout container;

        public TextView labelText;

        public TextView shapeText;

        public TableViewHolder(View view) {
            super(view);
            nameText = (TextView)view.findViewById(TableResourceIds.table_name);
            labelText = (TextView)view.findViewById(TableResourceIds.table_label);
            shapeText = (TextView)view.findViewById(TableResourceIds.table_shape);
            container = (LinearLayout)view.findViewById(TableResourceIds.order_container);
            timeText = (TextView)view.findViewById(TableResourceIds.order_time);
            waitingText = (TextView)view.findViewById(TableResourceIds.waiting_count);
            cookingText = (TextView)view.findViewById(TableResourceIds.cooking_count);
            readyText = (TextView)view.findViewById(TableResourceIds.ready_count);
        }
    }

    // Recomputes the waiting, ready and cooking totals of the table's order before adding it
    public void addOccupiedTable(Table table){
        if(TableOrderCache.orders.containsKey(table.getOId())){
            // The statuses are rebuilt from the order's pos and kds events and the counters are
            // reset by zero(). The loop then adds each item's unconfirmed, ready and confirmed
            // quantities to the waiting, ready and cooking totals. For example, two items
            // unconfirmed at 1000 and 500 give a waiting count of 1500.
            TableOrderCache.orders.get(table.getOId()).setTableOrderStatuses(TableOrderStatusUtils.fromEvents(TableOrderCache.orders.get(table.getOId()).getPosEvents(), TableOrderCache.orders.get(table.getOId()).getKdsEvents()));
            TableOrderCache.orders.get(table.getOId()).zero();
            for (Map.Entry<String, TableOrderItemStatus> itemStatusEntry : TableOrderCache.orders.get(table.getOId()).getTableOrderStatuses().entrySet()) {
                TableOrderCache.orders.get(table.getOId()).setWaitingCount(itemStatusEntry.getValue().getQtyUnConfirmedMillis() + TableOrderCache.orders.get(table.getOId()).getWaitingCount());
                TableOrderCache.orders.get(table.getOId()).setReadyCount(itemStatusEntry.getValue().getQtyReadyMillis() + TableOrderCache.orders.get(table.getOId()).getReadyCount());
                TableOrderCache.orders.get(table.getOId()).setCookingCount(itemStatusEntry.getValue().getQtyConfirmedMillis() + TableOrderCache.orders.get(table.getOId()).getCookingCount());
            }
            // Only tables with a cached order are added here. Neither add method notifies the
            // adapter, so the caller must refresh after adding.
            this.tables.add(table);
            this.allTables.add(table);
        }
    }

    public void addFreeTable(Table table){
        if(!TableOrderCache.orders.containsKey(table.getOId())){
            this.tables.add(table);
            this.allTables.add(table);
        }
    }

    /**
     * Orders both lists by ascending position, comparing by subtraction. It does not refresh the
     * view.
     */
    public void sortTables(){
        Collections.sort(this.tables, new Comparator<Table>() {
            @Override
            public int compare(Table user1, Table user2) {
                return user1.getPosition() - user2.getPosition();
            }
        });
        Collections.sort(this.allTables, new Comparator<Table>() {
            @Override
            public int compare(Table user1, Table user2) {
                return user1.getPosition() - user2.getPosition();
            }
        });
    }

    public void clearTables(){
        this.tables.clear();
        this.allTables.clear();
        notifyDataSetChanged();
    }

    public void sortBySpacePosition(){
        Collections.sort(this.tables, new Comparator<Table>() {
            @Override
            public int compare(Table user1, Table user2) {
                return user1.getSpacePosition() - user2.getSpacePosition();
            }
        });
    }
    public void filterBySpace(String space){
        // "default" in any case means no filter. Any other name matches the space id without
        // regard to case, so "Patio" keeps tables whose space id is "PATIO". Tables with no space
        // id are dropped.
        space = space.equalsIgnoreCase("default") ? "" : space;
        space = space.toLowerCase();
        this.tables.clear();
        if(space.length() == 0){
            this.tables.addAll(this.allTables);
            notifyDataSetChanged();
        } else {
            for (Table tempTable : this.allTables){
                if(tempTable.getSpaceId() != null && tempTable.getSpaceId().toLowerCase().equalsIgnoreCase(space)){
                    this.tables.add(tempTable);
                }
            }
        }
        // The shown list is then ordered by space position. The refresh runs inside a try, so an
        // exception there is printed and sent to CrashlyticsReff rather than thrown.
        this.sortBySpacePosition();
        try {
            notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
            CrashlyticsReff.logException(e);
        }

    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(TableResourceLayouts.item_table, parent, false);
        return new TableViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.tables.size();
    }


    private void onItemClick(TableViewHolder holder, View v){
        // The position is read at click time and NO_POSITION clicks are ignored. A valid click
        // vibrates for 50 ms before acting.
        int pos = holder.getBindingAdapterPosition();
        if(pos == RecyclerView.NO_POSITION){
            return;
        }
        Table table = this.tables.get(pos);
        if(table == null){
            return;
        }
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        // Inside the bottom sheet, the click only dismisses the sheet and reports the table's
        // order id; nothing is reported when that id is null.
        if(this.bottomSheet != null){
            this.bottomSheet.dismiss();
            if(selectionListener != null){
                String id = table.getOId();
                if(id != null){
                    selectionListener.onTableSelected(id);
                }
            }
        } else {
            // Otherwise the context must be a TableCounterActivity. A table with a cached order
            // opens that order by its id, and any other table goes to loadTable.
            if(TableOrderCache.orders.containsKey(table.getOId())){
                ((TableCounterActivity)this.context).tableOrderId = TableOrderCache.orders.get(table.getOId()).getId();
                ((TableCounterActivity)this.context).openTableFromIntent();
            } else {
                ((TableCounterActivity)this.context).loadTable(table, TableOrderCache.orders.get(table.getOId()));
            }
        }
    }

    @Override
    public void onBindViewHolder(TableViewHolder holder, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Table table = this.tables.get(position);
        if (table == null) {
            return;
        }
        // The row title is the table string resource followed by " - " and the table name.
        holder.nameText.setText(context.getString(TableResourceStrings.table) + " - " + table.getName());
        String seat = "";
        // The seat count and shape appear only when the size is positive; for example, size 4 with
        // shape "round" shows "ROUND (4)". Otherwise the shape text stays cleared.
        if (table.getSize() > 0) {
            seat = " (" + table.getSize() + ")";
        }
        holder.shapeText.setText("");
        if (table.getSize() > 0) {
            holder.shapeText.setText(table.getShape().toUpperCase() + seat);
        }
        if (table.getLabel() != null) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(table.getLabel());
        } else {
            holder.labelText.setText("");
            holder.labelText.setVisibility(View.GONE);
        }
        // Looked up by order id; this can be null for a table without a cached order.
        TableOrder tableOrder = TableOrderCache.orders.get(table.getOId());
        if (this.showOrders) {
            holder.nameText.setBackgroundColor(Constant.getColor(context, TableResourceColors.table_occupied));
            holder.nameText.setTextColor(Constant.getColor(context, TableResourceColors.table_occupied_text));
            holder.shapeText.setBackgroundColor(Constant.getColor(context, TableResourceColors.table_occupied));
            holder.shapeText.setTextColor(Constant.getColor(context, TableResourceColors.table_occupied_text));
            holder.container.setVisibility(View.VISIBLE);
            if (tableOrder != null) {
                // Shows the time since the order was created. Each counter goes through
                // Common.getMillis when it is above zero and shows "-" otherwise. All four fields
                // show "-" when there is no cached order.
                holder.timeText.setText(Constant.getTimeDifference(tableOrder.getCAt().toDate()));
                if (tableOrder.getCookingCount() > 0) {
                    holder.cookingText.setText(Common.getMillis(tableOrder.getCookingCount()));
                } else {
                    holder.cookingText.setText("-");
                }
                if (tableOrder.getWaitingCount() > 0) {
                    holder.waitingText.setText(Common.getMillis(tableOrder.getWaitingCount()));
                } else {
                    holder.waitingText.setText("-");
                }
                if (tableOrder.getReadyCount() > 0) {
                    holder.readyText.setText(Common.getMillis(tableOrder.getReadyCount()));
                } else {
                    holder.readyText.setText("-");
                }
            } else {
                holder.timeText.setText("-");
                holder.cookingText.setText("-");
                holder.waitingText.setText("-");
                holder.readyText.setText("-");
            }
        } else {
            // The empty style hides the order counters and marks the time field "EMPTY".
            holder.timeText.setText(("Empty").toUpperCase());
            holder.nameText.setBackgroundColor(Constant.getColor(context, TableResourceColors.table_empty));
            holder.nameText.setTextColor(Constant.getColor(context, TableResourceColors.table_empty_text));
            holder.shapeText.setBackgroundColor(Constant.getColor(context, TableResourceColors.table_empty));
            holder.shapeText.setTextColor(Constant.getColor(context, TableResourceColors.table_empty_text));
            holder.container.setVisibility(View.GONE);
        }
        // The listener captures the holder rather than the position, so onItemClick reads the
        // position current at click time.
        holder.itemView.setOnClickListener((View v) -> onItemClick(holder, v));
    }

    public void setListener(TableSelectionListener listener) {
        selectionListener = listener;
    }

    public void setBottomSheet(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
