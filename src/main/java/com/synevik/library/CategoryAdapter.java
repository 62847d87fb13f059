/*
 * Backs a RecyclerView of categories with a list that a Firestore query snapshot fills and that
 * the row buttons reorder or delete. The up and down buttons shift a row by one place, then write
 * every row's index back as its stored position. Deleting runs only when
 * StaffHelper.checkAdminItems returns false: it shows a wait dialog and reads the category's items
 * with Source.CACHE. DeleteCategoryCallback then asks whether to move or delete those items, and
 * the listener classes call back into deleteCategory, deleteCategoryWithItems or showMoveTargets.
 * The shared progressDialog field is created in showDeleteDialog, and those later steps show or
 * dismiss it again.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The order of this list is the display order and the source of each saved position; the
     * listener classes edit it directly.
     */
    public List<Category> categories = new ArrayList<>();
    public Context context;
    /**
     * Set by MoveTargetsCallback to the name of the category being emptied and read by
     * MoveItemsSelectListener for its toast.
     */
    public String movedCategoryName;
    /**
     * Built in showDeleteDialog; every later step of the delete and move flow calls show or
     * dismiss on it, so those steps depend on showDeleteDialog having run first.
     */
    public MaterialDialog progressDialog;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null snapshot leaves the current rows untouched; otherwise all rows are replaced in
     * snapshot order and the whole list is redrawn.
     */
    public void replaceCategories(QuerySnapshot categories){
        if(categories != null) {
            this.categories.clear();
            for (DocumentSnapshot snap : categories) {
                this.categories.add(snap.toObject(Category.class));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Writes one update per category, not just for the two rows that swapped; for example, moving
     * the row at index 3 up in a list of five sends positions 0 to 4 for all five documents.
     */
    public void saveCategoryPositions(){
        for(int i = 0; i < categories.size(); i++){
            Category category = categories.get(i);
            category.setPosition(i);
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context)).S(category.getoId())
                    .z("position",i);
        }
    }

    /**
     * Looks up the row's child views once, so binding does not repeat the findViewById calls.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public TextView nameView;
        public TextView subtitleView;
        public ImageView iconView;
        public CardView cardView;
        public ImageView upButton;
        public ImageView downButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.itemName);
            subtitleView = itemView.findViewById(R.id.itemDetail);
            deleteButton = itemView.findViewById(R.id.item_remove);
            iconView = itemView.findViewById(R.id.item_icon);
            cardView = itemView.findViewById(R.id.item);
            upButton = itemView.findViewById(R.id.item_up);
            downButton = itemView.findViewById(R.id.item_down);
        }
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        // Click handlers read getAdapterPosition when clicked, not the position bound here,
        // because notifyItemMoved shifts rows without rebinding them.
        holder.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveUp(holder.getAdapterPosition());
            }
        });
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDown(holder.getAdapterPosition());
            }
        });
        // A non-empty image URL is loaded as is and the tint is cleared, since a recycled view may
        // still carry a tint set for an earlier row; otherwise the default icon is tinted with the
        // category's colour.
        if(categories.get(position).getImage() != null && !categories.get(position).getImage().isEmpty()){
            Glide.with(context)
                    .load(categories.get(position).getImage())
                    .into(holder.iconView);
            holder.iconView.setColorFilter(0);
        } else {
            Glide.with(context)
                    .load(R.drawable.category_default_icon)
                    .into(holder.iconView);
            holder.iconView.setColorFilter(Constant.getColour(categories.get(position).getColour(), context));

        }
        holder.nameView.setText(categories.get(position).getName());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows being removed report NO_POSITION; clicks on them are ignored.
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    showDeleteDialog(categories.get(holder.getAdapterPosition()).getoId(), categories.get(holder.getAdapterPosition()).getName(), holder);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an InventoryMainActivity; any
                // other context throws ClassCastException here.
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    ((InventoryMainActivity) context).openAddCategory(categories.get(holder.getAdapterPosition()).getoId());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToParent set to false because the RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * When checkAdminItems returns true nothing happens. Otherwise the item query uses the catId
     * field, this category's id and Source.CACHE, and its result goes to DeleteCategoryCallback,
     * which closes the wait dialog.
     */
    public final void showDeleteDialog(final String categoryId, final String categoryName, final CategoryViewHolder holder) {
        if (!StaffHelper.checkAdminItems(context, true)) {
            progressDialog = new MaterialDialog.Builder(context)
                    .f(R.string.please_wait)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .E(true, 0).G();
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).M("catId", categoryId).m(Source.CACHE)
                    .addOnSuccessListener(new DeleteCategoryCallback(this, categoryName, categoryId, holder));
        }
    }

    /**
     * The row removed is the one whose id matches categoryId, not the position it was bound
     * at.
     */
    public final void deleteCategory(String categoryId, CategoryViewHolder holder) {
        // The category document is deleted before the local list changes; the toast and full
        // redraw follow.
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context)).S(categoryId).j();
        Toast.makeText(context, R.string.category_deleted, Toast.LENGTH_LONG).show();
        removeCategory(categoryId);
        notifyDataSetChanged();
        // This dismisses the dialog that DeleteWithItemsListener or the wait flow left open.
        progressDialog.dismiss();
    }

    /**
     * Deletes each item named in the snapshot read in showDeleteDialog, then the category
     * document, then the local row, so the category goes last.
     */
    public final void deleteCategoryWithItems(QuerySnapshot items, String categoryId, CategoryViewHolder holder) {
        for (DocumentSnapshot snap : items)
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).S(snap.getId())
                    .j();
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context)).S(categoryId).j();
        Toast.makeText(context, R.string.category_and_items_deleted, Toast.LENGTH_LONG).show();
        removeCategory(categoryId);
        notifyDataSetChanged();
        progressDialog.dismiss();
    }

    /**
     * Removes only the first row with a matching id; an unknown id changes nothing, and the caller
     * must notify the adapter.
     */
    public final void removeCategory(String categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categoryId.equals(categories.get(i).getoId())) {
                categories.remove(i);
                return;
            }
        }
    }

    /**
     * A position of 0, or NO_POSITION (-1), fails the guard. For example, position 2 is removed
     * and reinserted at 1, notifyItemMoved(2, 1) animates the move, and all positions are saved.
     */
    public final void moveUp(int position) {
        if(position > 0) {
            Category category = categories.get(position);
            categories.remove(position);
            categories.add(position-1, category);
            notifyItemMoved(position,position-1);
            saveCategoryPositions();
        }
    }

    public final void moveDown(int position) {
        // Both the last index and NO_POSITION are rejected; in a list of 4, position 3 does
        // nothing, while position 1 moves to 2.
        if(position != RecyclerView.NO_POSITION && position != categories.size() - 1) {
            Category category = categories.get(position);
            categories.remove(position);
            categories.add(position+1, category);
            notifyItemMoved(position, position+1);
            saveCategoryPositions();
        }
    }

    /**
     * Rows already being removed report NO_POSITION and are ignored. The name and id lists are
     * filled by MoveTargetsCallback from the cached categories.
     */
    public final void showMoveTargets(QuerySnapshot items, String categoryId, CategoryViewHolder holder) {
        if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            final int position = holder.getAdapterPosition();
            final List<CharSequence> categoryNames = new ArrayList<>();
            final List<String> categoryIds = new ArrayList<>();
            // The two lists start empty and are filled in the same order, so index i in the names
            // matches index i in the ids; the chosen index in the dialog is later read from the
            // ids.
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context))
                    .m(Source.CACHE).addOnSuccessListener(new MoveTargetsCallback(this, categoryId, categoryNames, categoryIds, items, position));
        }
    }
}
