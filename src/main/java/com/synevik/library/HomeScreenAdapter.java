/*
 * Shows a reorderable list of home screen sections, each titled by its type with a count. The user
 * can remove a section through a confirm dialog, move it up or down, or open its editor in the
 * hosting activity. Each change edits items in place, notifies RecyclerView, then calls
 * fragment.onItemsChanged when a fragment was given.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.storefront.HomeScreenList;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;
import com.eldevio.pos.storefront.ui.layout.LayoutFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.ViewHolder> {

    public ArrayList<HomeScreenList> items = new ArrayList<>();
    public final Context context;
    public final LayoutFragment fragment;

    /**
     * Keeps the caller's list object, not a copy, so removals, moves and replaceItems also change
     * the list the caller holds.
     */
    public HomeScreenAdapter(ArrayList<HomeScreenList> homeScreenLists, Context context, LayoutFragment fragment) {
        this.items = homeScreenLists;
        this.context = context;
        this.fragment = fragment;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView removeButton, moveUpButton, moveDownButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ResourceIds2.homeItemTitle);
            removeButton = itemView.findViewById(ResourceIds2.homeItemRemove);
            moveUpButton = itemView.findViewById(ResourceIds2.homeItemMoveUp);
            moveDownButton = itemView.findViewById(ResourceIds2.homeItemMoveDown);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.homeScreenItem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items.get(position).getType().equalsIgnoreCase("banners")) {
            // Banners show the size of data in parentheses, or the bare title when data is null;
            // category groups count categoryIds, and products count tags, showing 0 when tags is
            // null.
            if (items.get(position).getData() != null)
                holder.titleText.setText(context.getString(StringRes3.bannersTitle) + " (" + (items.get(position).getData() != null ? items.get(position).getData().size() : "") + ")");
            else
                holder.titleText.setText(StringRes3.bannersTitle);
        } else if (items.get(position).getType().equalsIgnoreCase("categoryGroup")) {
            holder.titleText.setText(context.getString(StringRes3.categoryGroupTitle) + " (" + items.get(position).getCategoryIds().size() + ")");
        } else if (items.get(position).getType().equalsIgnoreCase("products")) {
            if (items.get(position).getSelectionCriteria().getTags() == null) {
                holder.titleText.setText(context.getString(StringRes3.productsTitle) + " (" + 0 + ")");
            } else {
                holder.titleText.setText(context.getString(StringRes3.productsTitle) + " (" + items.get(position).getSelectionCriteria().getTags().size() + ")");

            }
        }

        // Listeners read getAdapterPosition at click time instead of using position, because
        // notifyItemMoved shifts rows without rebinding them, which leaves the bound position
        // stale.
        holder.removeButton.setOnClickListener(v -> {
            showRemoveDialog(holder.getAdapterPosition());
        });
        // Opening an editor casts context to StoreFrontHomeActivity, so the adapter must be built
        // with that activity; banners pass the position and id, while category groups and products
        // pass the id with a kind string.
        holder.itemView.setOnClickListener(v -> {
            if (items.get(holder.getAdapterPosition()).getType().equalsIgnoreCase("banners")) {
                ((StoreFrontHomeActivity) context).openLayoutEditor(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()).getId());
            } else if (items.get(holder.getAdapterPosition()).getType().equalsIgnoreCase("categoryGroup")) {
                ((StoreFrontHomeActivity) context).openCategoryItems("category", items.get(holder.getAdapterPosition()).getId());
            } else if (items.get(holder.getAdapterPosition()).getType().equalsIgnoreCase("products")) {
                ((StoreFrontHomeActivity) context).openCategoryItems("product", items.get(holder.getAdapterPosition()).getId());
            }
        });
        holder.moveUpButton.setOnClickListener(v -> {
            moveUp(holder.getAdapterPosition());
        });
        holder.moveDownButton.setOnClickListener(v -> {
            moveDown(holder.getAdapterPosition());
        });

    }

    /**
     * position is fixed when the dialog opens; only the positive button removes the item, and then
     * the whole list is redrawn.
     */
    public final void showRemoveDialog(int position) {
        new BottomSheetDialog.DialogBuilder(context)
                .title(StringRes3.removeDialogTitle)
                .titleColor(ColorRes4.dialogTitle)
                .typeface("lato_bold.ttf", "lato_regular.ttf")
                .content(StringRes3.removeDialogContent)
                .positiveText(StringRes3.removeDialogConfirm)
                .onPositive(new BottomSheetDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(BottomSheetDialog dialog, DialogAction which) {
                        items.remove(position);
                        notifyDataSetChanged();
                        if (fragment != null) {
                            fragment.onItemsChanged();
                        }
                    }
                })
                .negativeText(StringRes3.removeDialogCancel)
                .show();
    }

    public final void moveUp(int position) {
        // This also rejects RecyclerView.NO_POSITION, which is -1; for position 2 the item is
        // taken out and reinserted at 1, and the two rows swap on screen.
        if (position > 0) {
            HomeScreenList temp = items.get(position);
            items.remove(position);
            items.add(position - 1, temp);
            notifyItemMoved(position, position - 1);

            if (fragment != null) {
                fragment.onItemsChanged();
            }
        }
    }

    public final void moveDown(int position) {
        // The last row cannot move down: in a list of 4, position 3 is ignored, while position 1
        // moves to 2.
        if (position >= 0 && position != items.size() - 1) {
            HomeScreenList temp = items.get(position);
            items.remove(position);
            items.add(position + 1, temp);
            notifyItemMoved(position, position + 1);

            if (fragment != null) {
                fragment.onItemsChanged();
            }
         }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the same list object rather than replacing the field, so the caller's
     * list from the constructor changes too; if newItems is that same list, it is emptied first
     * and stays empty.
     */
    public void replaceItems(List<HomeScreenList> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
