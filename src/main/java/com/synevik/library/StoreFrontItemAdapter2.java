/*
 * Binds a flat list that mixes item header rows and variant rows into a grid, where each header
 * spans the full width and each variant takes one column. Variant rows show price, special price,
 * stock, tags, an image, storefront link buttons and a publish switch. Toggling the switch or
 * saving the variant bottom sheet records a pending edit in changedVariants and hands the whole
 * map to the change listener. The variant sheet can open a second sheet for tags and can launch an
 * image activity, and edits made in the sheets are written back onto the shared list entries. The
 * static canEdit flag is read when a holder is created and on each row tap, so every instance sees
 * the same value.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.google.gson.Gson;
import com.eldevio.pos.common.activity.WeSearchImagesActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.StoreFront;
import com.eldevio.pos.common.model.VariantImages;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements VariantImagesCallback so that the variant sheet can pass this adapter to
 * VariantImagesAdapter.
 */
public class StoreFrontItemAdapter2 extends RecyclerView.Adapter<StoreFrontItemAdapter2.ItemViewHolder> implements VariantImagesCallback {

    /**
     * Each view type is a layout resource id, which onCreateViewHolder inflates directly; the two
     * values must differ or every row would be built as an item row.
     */
    private static final int itemViewType = LayoutRes2.storefront_item;
    /**
     * Any position that does not hold an Items object gets this type.
     */
    public static final int variantViewType = LayoutRes2.storefront_variant;

    /**
     * Static, so one value is shared by every adapter instance; false hides the switch in holders
     * created afterwards and makes a tap on a variant row do nothing.
     */
    public static boolean canEdit =true;

    /**
     * Holds Items objects for header rows and ItemVariant objects for variant rows; any position
     * that is not an Items is cast to ItemVariant, so the list must hold only these two types.
     */
    private ArrayList<Object> items;
    private final Context context;
    private final EmptyContract callback;
    /**
     * Receives the full changedVariants map after each pressed switch toggle and each accepted
     * save.
     */
    public final VariantChangeListener changeListener;
    private final SelectionListener selectionListener;
    private final boolean storefrontMode;

    /**
     * Pending edits keyed by item id, an underscore and variant id, e.g. "I1_V3"; a toggle
     * followed by a save reuses the same entry, so both changes build up in one ItemVariant.
     */
    public Map<String, ItemVariant> changedVariants =  new HashMap<>();

    /**
     * Drives both the span lookup and the view type, so a header row is exactly a position holding
     * an Items object.
     */
    private boolean isItemAt(int position) {
        return items.get(position) instanceof Items;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Records which of the two view sets was looked up; the fields that belong to the other
         * type stay null.
         */
        int viewType;

        View rootView;

        TextView nameText;

        TextView categoryText;
        TextView subtitleText;

        TextView descriptionText;

        TextView priceText;

        TextView specialPriceText;

        TextView stockText;

        TextView variantCountText;

        Switch sfSwitch;

        ImageView imageView;

        RelativeLayout copyLinkButton;
        RelativeLayout shareButton;

        RecyclerView tagsList;

        public ItemViewHolder(View itemView,int typeView) {
            super(itemView);
            viewType =typeView;
            rootView =itemView;
            // Item rows look up only name, category and variant count, and variant rows look up
            // the rest, so code for one type must not touch the other type's fields.
            if (viewType==itemViewType){
                nameText = (TextView) itemView.findViewById(LayoutResIdD5.item_name);
                categoryText = (TextView) itemView.findViewById(LayoutResIdD5.item_category);
                variantCountText =(TextView) itemView.findViewById(LayoutResIdD5.variant_count);
            }else {
                nameText = (TextView) itemView.findViewById(LayoutResIdD5.variant_name);
                priceText = (TextView) itemView.findViewById(LayoutResIdD5.price);
                subtitleText = (TextView) itemView.findViewById(LayoutResIdD5.subtitle);
                sfSwitch = (Switch) itemView.findViewById(LayoutResIdD5.storefront_switch);
                descriptionText = (TextView) itemView.findViewById(LayoutResIdD5.description);
                specialPriceText = (TextView) itemView.findViewById(LayoutResIdD5.special_price);
                imageView = (ImageView) itemView.findViewById(LayoutResIdD5.image);
                stockText = (TextView) itemView.findViewById(LayoutResIdD5.stock);
                copyLinkButton =(RelativeLayout) itemView.findViewById(LayoutResIdD5.copy_link);
                shareButton =(RelativeLayout) itemView.findViewById(LayoutResIdD5.share);


                // canEdit is read only when the holder is created; binding never changes this
                // visibility.
                if (!canEdit){
                    sfSwitch.setVisibility(View.GONE);
                }


                // Each variant holder gets its own flex layout manager for its tag chips, and
                // nested scrolling is off so the chips move with the outer grid.
                tagsList =(RecyclerView) itemView.findViewById(LayoutResIdD5.tags_list);
                FlexboxLayoutManager manager = new FlexboxLayoutManager(itemView.getContext());
                manager.setFlexDirection(0);
                manager.setJustifyContent(0);
                tagsList.setLayoutManager(manager);
                tagsList.setItemAnimator(new DefaultItemAnimator());
                tagsList.setNestedScrollingEnabled(false);
            }

        }
    }


    /**
     * The grid layout manager is configured here but not stored; the items list is kept by
     * reference, so changes made to it elsewhere appear after a notify call such as refresh.
     */
    public StoreFrontItemAdapter2(Context context, ArrayList<Object> items, GridLayoutManager gridLayoutManager, EmptyContract callback, VariantChangeListener changeListener, SelectionListener changeListener2, boolean storefrontMode) {
        this.context = context;
        this.callback = callback;
        this.changeListener = changeListener;
        this.selectionListener = changeListener2;
        this.items = items;
        this.storefrontMode = storefrontMode;

        // The lookup reads the live list on every call, so it follows rows being added or removed
        // once the adapter is notified.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, a header fills a whole line and the variants after it
                // lay out three per line.
                if (StoreFrontItemAdapter2.this.isItemAt(position)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is a layout id from getItemViewType, so it is inflated as is; attachToRoot is
        // false because RecyclerView attaches the row itself.
        view = inflater.inflate(viewType, parent, false);
        return new ItemViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // Holders are recycled between rows, so each view this branch shows, hides, strikes or
        // enables is also set back in the other case.
        if (holder.viewType==variantViewType){


            final ItemVariant itemVariant = (ItemVariant) items.get(position);

            // A missing or empty variant name falls back to the price in angle brackets, e.g. a
            // price of 12.5 shows "<12.5>".
            String variantName =itemVariant.getVName()!= null && !itemVariant.getVName().isEmpty()? itemVariant.getVName():"<"+ itemVariant.getPrice()+">";
            holder.nameText.setText(variantName);

            // A null tag list hides the chip list; an empty non-null list keeps it visible with no
            // chips.
            if (itemVariant.getTags()!= null) {
                holder.tagsList.setAdapter(new SelectedTagsAdapter(itemVariant.getTags(), null,null,""));
                holder.tagsList.setVisibility(View.VISIBLE);
            }
            else {
                holder.tagsList.setVisibility(View.GONE);
            }



                // Only the first image is shown; a null list, an empty list or a null first entry
                // all load the placeholder, so a recycled row does not keep the previous variant's
                // picture.
                if ( itemVariant.getImages()!= null && itemVariant.getImages().size()>0 && itemVariant.getImages().get(0)!= null) {
                    com.bumptech.glide.a.u(context)
                            .load(((VariantImages) itemVariant.getImages().get(0)).getUrl())
                            .into(holder.imageView);
                } else {
                    com.bumptech.glide.a.u(context).load(GlideRequestOptions.placeholder).into(holder.imageView);
                }



                // The pattern comes from the saved number system setting, and the currency string
                // is put directly before both the price and the special price, with no space.
                DecimalFormat df = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());

                holder.priceText.setText(LocalSave.getcurrency(context) + df.format(itemVariant.getPrice()));


            // A special price above zero is shown next to the struck-through regular price; zero
            // or a missing sfConfig hides it.
            if (itemVariant.getSfConfig()!= null && itemVariant.getSfConfig().getSpecialPrice()>0) {
                holder.specialPriceText.setText(LocalSave.getcurrency(context) + df.format(itemVariant.getSfConfig().getSpecialPrice()));
                // OR-ing keeps the other paint flags, and the else branch clears only this flag
                // with AND NOT, which a recycled row needs after it showed a special price.
                holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.specialPriceText.setVisibility(View.VISIBLE);
            } else {
                holder.specialPriceText.setVisibility(View.GONE);
                holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            if (itemVariant.getDescription()!= null && !itemVariant.getDescription().isEmpty()) {
                 holder.descriptionText.setText(itemVariant.getDescription());
                 holder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionText.setVisibility(View.GONE);
            }

           // Zero and negative stock both count as out of stock.
           if ( itemVariant.getStock()>0 ){
               holder.stockText.setTextColor(Constant.getColor(context, ColorRes4.stock_available));

                // "0.#" keeps at most one decimal and drops a zero one, e.g. 3.0 shows "3" and 2.5
                // shows "2.5", followed by a space and the in_stock string.
                DecimalFormat df2 =  new DecimalFormat(
                        "0.#", Common.getDecimalFormatSymbols());
               holder.stockText.setText(df2.format(itemVariant.getStock())+" "+context.getString(StringRes3.in_stock));
           }
           else {
               holder.stockText.setTextColor(Constant.getColor(context, ColorRes4.stock_unavailable));
               // The int overload of setText looks up the string resource itself.
               holder.stockText.setText(StringRes3.out_of_stock);
           }

            // copy or share the product link

            StoreFront storeFront =StateValue.storeFront;

            // The link base prefers the custom domain; otherwise it is the store name, a dot and
            // the storefront_domain string, so store name "shop" gives "shop." followed by that
            // string.
            if (storeFront != null) {
                String baseUrl ="";
                if (storeFront.getDomainName() != null && !StateValue.storeFront.getDomainName().isEmpty()) {
                    baseUrl = StateValue.storeFront.getDomainName();
                } else if (StateValue.storeFront.getStoreName() != null && !StateValue.storeFront.getStoreName().isEmpty()) {
                    baseUrl = StateValue.storeFront.getStoreName() + "." + context.getString(StringRes3.storefront_domain);
                }

                if (!baseUrl.isEmpty()) {
                    String finalBaseUrl = baseUrl;
                    holder.copyLinkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The position is read at click time because the row may have moved
                            // since binding; the clip label is the item name followed directly by
                            // the variant name, with no separator.
                            ClipData clip = ClipData.newPlainText(((ItemVariant) items.get(holder.getAdapterPosition())).getItemName() + ((ItemVariant) items.get(holder.getAdapterPosition())).getVName(), "https://" + finalBaseUrl +"/p/" + ((ItemVariant) items.get(holder.getAdapterPosition())).getId());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, StringRes3.link_copied, Toast.LENGTH_LONG).show();
                        }
                    });
                // The share listener sits inside the same non-empty base check as the copy
                // listener, so this bind sets both or neither.
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    // Shares the same URL form as the copied link, as plain text through the send
                    // action.
                    sendIntent.putExtra("android.intent.extra.TEXT", "https://" + finalBaseUrl +"/p/" + ((ItemVariant) items.get(holder.getAdapterPosition())).getId());
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
                });
                }

            }
            // When checkSFItemPublish returns true the switch is disabled, otherwise enabled; both
            // branches are needed because holders are recycled.
            if (StaffHelper.checkSFItemPublish(holder.itemView.getContext(),false))
                holder.sfSwitch.setEnabled(false);
            else
                holder.sfSwitch.setEnabled(true);

            // setChecked runs while the previous bind's listener is still attached, so that
            // listener fires for this programmatic change; the isPressed check below makes it
            // ignore it.
            holder.sfSwitch.setChecked(itemVariant.getSf());
            holder.sfSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,final boolean isChecked) {
                    // Only a change made by pressing the switch is recorded, which filters out the
                    // setChecked calls made during binding.
                    if (!buttonView.isPressed()) {
                        return;
                    }

                  // NO_POSITION means the row is being removed or the layout is pending, and the
                  // toggle is then dropped.
                  int index = holder.getAdapterPosition();

                    if (index != RecyclerView.NO_POSITION) {

                       ItemVariant variant = (ItemVariant) items.get(holder.getAdapterPosition());

                        ItemVariant changedVariant ;

                        // An existing pending entry is updated rather than replaced, so a saved
                        // description, special price or tags survive a later toggle; a new entry
                        // carries only the sf value.
                        if (changedVariants.containsKey(variant.getItemId()+"_"+variant.getId())){
                            changedVariant = changedVariants.get(variant.getItemId()+"_"+variant.getId());
                        }
                        else {
                            changedVariant = new ItemVariant();
                        }
                        changedVariant.setSf(isChecked);

                        changedVariants.put(variant.getItemId()+"_"+variant.getId(), changedVariant);

                      // The listener receives the whole map, not just the variant that changed.
                      if (changeListener!= null){
                          changeListener.onVariantsChanged(changedVariants);
                        }

                    }
                }
            });



            // A tap opens the sheet only when canEdit is true, the row still has a position and
            // checkCanEditItems called with true returns false.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canEdit) {
                    } else  if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && !StaffHelper.checkCanEditItems(holder.itemView.getContext(), true))   showVariantSheet( holder,holder.getAdapterPosition());
                }
            });



            }
        else if (holder.viewType==itemViewType){


            // Header rows fill only name, category and variant count.
            final Items item = (Items) items.get(position);

            holder.nameText.setText(item.getName());

            // A lookup that lands after the holder was bound again leaves the text alone.
            final Object categoryTag = new Object();
            holder.categoryText.setTag(categoryTag);
            // A null or empty category id clears the text, so a recycled row does not show the
            // previous item's category.
            if (item.getCatId()!= null &&  !item.getCatId().isEmpty()){

            // The category document is read from the cache source only, and its name is set
            // asynchronously when the read succeeds.
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context))
                    .S(item.getCatId())   .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot snapshot) {
                            if (holder.categoryText.getTag() != categoryTag) {
                                return;
                            }
                            // A missing snapshot, a document that maps to no Category or a
                            // category with no name falls back to the name stored on the item.
                            if (snapshot!= null && snapshot.toObject(Category.class)!= null && snapshot.toObject(Category.class).getName()!= null) {
                                 holder.categoryText.setText(snapshot.toObject(Category.class).getName());
                            }
                            else {
                                holder.categoryText.setText(item.getCatName());
                            }
                        }
                    });
            }
            else {
                holder.categoryText.setText("");
            }


            // One entry gives "1 variant"; any other count, zero included, gives the plural, e.g.
            // "3 variants".
            if ( item.getPrice_unit().size()==1){
                holder.variantCountText.setText(item.getPrice_unit().size() +" variant");
            }
            else {
                holder.variantCountText.setText(item.getPrice_unit().size() +" variants");
            }


        }

    }

    /**
     * Opens a bottom sheet for picking the tags of the variant at position; the picks are written
     * to that list entry and to adapter only on dismiss, and only when adapter is not null.
     */
    public void showTagEditor(int position, SelectedTagsAdapter adapter){

        final ItemVariant itemVariant = (ItemVariant) items.get(position);

        // context must be a StoreFrontHomeActivity, or this cast fails before the sheet opens.
        View dialogView = ((StoreFrontHomeActivity)context).getLayoutInflater().inflate(LayoutRes2.tag_editor_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);
        dialog.show();

        // In landscape the sheet opens fully expanded, and when the screen is also wider than
        // 450dp the window is limited to 450dp.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BottomSheetBehavior.from((FrameLayout) dialog.findViewById(BottomSheetIds.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration config = context.getResources().getConfiguration();
            boolean isTablet = config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450;
            if (isTablet) {
                float oneDp = Resources.getSystem().getDisplayMetrics().density;
                // The dp width is converted to pixels with rounding: at density 2.0, 450 * 2.0 +
                // 0.5 = 900.5, which truncates to 900 px.
                dialog.getWindow().setLayout((int) (450 * oneDp + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        final RecyclerView tagsList = dialogView.findViewById(LayoutResIdD5.tag_options_list);


            tagsList.setLayoutManager(new LinearLayoutManager(context));
            tagsList.setNestedScrollingEnabled(false);
            tagsList.setItemAnimator(new DefaultItemAnimator());

            final TagListAdapter tagsAdapter;
        // The picker lists the business-wide tags and marks the variant's current ones; a null
        // variant tag list starts with none selected.
        if (itemVariant.getTags()!= null) {
            tagsAdapter =new TagListAdapter(context, StateValue.businessValue.getItemTags(), itemVariant.getTags());
        }
        else {
            tagsAdapter =new TagListAdapter(context, StateValue.businessValue.getItemTags(), new ArrayList<>());
        }

        tagsList.setAdapter(tagsAdapter);

          // Every way of closing the sheet reaches this listener, so the selection is written back
          // however the sheet is left.
          dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {
                  // The selection is stored on the list entry at the original position and passed
                  // to the chip adapter, which is then refreshed.
                  if (adapter!= null){
                    ((ItemVariant) items.get(position)).setTags((ArrayList) tagsAdapter.selectedTags);
                    adapter.setTags(tagsAdapter.selectedTags);
                    adapter.u();
                }
            }});

             dialogView.findViewById(LayoutResIdD5.close).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                 }
             });

            dialogView.findViewById(LayoutResIdD5.add_tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input is ignored, and the new tag is lowercased, so "Red" is stored as
                    // "red".
                    if (((EditText)dialogView.findViewById(LayoutResIdD5.tag_input)).getText().length() > 0) {

                        List<String> tags = new ArrayList<>();

                        // When the business has a tag list, that same list is appended to;
                        // otherwise a new list holding only the new tag is used.
                        if (StateValue.businessValue.getItemTags() != null) {
                            tags = StateValue.businessValue.getItemTags();
                        }
                        // Nothing checks for an existing tag, so the same text can be added more
                        // than once.
                        tags.add(((EditText) dialogView.findViewById(LayoutResIdD5.tag_input)).getText().toString().toLowerCase());
                        Reff.business
                                .S(LocalSave.getSelectedBusinessId(context)).z("itemTags", tags);

                        ((EditText) dialogView.findViewById(LayoutResIdD5.tag_input)).setText("");

                        // The input is cleared first, then the picker is reloaded with the updated
                        // business tags.
                        tagsAdapter.setItemTags(tags);


                    }
                }
            });


    }

    /**
     * Builds the editing sheet for the row in holder; position picks the variant and the list
     * entry that save writes to, while the tag, upload and publish actions reread the holder's
     * current position.
     */
    private void showVariantSheet(final ItemViewHolder holder,final int position) {
        final ItemVariant itemVariant = (ItemVariant) items.get(position);

        View dialogView = ((StoreFrontHomeActivity)context).getLayoutInflater().inflate(LayoutRes2.variant_edit_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);
        dialog.show();

        // Uses the same landscape and 450dp width handling as the tag editor.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BottomSheetBehavior.from((FrameLayout) dialog.findViewById(BottomSheetIds.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration config = context.getResources().getConfiguration();
            boolean isTablet = config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450;
            if (isTablet) {
                float oneDp = Resources.getSystem().getDisplayMetrics().density;
                dialog.getWindow().setLayout((int) (450 * oneDp + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }


            // Passes the item id and variant id to the shared home listener in StateValue, then
            // closes the sheet.
            dialogView.findViewById(LayoutResIdD5.edit_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StateValue.stateHomeBaseListener.openVariant(itemVariant.getItemId(),itemVariant.getId());
                    dialog.dismiss();
                }
            });

             RecyclerView tagsList =dialogView.findViewById(LayoutResIdD5.tags_list);
            FlexboxLayoutManager lm = new FlexboxLayoutManager(context);
            lm.setFlexDirection(0);
            lm.setJustifyContent(0);
            tagsList.setLayoutManager(lm);
            tagsList.setItemAnimator(new DefaultItemAnimator());

            RecyclerView imageList =dialogView.findViewById(LayoutResIdD5.images_list);
            imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            imageList.setNestedScrollingEnabled(false);
            imageList.setItemAnimator(new DefaultItemAnimator());
            // This adapter is passed as the VariantImagesCallback, along with the variant and the
            // dialog.
            imageList.setAdapter(new VariantImagesAdapter( itemVariant.getImages(),context, itemVariant,dialog, StoreFrontItemAdapter2.this));


            // A null tag list is shown as empty; the chips here are display only and their
            // listener does nothing.
            List<String> variantTags =new ArrayList<>();
            if (itemVariant.getTags()!= null){
                variantTags = itemVariant.getTags();
            }
            final SelectedTagsAdapter tagsAdapter =  new SelectedTagsAdapter(variantTags, null,null,"");
            tagsAdapter.setListener(() -> {

            });

            tagsList.setAdapter(tagsAdapter);


            // The tag editor receives tagsAdapter, so tags picked there update this sheet's chips
            // when the editor closes.
            AppCompatButton tagEditor =dialogView.findViewById(LayoutResIdD5.edit_tags);
            tagEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        showTagEditor(holder.getAdapterPosition(),tagsAdapter);
                    }
                }
            });


            // A null description leaves its input blank, and a null sfConfig leaves the special
            // price input blank.
            if (itemVariant.getDescription()!= null) {
                ((EditText)dialogView.findViewById(LayoutResIdD5.description_input)).setText(itemVariant.getDescription());
            }
            if (itemVariant.getSfConfig()!= null) {
                // "#.##" drops a zero fraction, e.g. 15.0 shows as "15" and 9.99 as "9.99".
                DecimalFormat df = new DecimalFormat("#.##", Common.getDecimalFormatSymbols());
                ( (CurrencyEditText) dialogView.findViewById(LayoutResIdD5.special_price_input)).setText(df.format(itemVariant.getSfConfig().getSpecialPrice()));
            }


            // Upload and publish start the same image activity with the item id, the variant id
            // and the current images as JSON; they differ only in the "type" extra.
            dialogView.findViewById(LayoutResIdD5.upload_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, WeSearchImagesActivity.class);
                        // The "key" extra, the item name, a space and the variant name, is sent
                        // only when the variant has no images.
                        if (((ItemVariant) items.get(holder.getAdapterPosition())).getImages() == null || ((ItemVariant) items.get(holder.getAdapterPosition())).getImages().size() == 0) {
                            intent.putExtra("key", ((ItemVariant) items.get(holder.getAdapterPosition())).getItemName() + " " + ((ItemVariant) items.get(holder.getAdapterPosition())).getVName());
                        }
                        intent.putExtra("type", "upload");
                        intent.putExtra("id", ((ItemVariant) items.get(holder.getAdapterPosition())).getItemId());
                        intent.putExtra("vid", ((ItemVariant) items.get(holder.getAdapterPosition())).getId());
                        intent.putExtra("images", new Gson().toJson(((ItemVariant) items.get(holder.getAdapterPosition())).getImages()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });

        dialogView.findViewById(LayoutResIdD5.publish_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(context, WeSearchImagesActivity.class);
                    if (((ItemVariant) items.get(holder.getAdapterPosition())).getImages() == null || ((ItemVariant) items.get(holder.getAdapterPosition())).getImages().size() == 0) {
                        intent.putExtra("key", ((ItemVariant) items.get(holder.getAdapterPosition())).getItemName() + " " + ((ItemVariant) items.get(holder.getAdapterPosition())).getVName());
                    }
                    // Same extras as the upload button, with type "publish".
                    intent.putExtra("type", "publish");
                    intent.putExtra("id", ((ItemVariant) items.get(holder.getAdapterPosition())).getItemId());
                    intent.putExtra("vid", ((ItemVariant) items.get(holder.getAdapterPosition())).getId());
                    intent.putExtra("images", new Gson().toJson(((ItemVariant) items.get(holder.getAdapterPosition())).getImages()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            }
        });


            // Save copies the sheet's fields onto both the pending entry and the list entry at
            // position, then redraws the row and passes the map to the change listener.
            dialogView.findViewById(LayoutResIdD5.save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean  doDismiss =true;

                    ItemVariant changedVariant;

                    // Uses the same key format as the switch handler, so an earlier toggle and
                    // this save merge into one entry.
                    if (changedVariants.containsKey(itemVariant.getItemId() + "_" + itemVariant.getId())) {
                        changedVariant = changedVariants.get(itemVariant.getItemId() + "_" + itemVariant.getId());

                    } else {
                        // A variant with no pending entry starts with its current sf value, and
                        // that value is copied to the list entry below.
                        changedVariant = new ItemVariant();
                        changedVariant.setSf(itemVariant.getSf());
                    }

                    ((ItemVariant) items.get(position)).setSf(changedVariant.getSf());

                    // A positive special price may not exceed the regular price: with a price of
                    // 20, an input of 15 or 20 is stored, while 25 shows a toast.
                    if (((CurrencyEditText) dialogView.findViewById(LayoutResIdD5.special_price_input)).getNumericValue() > 0) {
                        if (((CurrencyEditText) dialogView.findViewById(LayoutResIdD5.special_price_input)).getNumericValue() <= itemVariant.getPrice()) {
                            changedVariant.getSfConfig().setSpecialPrice(((CurrencyEditText)dialogView.findViewById(LayoutResIdD5.special_price_input)).getNumericValue()) ;
                            ((ItemVariant) items.get(position)).getSfConfig().setSpecialPrice(((CurrencyEditText)dialogView.findViewById(LayoutResIdD5.special_price_input)).getNumericValue()) ;

                        } else {

                            // Returning here skips the map update, the redraw and the listener
                            // call, and the sheet stays open for correction.
                            Toast.makeText(context, StringRes3.special_price_too_high, Toast.LENGTH_SHORT).show();
                            doDismiss =false;
                            return;
                        }
                    }
                    else {
                        // Zero or an empty input stores a special price of 0, which the row reads
                        // as no special price.
                        changedVariant.getSfConfig().setSpecialPrice(0D);
                        ((ItemVariant) items.get(position)).getSfConfig().setSpecialPrice(0D);
                    }
                    // An empty input stores "" rather than null, which the row treats as no
                    // description and hides.
                    if (((EditText) dialogView.findViewById(LayoutResIdD5.description_input)).getText().length() > 0) {
                        changedVariant.setDescription(((EditText) dialogView.findViewById(LayoutResIdD5.description_input)).getText().toString());
                        ((ItemVariant) items.get(position)).setDescription(((EditText) dialogView.findViewById(LayoutResIdD5.description_input)).getText().toString());
                    }
                    else {
                        changedVariant.setDescription("");
                        ((ItemVariant) items.get(position)).setDescription("");
                    }
                    // Tags are taken from the variant object, which the tag editor may already
                    // have updated; null tags leave both entries' tags as they are.
                    if (itemVariant.getTags() != null) {
                        changedVariant.setTags(itemVariant.getTags());
                        ((ItemVariant) items.get(position)).setTags(itemVariant.getTags());
                    }

                    changedVariants.put(itemVariant.getItemId() + "_" + itemVariant.getId(), changedVariant);
                    // Redraws at the holder's current position, which can differ from position if
                    // the list has moved.
                    notifyItemChanged(holder.getAdapterPosition());
                    changeListener.onVariantsChanged(changedVariants);

                    if (doDismiss) {
                        dialog.dismiss();
                    }
                }
            });

            dialogView.findViewById(LayoutResIdD5.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }



    /**
     * Returns a layout id, which onCreateViewHolder inflates directly.
     */
    @Override
    public int getItemViewType(int position) {
        if (isItemAt(position)) {
            return itemViewType;
        }
        return variantViewType;
    }

    /**
     * One row per list entry, headers and variants alike.
     */
    @Override
        public int getItemCount() {
            return items.size();
        }

    /** Redraws the list after its controller (ItemGridController) changed it in place. */
    public void refresh() {
        // Rebinds every row, which also resets the text, paint flags and listeners of each visible
        // holder.
        notifyDataSetChanged();
    }
}
