/*
 * Shows the categories of one type, expense or income, in a RecyclerView and lets the user add,
 * pick or delete them. Two lists share the data: allCategories holds every loaded or added
 * category, and expenseCategories holds what is shown, a filtered copy plus a trailing entry with
 * id "+". Tapping that entry opens an input dialog for a new category, and tapping any other entry
 * hands its name to AddEntryActivity. Long-pressing a deletable entry asks for confirmation first.
 * Additions and deletions are passed as nested maps to Reff.business.S(...).x(...) with
 * Firestore's SetOptions.merge.
 */
package com.synevik.library;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ExpenseCategory;
import com.eldevio.pos.expense.activity.AddEntryActivity;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseCategoryAdapter extends RecyclerView.Adapter<ExpenseCategoryAdapter.CategoryViewHolder> {

    /**
     * Must be an AddEntryActivity, because the click handler casts it to one.
     */
    public final Context context;

    public List<ExpenseCategory> expenseCategories;

    /**
     * The source that filterCategories rebuilds the shown list from on each call.
     */
    public List<ExpenseCategory> allCategories;

    /**
     * Either "expense" or "income"; it is the top-level key of each written map and selects the
     * icon tint.
     */
    public final String categoryType;

    /**
     * An id of "0", in any letter case, selects expense and every other value selects income; a
     * null id throws NullPointerException.
     */
    public ExpenseCategoryAdapter(Context context, String id) {
        this.expenseCategories = new ArrayList<>();
        this.allCategories = new ArrayList<>();
        this.context = context;
        if (id.equalsIgnoreCase("0")) {
            categoryType = "expense";
        } else {
            categoryType = "income";
        }
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView initialView;
        public ImageView iconView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(ViewIds.n0);
            this.initialView = itemView.findViewById(ViewIds.o0);
            this.iconView = itemView.findViewById(ViewIds.m0);
        }
    }

    /**
     * Replaces the shown list with the given categories plus the trailing "+" entry, and appends
     * the same categories to allCategories.
     */
    public void setCategories(List<ExpenseCategory> categories) {
        expenseCategories.clear();
        expenseCategories.addAll(categories);
        allCategories.addAll(categories);
        expenseCategories.add(new ExpenseCategory(context.getString(StringIds.e), "+"));
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on names: with allCategories named Food and Fuel, the input
     * "FO" is lowercased to "fo" and keeps only Food. Empty input restores all categories, and a
     * null input throws NullPointerException. The "+" entry is appended after either branch.
     */
    public void filterCategories(String categoryNameString) {
        String charText = categoryNameString.toLowerCase();
        expenseCategories.clear();
        if (charText.length() == 0) {
            expenseCategories.addAll(allCategories);
        } else {
            for (ExpenseCategory category : allCategories) {
                if (category.getName().toLowerCase().contains(charText)) {
                    expenseCategories.add(category);
                }
            }
        }
        expenseCategories.add(new ExpenseCategory(context.getString(StringIds.e), "+"));
        notifyDataSetChanged();
    }

    /**
     * Rows named "custom" in any letter case get the ColorIds.a tint and a "+" label at 30sp.
     * Other rows show their name at 22sp, tinted ColorIds.h for expense or ColorIds.c for income.
     */
    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        holder.nameView.setText(expenseCategories.get(position).getName());
        if (expenseCategories.get(position).getName().equalsIgnoreCase("custom")) {
            holder.iconView.setColorFilter(Constant.getColor(context, ColorIds.a));
            holder.initialView.setText("+");
            holder.initialView.setTextSize(30f);
        } else {
            holder.initialView.setTextSize(22f);
            holder.initialView.setText(expenseCategories.get(position).getName());
            if (categoryType.equalsIgnoreCase("expense")) {
                holder.iconView.setColorFilter(Constant.getColor(context, ColorIds.h));
            } else {
                holder.iconView.setColorFilter(Constant.getColor(context, ColorIds.c));
            }
        }
        // The position is read again from the holder at click time, because the bound position
        // goes stale once rows are removed or added.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry with id "+" opens the dialog for adding a new category.
                if (expenseCategories.get(holder.getAdapterPosition()).getId().equalsIgnoreCase("+")) {
                    showAddCategoryDialog();
                } else {
                    ((AddEntryActivity) context).showTransactionFragment(categoryType, expenseCategories.get(holder.getAdapterPosition()).getName());
                }
            }
        });
        // Only categories whose isDelete() is true open the confirmation. The handler returns true
        // in every case, so the long press is consumed even when no dialog appears.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (expenseCategories.get(holder.getAdapterPosition()).isDelete()) {
                    new gb4.d(context)
                            .I(context.getString(StringIds.b) + expenseCategories.get(holder.getAdapterPosition()).getName()).C(StringIds.i).n(DialogColors.a)
                            .B(new gb4.m() {
                                @Override
                                public void a(gb4 dialog, ri1 action) {
                                    Map<String, Object> mainData = new HashMap<>();
                                    Map<String, Object> data = new HashMap<>();
                                    // The update is nested as categoryType, then category id, then
                                    // FieldValue.delete().
                                    mainData.put(expenseCategories.get(holder.getAdapterPosition()).getId(), FieldValue.delete());
                                    data.put(categoryType, mainData);
                                    // With merge, the delete marker targets only this id; other
                                    // categories under the same type are left in the map.
                                    Reff.business.S(LocalSave.getSelectedBusinessId(context)).x(data, SetOptions.merge());
                                    ExpenseCategory removed = expenseCategories.remove(holder.getAdapterPosition());
                                    // Positions differ from allCategories while a filter is applied.
                                    allCategories.remove(removed);
                                    notifyDataSetChanged();
                                }
                            }).v(StringIds.h).z(new gb4.m() {
                                @Override
                                public void a(gb4 dialog, ri1 action) {
                                    dialog.dismiss();
                                }
                            })
                            .L("lato_bold.ttf", "lato_regular.ttf").G();
                }
                return true;
            }
        });
    }

    /**
     * attachToRoot is false because RecyclerView attaches each row itself.
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.g, parent, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Counts the trailing "+" entry, so an empty category set still yields one row.
     */
    @Override
    public int getItemCount() {
        return expenseCategories.size();
    }

    /**
     * Empty input shows the StringIds.d toast and never reaches dismiss. Otherwise the category is
     * passed on as {categoryType: {id: {name, id}}} with merge and added to both lists. In the
     * shown list it lands after the "+" entry until the next setCategories or filterCategories
     * call rebuilds that list.
     */
    public final void showAddCategoryDialog() {
        new gb4.d(context)
                .o(context.getString(StringIds.f), "", new gb4.g() {
                    @Override
                    public void a(gb4 dialog, CharSequence input) {
                        if (input.length() > 0) {
                            // The id from Reff.business.R().o() is used both as the map key and as
                            // the "id" field.
                            String categoryId = Reff.business.R().o();
                            Map<String, Object> data = new HashMap<>();
                            Map<String, Object> mainData = new HashMap<>();
                            Map<String, Object> innerData = new HashMap<>();
                            mainData.put("name", input.toString());
                            mainData.put("id", categoryId);
                            innerData.put(categoryId, mainData);
                            data.put(categoryType, innerData);
                            Reff.business.S(LocalSave.getSelectedBusinessId(context))
                                    .x(data, SetOptions.merge());
                            ExpenseCategory category = new ExpenseCategory(input.toString(), categoryId);
                            allCategories.add(category);
                            expenseCategories.add(category);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, StringIds.d, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .q(InputType.TYPE_TEXT_FLAG_CAP_WORDS).C(StringIds.a).c(false)
                .v(StringIds.h).L("lato_bold.ttf", "lato_regular.ttf").G();
    }
}
