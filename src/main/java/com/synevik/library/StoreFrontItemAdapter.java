/*
 * Binds store-front item rows in a RecyclerView. Most per-row details (tags, special price,
 * description, stock) come from the item's variantConfig entry keyed by the row's price-unit id;
 * the category comes from a cache-only lookup. While editable, tapping a row opens an item bottom
 * sheet that saves special price and description with RequestOptions.merge() and mirrors them into
 * the local model. That sheet can open a tag sheet whose selection is copied back to the entry
 * when it is dismissed. Switching a row's toggle off removes the row from items and calls
 * updateItemVariant with false, so the context must be a StoreFrontHomeActivity.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.common.activity.WeSearchImagesActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.storefront.StoreFrontItems;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFrontItemAdapter extends RecyclerView.Adapter<StoreFrontItemAdapter.ItemViewHolder> {
    /**
     * The rows shown. getItemCount and every bind read this list, and the toggle removes from it.
     */
    public List<StoreFrontItems> items = new ArrayList<>();
    /**
     * Collects every row passed in through the constructor or addItems. Removals made by the
     * toggle leave it unchanged.
     */
    public List<StoreFrontItems> allItems = new ArrayList<>();
    public final Context context;
    /**
     * Read by each row click. A view holder also reads it when constructed, to hide the publish
     * switch.
     */
    public boolean editable = true;

    public com.google.firebase.firestore.f firestore = Reff.db.b();

    public StoreFrontItemAdapter(Context context, List<StoreFrontItems> items) {
        this.context = context;
        // Stores the caller's list itself, so addItems, clearItems and the toggle also change that
        // list. allItems gets its own copy.
        this.items = items;
        allItems.addAll(items);
    }

    public void addItems(List<StoreFrontItems> newItems) {
        items.addAll(newItems);
        allItems.addAll(newItems);

        // Rebinds every row instead of notifying only the appended range.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        // This also empties the list given to the constructor, because items is that same list.
        allItems.clear();

        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.storeFrontItem, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // getUnitString2 returns "" when no unit is set. "Rice" with unit "kg" shows "Rice kg",
        // and with no unit it shows "Rice " with a trailing space.
        holder.nameView.setText(items.get(position).getItems().getName() +" "+ getUnitString2(position));

        // A new tag object for each bind lets the async callback detect that the holder was
        // rebound to another row before the lookup returned.
        final Object categoryTag = new Object();
        holder.categoryView.setTag(categoryTag);
        // Clears category text left from the holder's previous row until the lookup answers.
        holder.categoryView.setText("");
        // The category is looked up by the item's catId under the selected business, asking for
        // Source.CACHE.
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context))
                .S(items.get(position).getItems().getCatId())
                .m(Source.CACHE)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // The category text is set only when a snapshot and a category name are
                        // both present and the holder is still bound to this row. Otherwise the
                        // view keeps the empty text set at bind.
                        if (documentSnapshot != null && holder.categoryView.getTag() == categoryTag) {
                            if (documentSnapshot.toObject(Category.class) != null && documentSnapshot.toObject(Category.class).getName() != null) {
                                holder.categoryView.setText(documentSnapshot.toObject(Category.class).getName());
                            }
                        }
                    }
                });

        SelectedTagsAdapter selectedAdapter;
        // When getVariantConfig() holds an entry for the price unit's id, that entry's tag list
        // goes to the row's tag adapter; otherwise an empty list is used.
        selectedAdapter = new SelectedTagsAdapter(items.get(position).getItems().getVariantConfig() != null && items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()) != null
                ? items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getTags() : new ArrayList<String>(), null, null, "");
        holder.tagsRecycler.setAdapter(selectedAdapter);

        // A null image URL loads the placeholder itself. A present URL shows the placeholder while
        // the image loads.
        if (items.get(position).getItems().getImg() != null) {
            com.bumptech.glide.a
                    .u(context)
                    .load(items.get(position).getItems().getImg())
                    .placeholder(GlideRequestOptions.placeholderImage)
                    .into(holder.imageView);
        } else {
            com.bumptech.glide.a
                    .u(context)
                    .load(GlideRequestOptions.placeholderImage)
                    .into(holder.imageView);
        }

        // The price is the user's currency prefix plus the price formatted with the number pattern
        // kept in LocalSave.
        holder.priceView.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(items.get(position).getPricePerUnit().getPrice()));

        // With a null config, or no entry for the unit id, the special price, description and
        // stock views are not touched. They keep whatever an earlier bind of this recycled holder
        // set.
        if (items.get(position).getItems().getVariantConfig() != null) {
            if (items.get(position).getItems().getVariantConfig().containsKey(items.get(position).getPricePerUnit().getId())) {
                if (items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getSfConfig() != null
                        && items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getSfConfig().getSpecialPrice() > 0.0) {
                    holder.specialPriceView.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getSfConfig().getSpecialPrice()));

                    // Strikes through the regular price while a positive special price shows. The
                    // else branch clears the flag, because a recycled holder may still carry it.
                    holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.specialPriceView.setVisibility(View.VISIBLE);
                } else {
                    holder.specialPriceView.setVisibility(View.GONE);
                    holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                if (items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getDescription() != null && !items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getDescription().isEmpty()) {
                    holder.descriptionView.setText(items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getDescription());
                    holder.descriptionView.setVisibility(View.VISIBLE);
                } else {
                    holder.descriptionView.setVisibility(View.GONE);
                }

                // Positive stock is formatted with "0.#", so 3.0 shows "3" and 2.56 shows "2.6".
                // Zero or negative stock shows the out-of-stock text in the out-of-stock color.
                if (items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getStock() > 0.0) {
                    holder.stockView.setTextColor(Constant.getColor(context, ColorRes4.inStock));
                    holder.stockView.setText(new DecimalFormat("0.#", Common.getDecimalFormatSymbols()).format(items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getStock()));

                } else {
                    holder.stockView.setTextColor(Constant.getColor(context, ColorRes4.outOfStock));
                    holder.stockView.setText(StringRes3.outOfStock);
                }
            }
        }

        // setChecked runs before the new listener is set, so the listener from the holder's
        // previous bind may receive this change. The isPressed guard makes it ignore the change.
        holder.toggleSwitch.setChecked(true);
        holder.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Only a user touch leaves the view pressed; programmatic changes are ignored.
                if (!view.isPressed()) return;
                if (!isChecked) {
                    // -1 means the holder is no longer bound to a row.
                    if (holder.getAdapterPosition() != -1) {
                        // The item is read before removal so that its oId and unit id can go to
                        // updateItemVariant. allItems keeps the row.
                        StoreFrontItems items1 = items.get(holder.getAdapterPosition());
                        items.remove(holder.getAdapterPosition());
                        ((StoreFrontHomeActivity) getContext(StoreFrontItemAdapter.this)).updateItemVariant(items1.getItems().getoId(), items1.getPricePerUnit().getId(), false);
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit sheet only while editing is enabled, for the row's position at
                // click time.
                if (editable && holder.getAdapterPosition() != -1) {
                    showItemSheet(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Opens a sheet that lists the business's item tags from StateValue.businessValue, with this
     * variant's tags as the selection. On dismiss, the sheet adapter's selectedTags replace the
     * variant's tags and the row adapter is refreshed. The variant entry for the row's unit id
     * must exist, because it is read before any null check.
     */
    public void showTagsSheet(int position, SelectedTagsAdapter selectedAdapter) {
        TagListAdapter tagsAdapter;
        View dialogView = ((StoreFrontHomeActivity) context).getLayoutInflater().inflate(LayoutRes2.tagsSheet, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        dialog.setContentView(dialogView);
        dialog.show();

        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){

            FrameLayout bottomSheet = dialog.findViewById(BottomSheetIds.bottomSheet);

            // In landscape the sheet opens fully expanded.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            // Limit the sheet width on wide landscape screens
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp>450) {
                float d = Resources.getSystem().getDisplayMetrics().density;
                // Converts 450dp to pixels with rounding. Density 2.0 gives 900 and 2.625 gives
                // 1181, and the height stays full.
                int w = (int)(450 * d + 0.5f);
                int h = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(w, h);
            }
        }

        RecyclerView tagsRecycler = dialogView.findViewById(ResourceIds2.tagsList);
        tagsRecycler.setLayoutManager(new LinearLayoutManager(context));
        tagsRecycler.setNestedScrollingEnabled(false);
        tagsRecycler.setItemAnimator(new DefaultItemAnimator());
        // A null tag list is replaced with a new empty list as the selection.
        if(items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getTags() != null) {
            tagsAdapter = new TagListAdapter(context, StateValue.businessValue.getItemTags(), items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getTags());
        } else {
            tagsAdapter = new TagListAdapter(context, StateValue.businessValue.getItemTags(), new ArrayList<String>());
        }
        tagsRecycler.setAdapter(tagsAdapter);
        TagListAdapter finalTagsadapter = tagsAdapter;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Write-back happens only when a row adapter was passed. selectedTags is cast to
                // ArrayList, so it must be one.
                if(selectedAdapter != null) {
                    items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).setTags((ArrayList<String>) finalTagsadapter.selectedTags);
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        });

        dialogView.findViewById(ResourceIds2.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(ResourceIds2.addTagButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input does nothing.
                if (((EditText) dialogView.findViewById(ResourceIds2.tagInput)).getText().length() > 0) {
                    List<String> tags = new ArrayList<>();

                    // When the business already has a tag list, the new tag is appended to that
                    // same list object.
                    if(StateValue.businessValue.getItemTags() != null) {
                        tags = StateValue.businessValue.getItemTags();
                    }

                    // Tags are stored lowercased, so "Vegan" becomes "vegan". No duplicate check
                    // is made.
                    tags.add(((EditText) dialogView.findViewById(ResourceIds2.tagInput)).getText().toString().toLowerCase());

                    // The whole tag list, not only the new tag, is passed under the "itemTags" key
                    // for the selected business.
                    Reff.business
                            .S(LocalSave.getSelectedBusinessId(getContext(StoreFrontItemAdapter.this)))
                            .z("itemTags", tags);

                    ((EditText) dialogView.findViewById(ResourceIds2.tagInput)).setText("");

                    // The sheet's adapter receives the enlarged list so the new tag is listed at
                    // once.
                    finalTagsadapter.setAllTags(tags);
                    ((StoreFrontHomeActivity)getContext(StoreFrontItemAdapter.this)).v();
                }
            }
        });
    }

    /**
     * Opens the item sheet for a row. The header and the edit button pass the item's oId and unit
     * id to StateValue.stateHomeBaseListener.onItemSelected. Edit tags opens showTagsSheet, search
     * image starts WeSearchImagesActivity, and save validates and stores the edits. The tag
     * adapter uses position as given, while the listeners reread holder.getAdapterPosition() each
     * time they run.
     */
    public final void showItemSheet(final ItemViewHolder holder, final int position) {
        View dialogView = ((StoreFrontHomeActivity) context).getLayoutInflater().inflate(LayoutRes2.itemSheet, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        dialog.setContentView(dialogView);
        dialog.show();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(BottomSheetIds.bottomSheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            // Limit the sheet width on wide landscape screens
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                float d = Resources.getSystem().getDisplayMetrics().density;
                int w = (int) (450 * d + 0.5f);
                int h = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(w, h);
            }
        }

        dialogView.findViewById(ResourceIds2.itemHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StateValue.stateHomeBaseListener.onItemSelected(items.get(holder.getAdapterPosition()).getItems().getoId(), items.get(holder.getAdapterPosition()).getPricePerUnit().getId());
                dialog.dismiss();
            }
        });

        RecyclerView tagsRecycler = dialogView.findViewById(ResourceIds2.selectedTagsList);
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(context);
        // In FlexboxLayoutManager's constants, 0 means row direction and flex-start justification,
        // so the tags wrap left to right.
        linearLayoutManager.setFlexDirection(0);
        linearLayoutManager.setJustifyContent(0);
        tagsRecycler.setLayoutManager(linearLayoutManager);
        tagsRecycler.setItemAnimator(new DefaultItemAnimator());
        SelectedTagsAdapter selectedAdapter;
        // This needs variantConfig and its entry for the unit id to be non-null, which the bind
        // code checks first.
        selectedAdapter = new SelectedTagsAdapter(items.get(position).getItems().getVariantConfig().get(items.get(position).getPricePerUnit().getId()).getTags(), null, null, "");
        selectedAdapter.setTagsChangeListener(new TagsChangeListener() {
            @Override
            public void onTagsChanged() {
            }
        });

        tagsRecycler.setAdapter(selectedAdapter);

        ((AppCompatButton) dialogView.findViewById(ResourceIds2.editTagsButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != -1) {
                    // Passes this sheet's adapter so that dismissing the tag sheet refreshes the
                    // tags shown here.
                    showTagsSheet(holder.getAdapterPosition(), selectedAdapter);
                }
            }
        });
        // Without a config entry the inputs are not prefilled and stay empty.
        if (items.get(holder.getAdapterPosition()).getItems().getVariantConfig() != null) {
            if (items.get(holder.getAdapterPosition()).getItems().getVariantConfig().containsKey(items.get(holder.getAdapterPosition()).getPricePerUnit().getId())) {
                if (items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getDescription() != null) {
                    ((EditText) dialogView.findViewById(ResourceIds2.descriptionInput)).setText(items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getDescription());
                }
                // The prefill uses "#.##", so 0.0 shows "0", 12.5 shows "12.5" and 9.99 shows "9.99".
                if (items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getSfConfig() != null) {
                    ((CurrencyEditText) dialogView.findViewById(ResourceIds2.specialPriceInput)).setText(new DecimalFormat("#.##", Common.getDecimalFormatSymbols()).format(items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getSfConfig().getSpecialPrice()));
                }
            }
        }

        dialogView.findViewById(ResourceIds2.editItemButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != -1) {
                    StateValue.stateHomeBaseListener.onItemSelected(items.get(holder.getAdapterPosition()).getItems().getoId(), items.get(holder.getAdapterPosition()).getPricePerUnit().getId());
                    dialog.dismiss();
                }
            }
        });

        dialogView.findViewById(ResourceIds2.searchImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != -1) {
                    Intent constraintIntent = new Intent(getContext(StoreFrontItemAdapter.this), WeSearchImagesActivity.class);
                    // The search key (name plus unit) is added only when the item has no image;
                    // "type" and "id" are always added.
                    if (items.get(holder.getAdapterPosition()).getItems().getImg() == null) {
                        constraintIntent.putExtra("key", items.get(holder.getAdapterPosition()).getItems().getName()+" "+getUnitString2(holder.getAdapterPosition()));
                    }
                    constraintIntent.putExtra("type", "publish");
                    constraintIntent.putExtra("id", items.get(holder.getAdapterPosition()).getItems().getoId());
                    constraintIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext(StoreFrontItemAdapter.this).startActivity(constraintIntent);
                    dialog.dismiss();
                }
            }
        });

        dialogView.findViewById(ResourceIds2.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean shouldDismiss = true;
                Map<String, Object> update = new HashMap<>();
                ItemVariant variant = new ItemVariant();
                // Every saved variant is marked sf true.
                variant.setSf(true);

                Map<String, ItemVariant> data = new HashMap<>();

                // A positive special price is kept when it is at most the regular price. A higher
                // one shows a toast and returns with the sheet still open, and zero or less stores
                // 0.0. With price 10, input 12 is refused, 8 is saved and 0 clears it.
                if (((CurrencyEditText) dialogView.findViewById(ResourceIds2.specialPriceInput)).getNumericValue() > 0) {
                    if (((CurrencyEditText) dialogView.findViewById(ResourceIds2.specialPriceInput)).getNumericValue() <= items.get(holder.getAdapterPosition()).getPricePerUnit().getPrice()) {
                        variant.getSfConfig().setSpecialPrice(((CurrencyEditText) dialogView.findViewById(ResourceIds2.specialPriceInput)).getNumericValue());
                    } else {
                        Toast.makeText(getContext(StoreFrontItemAdapter.this), StringRes3.specialPriceTooHigh, Toast.LENGTH_SHORT).show();
                        shouldDismiss = false;
                        return;
                    }
                } else {
                    variant.getSfConfig().setSpecialPrice(0.0);
                }

                if (((EditText) dialogView.findViewById(ResourceIds2.descriptionInput)).getText().length() > 0) {
                    variant.setDescription(((EditText) dialogView.findViewById(ResourceIds2.descriptionInput)).getText().toString());
                } else {
                    // An empty description is stored as "", so saving removes any earlier
                    // description.
                    variant.setDescription("");
                }

                // The entry's current tags are sent with the other fields. This line also needs
                // that entry to exist.
                if(items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getTags() != null) {
                    variant.setTags(items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).getTags());
                }

                // Only this price unit's entry is sent under "variantConfig" in merge mode.
                // Locally, this id's entry takes the fields set above and keeps the rest, such as
                // its stock.
                data.put(items.get(holder.getAdapterPosition()).getPricePerUnit().getId(), variant);
                update.put("variantConfig", data);

                // When the item has no config at all, the outgoing map, holding only this unit's
                // entry, becomes its config.
                if (items.get(holder.getAdapterPosition()).getItems().getVariantConfig() != null) {
                    items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).setSf(true);
                    items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).setSfConfig(variant.getSfConfig());
                    items.get(holder.getAdapterPosition()).getItems().getVariantConfig().get(items.get(holder.getAdapterPosition()).getPricePerUnit().getId()).setDescription(variant.getDescription());
                } else {
                    items.get(holder.getAdapterPosition()).getItems().setVariantConfig(data);
                }

                // The item is addressed by its oId within the selected business's items.
                Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getContext(StoreFrontItemAdapter.this)))
                        .S(items.get(holder.getAdapterPosition()).getItems().getoId())
                        .x(update, RequestOptions.merge());
                // Rebinds the row so the list shows the new special price and description at once.
                notifyItemChanged(holder.getAdapterPosition());

                if (shouldDismiss) {
                    dialog.dismiss();
                }

            }
        });

        dialogView.findViewById(ResourceIds2.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the price unit's unit string, or "" when the price unit or its string is null, so
     * callers can append it without a null check.
     */
    public final String getUnitString2(int position) {
        if (items.get(position).getPricePerUnit() != null) {
            if (items.get(position).getPricePerUnit().getUnitString() != null) {
                return items.get(position).getPricePerUnit().getUnitString();
            }
        }
        return "";
    }

    /**
     * Affects later row clicks and holders built later; existing holders keep their switch visible
     * until they are recreated.
     */
    public void disableEditing() {
        editable = false;
    }

    @Override
    public int getItemCount() {
        // Counts items only, so rows removed by the toggle disappear from the list while allItems
        // keeps them.
        return items.size();
    }

    /**
     * As an inner class, each holder reads the adapter's context and editable flag when it is
     * built.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView categoryView;
        public Switch toggleSwitch;
        public TextView descriptionView;
        public TextView specialPriceView, stockView;
        public ImageView imageView;
        public RecyclerView tagsRecycler;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ResourceIds2.itemName);
            priceView = itemView.findViewById(ResourceIds2.itemPrice);
            categoryView = itemView.findViewById(ResourceIds2.itemCategory);
            toggleSwitch = itemView.findViewById(ResourceIds2.publishSwitch);
            descriptionView = itemView.findViewById(ResourceIds2.itemDescription);
            specialPriceView = itemView.findViewById(ResourceIds2.itemSpecialPrice);
            imageView = itemView.findViewById(ResourceIds2.itemImage);
            stockView = itemView.findViewById(ResourceIds2.itemStock);

            // Checked only at construction; binding never hides or shows the switch again.
            if (!editable) {
                toggleSwitch.setVisibility(View.GONE);
            }

            tagsRecycler = itemView.findViewById(ResourceIds2.selectedTagsList);
            // Each holder builds its own layout manager, because one LayoutManager cannot serve
            // two RecyclerViews.
            FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(getContext(StoreFrontItemAdapter.this));
            linearLayoutManager.setFlexDirection(0);
            linearLayoutManager.setJustifyContent(0);
            tagsRecycler.setLayoutManager(linearLayoutManager);
            tagsRecycler.setItemAnimator(new DefaultItemAnimator());
            tagsRecycler.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Static helpers that reach the adapter's context and methods through an explicit instance, as
     * the anonymous listeners do.
     */
    public static Context getContext(StoreFrontItemAdapter adapter) {
        return adapter.context;
    }

    public static void openItemSheet(StoreFrontItemAdapter adapter, ItemViewHolder holder, int position) {
        adapter.showItemSheet(holder, position);
    }

    public static String unitStringAt(StoreFrontItemAdapter adapter, int position) {
        return adapter.getUnitString2(position);
    }
}
