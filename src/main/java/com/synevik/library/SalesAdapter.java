/*
 * Flattens the pie chart's groups into one list of rows. refresh walks the groups list, writes
 * each group's sale count into its key, and adds the key as a header followed by its sales when
 * expanded. Rows are built in code as a vertical LinearLayout of two TextViews. Tapping a header
 * only tells the listener the flipped state; the adapter itself neither changes expanded nor
 * refreshes.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The sales list under the pie chart (SalesGroupPresenter): a header row for each group (name,
 * share, number of sales and total) followed, when the group is expanded, by one row a sale.
 * Tapping a header expands or collapses it through the listener.
 */
public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.RowHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SALE = 1;

    public final Context context;
    /**
     * The caller's list is kept as given. rows is only a snapshot of it, so refresh must run after
     * the groups or their expanded flags change.
     */
    public final ArrayList<Pair<SaleGroupKey, ArrayList<TimelineItem>>> groups;
    public final int type;
    public final GroupToggleListener listener;
    private final List<Object> rows = new ArrayList<>();

    public SalesAdapter(Context context, ArrayList<Pair<SaleGroupKey, ArrayList<TimelineItem>>> groups,
                        int type, GroupToggleListener listener) {
        this.context = context;
        this.groups = groups;
        this.type = type;
        this.listener = listener;
    }

    /** Rebuilds the rows from the groups and redraws the list. */
    public void refresh() {
        rows.clear();
        for (Pair<SaleGroupKey, ArrayList<TimelineItem>> group : groups) {
            // The count comes from the list size at each refresh, so a header shows the number of
            // sales its group holds now.
            group.first.setCount(group.second.size());
            rows.add(group.first);
            if (group.first.expanded) {
                rows.addAll(group.second);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a SaleGroupKey is taken for a sale.
        return rows.get(position) instanceof SaleGroupKey ? TYPE_GROUP : TYPE_SALE;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels. At density 2 this is 24 px, which gives headers 24 px of left padding,
        // sale rows 48 px, and every row 12 px top and bottom.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(viewType == TYPE_GROUP ? pad : pad * 2, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        TextView detail = new TextView(context);
        if (viewType == TYPE_GROUP) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        row.addView(title);
        row.addView(detail);
        return new RowHolder(row, title, detail);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        // A new formatter is built for each bound row, from the stored number pattern and the
        // app's symbols.
        DecimalFormat format = new DecimalFormat(LocalSave.getNumberSystem(context),
                Common.getDecimalFormatSymbols());
        if (row instanceof SaleGroupKey) {
            SaleGroupKey key = (SaleGroupKey) row;
            holder.title.setText(key.getName() + "  " + key.getPercent() + "%");
            holder.detail.setText(key.getCount() + " - " + LocalSave.getcurrency(context) + " "
                    + format.format(key.getAmount()));
            // Passes the opposite of the current state and leaves expanded for the listener to
            // set.
            holder.itemView.setOnClickListener(v -> listener.toggleGroup(key, !key.expanded));
        } else {
            TimelineItem item = (TimelineItem) row;
            holder.title.setText(item.label);
            holder.detail.setText(LocalSave.getcurrency(context) + " " + format.format(item.getRating())
                    + (item.getFooter() != null ? "  " + item.getFooter() : ""));
            // Cleared because holders are recycled; a sale row reusing a header's holder would
            // otherwise keep that header's toggle.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public RowHolder(LinearLayout itemView, TextView title, TextView detail) {
            super(itemView);
            this.title = title;
            this.detail = detail;
        }
    }
}
