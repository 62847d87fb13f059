/*
 * Shows a sales screen's catalogue as a grid of category section headers and item cards, and opens
 * a bottom sheet of variants for an item. The list mixes Section and Items entries.
 * getItemViewType tells them apart by type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either styles a header or hands off to bindItem. Header taps and checkbox
 * changes go to the SectionStateChangeListener, which is also told when a variant sheet closes.
 * bindItem reads the Sale set through setSale to show quantity badges, and records variant ids so
 * refreshItemById can redraw a single card.
 */
package com.synevik.library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.SectionStateChangeListener;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.Section;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemsSectionAdapter extends RecyclerView.Adapter<ItemsSectionAdapter.ItemViewHolder> {
    /**
     * Both view types are layout resource ids, so onCreateViewHolder inflates the view type
     * itself, and ItemViewHolder compares against itemViewType to decide which views to look up.
     */
    public static final int sectionViewType = Layouts.sectionHeader;
    public static final int itemViewType = Layouts.itemCard;
    /**
     * Keyed by section name. Every Section shown must have an entry here, because header binding
     * calls methods on the looked-up Category without a null check.
     */
    public final Map<String, Category> categories;
    public final Context context;
    public final SalesBaseFragment fragment;
    /**
     * Holds Section headers and Items cards in display order. isSection, the span lookup and every
     * bind method index into this list.
     */
    public List<Object> items;
    /**
     * Maps each variant uid to the adapter position where it was last bound. Entries are added in
     * bindItem, so an id only resolves after its card has been bound once.
     */
    public Map<String, Integer> itemPositions = new HashMap<>();
    public LocalizedMoneyFormatter quantityFormatter;
    public VariantListener variantSelector;
    public final SectionStateChangeListener sectionListener;
    /**
     * Current sale, read by bindItem for quantity badges and passed to each variant sheet. While
     * it is null, no badges are shown.
     */
    public Sale sale;

    public ItemsSectionAdapter(Context context, List<Object> list, GridLayoutManager layoutManager, SectionStateChangeListener sectionListener, Map<String, Category> categories, SalesBaseFragment fragment, LocalizedMoneyFormatter quantityFormatter, VariantListener variantSelector) {
        this.context = context;
        this.sectionListener = sectionListener;
        this.items = list;
        this.categories = categories;

        // Section headers span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ItemsSectionAdapter.this.isSection(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        this.fragment = fragment;
        this.quantityFormatter = quantityFormatter;
        this.variantSelector = variantSelector;
    }

    /**
     * Returns 0 for a section named "instant" in any letter case and 1 for every other name. The
     * header subtracts this from the category's itemsize, so an itemsize of 5 shows as "(4)" for
     * "Drinks" but "(5)" for "Instant".
     */
    public final int getSectionCountOffset(String str) {
        return str.equalsIgnoreCase("instant") ? 0 : 1;
    }

    public final boolean isSection(int position) {
        return items.get(position) instanceof Section;
    }

    private void onItemClick(int position, View view) {
        showItemBottomSheet((Items) items.get(position));
    }

    private void onItemUnitClick(final int position, View view) {
        showItemBottomSheet((Items) items.get(position));
    }

    /**
     * When the item's getF() is true, the long press opens the variant sheet just as a tap does.
     * Otherwise the item's selected variant is reported as removed to variantSelector, and the
     * card is redrawn at its current adapter position. Either way the press is consumed.
     */
    private boolean onItemLongClick(final int position, final ItemViewHolder itemViewHolder, View view) {
        if (((Items) items.get(position)).getF()) {
            showItemBottomSheet((Items) items.get(position));
            return true;
        }
        FirestoreVariant firestoreVariant = ((Items) items.get(position)).getSelected_list();
        variantSelector.onVariantRemoved(firestoreVariant);
        notifyItemChanged(itemViewHolder.getAdapterPosition());
        return true;
    }

    /**
     * Only reports the opposite of section.isExpanded to the listener. The Section itself is not
     * changed here, so the listener has to update the data and notify the adapter.
     */
    private void onSectionClick(final Section section, View view) {
        sectionListener.onSectionStateChanged(section, !section.isExpanded);
    }

    /**
     * Writes the new state into the Section at the holder's current adapter position and saves it
     * under the section name, so the checkbox can be restored from LocalSave on rebind. It then
     * notifies the listener.
     */
    private void onSectionCheckedChange(final ItemViewHolder itemViewHolder, final Section section, CompoundButton compoundButton, boolean isExpanded) {
        ((Section) items.get(itemViewHolder.getAdapterPosition())).isExpanded = isExpanded;
        LocalSave.saveGetCateogryExpanded(context, isExpanded, ((Section) items.get(itemViewHolder.getAdapterPosition())).getName());
        sectionListener.onSectionStateChanged(section, isExpanded);
    }

    public static void onInstantItemClick(View view) {
    }


    /**
     * Runs whenever a variant sheet closes, whichever way it is dismissed, so the listener can
     * refresh. A null listener is skipped.
     */
    private void onSheetDismissed(DialogInterface dialogInterface) {
        SectionStateChangeListener sectionStateChangeListener = this.sectionListener;
        if (sectionStateChangeListener != null) {
            sectionStateChangeListener.onSectionStateChangedNew();
        }
    }

    /**
     * Builds a dialog from the custom layout with cancelable(false), so back press or an outside
     * touch does not close it. Only its confirm and cancel buttons close it, and both of them just
     * dismiss.
     */
    private void showFontDialog(View view) {
        final CustomViewDialog dialog = new CustomViewDialog.DialogBuilder(this.context).customView(Layouts.customDialog, false).typeface("lato_bold.ttf", "lato_regular.ttf").cancelable(false).show();
        dialog.getCustomView().findViewById(ViewIdsA.dialogConfirmButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismissFontDialogFirst(dialog, view);
            }
        });
        dialog.getCustomView().findViewById(ViewIdsA.dialogCancelButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismissFontDialogSecond(dialog, view);
            }
        });
    }

    /**
     * Opens a sheet that lists the item's variants in a VariantAdapter sharing this adapter's
     * formatter, variant listener and current sale. The close and done buttons only dismiss, and
     * the add button may start the item editor. Every dismissal ends in onSheetDismissed.
     */
    public final void showItemBottomSheet(final Items items) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this.context);
        View sheetView = this.fragment.getLayoutInflater().inflate(Layouts.variantSheet, null);
        sheetDialog.setContentView(sheetView);
        sheetDialog.show();
        // Orientation 2 is landscape. In landscape the sheet's behavior is set to state 3,
        // expanded, right after it is shown.
        if (this.context.getResources().getConfiguration().orientation == 2) {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(BottomSheetIds.designBottomSheet)).setState(3);
            Configuration configuration = this.context.getResources().getConfiguration();
            // On landscape screens wider than 450dp, the sheet width is capped at 450dp, converted
            // to pixels with rounding. At density 2.0 this is 450 × 2.0 + 0.5 = 900.5, cast to 900
            // px. The height -1 is match parent.
            if (configuration.orientation == 2 && configuration.screenWidthDp > 450) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                sheetDialog.getWindow().setLayout((int) ((450.0f * density) + 0.5f), -1);
            }
        }
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialogInterface) {
                ItemsSectionAdapter.this.onSheetDismissed(dialogInterface);
            }
        });
        ((TextView) sheetView.findViewById(ViewIdsA.sheetTitle)).setText(items.getName());
        sheetView.findViewById(ViewIdsA.sheetCloseButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onSheetCloseClick(sheetDialog, view);
            }
        });
        sheetView.findViewById(ViewIdsA.sheetDoneButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onSheetDismissClick(sheetDialog, view);
            }
        });
        sheetView.findViewById(ViewIdsA.sheetAddItemButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ItemsSectionAdapter.this.onAddItemClicked(sheetDialog, items, view);
            }
        });
        // The sale is handed to the variant adapter once, when the sheet opens.
        VariantAdapter variantAdapter = new VariantAdapter(this.context, items, this.quantityFormatter, this.variantSelector);
        variantAdapter.setSale(this.sale);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(ViewIdsA.variantList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        recyclerView.setAdapter(variantAdapter);
        // Only items whose getF() is true trigger FractionalItemHelper.onItemOpened, and only
        // after the sheet is shown.
        if (items.getF()) {
            FractionalItemHelper.onItemOpened(this.context);
        }
    }

    public static void dismissFontDialogFirst(CustomViewDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissFontDialogSecond(CustomViewDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Acts only when StaffHelper.checkCanAddItems returns false. The sheet is dismissed, and
     * ItemEditorActivity starts with add and new set to true, the item's oId as id, and flag
     * 32768, FLAG_ACTIVITY_CLEAR_TASK.
     */
    private void onAddItemClicked(BottomSheetDialog sheetDialog, Items items, View view) {
        if (!StaffHelper.checkCanAddItems(context, true)) {
            sheetDialog.dismiss();
            Intent intent = new Intent(context, ItemEditorActivity.class);
            intent.putExtra("add", true);
            intent.putExtra("id", items.getoId());
            intent.putExtra("new", true);
            intent.addFlags(32768);
            context.startActivity(intent);
        }
    }

    public static void onSheetCloseClick(BottomSheetDialog sheetDialog, View view) {
        sheetDialog.dismiss();
    }

    public static void onSheetDismissClick(BottomSheetDialog sheetDialog, View view) {
        sheetDialog.dismiss();
    }

    public void setSale(Sale sale) {
        this.sale = sale;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return sectionViewType;
        }
        return itemViewType;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is a layout id, inflated without attaching so that the RecyclerView can add the
        // view itself.
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(viewType, viewGroup, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        // Item cards go to bindItem, and any other view type is treated as a Section header.
        if (itemViewHolder.viewType == itemViewType) {
            bindItem(itemViewHolder, position);
            return;
        }
        final Section section = (Section) items.get(position);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ItemsSectionAdapter.this.onSectionClick(section, view);
            }
        });
        itemViewHolder.sectionTitle.setText(categories.get(section.getName()).getName());
        // Expanded headers drop compat padding and get 10px top and bottom margins. Collapsed
        // headers keep compat padding and get 10px left and right margins, along with their own
        // icon and background colour.
        if (section.isExpanded) {
            itemViewHolder.expandIcon.setImageResource(SectionDrawables.expandedIcon);
            itemViewHolder.sectionCard.setUseCompatPadding(false);
            setViewMargins(itemViewHolder.sectionCard, 0, 10, 0, 10);
            itemViewHolder.sectionLayout.setBackgroundColor(Constant.getColor(itemViewHolder.itemView.getContext(), ColorRes3.expandedSectionColor));
            // The listener hears the header's state on every bind, not only on user action, so
            // rebinding a header reports its current state again.
            sectionListener.onSectionStateChanged(section, true);
        } else {
            itemViewHolder.expandIcon.setImageResource(SectionDrawables.collapsedIcon);
            itemViewHolder.sectionCard.setUseCompatPadding(true);
            setViewMargins(itemViewHolder.sectionCard, 10, 0, 10, 0);
            itemViewHolder.sectionLayout.setBackgroundColor(Constant.getColor(itemViewHolder.itemView.getContext(), ColorRes3.collapsedSectionColor));
            sectionListener.onSectionStateChanged(section, false);
        }
        // The old listener is removed before setChecked. Otherwise restoring the saved state
        // during binding would fire onSectionCheckedChange, which would save the state again and
        // notify the listener.
        itemViewHolder.expandCheckBox.setOnCheckedChangeListener(null);
        // The checkbox follows the state saved in LocalSave for this section name, which is kept
        // apart from the section.isExpanded value used for the styling above.
        itemViewHolder.expandCheckBox.setChecked(LocalSave.getGetCateogryExpanded(context, section.getName()));
        itemViewHolder.expandCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                ItemsSectionAdapter.this.onSectionCheckedChange(itemViewHolder, section, compoundButton, z);
            }
        });
        itemViewHolder.colorIcon.setColorFilter(Constant.getColour(categories.get(section.getName()).getColour(), itemViewHolder.itemView.getContext()));
        // The first row with an unnamed category shows the default category label and the full
        // itemsize. A named category shows its name with itemsize minus getSectionCountOffset. Any
        // other case keeps the bare name set earlier.
        if (position == 0 && categories.get(section.getName()).getName() == null) {
            itemViewHolder.sectionTitle.setText(ResourceIds6.defaultCategoryName);
            TextView textView = itemViewHolder.sectionTitle;
            StringBuilder sb = new StringBuilder();
            sb.append(itemViewHolder.itemView.getContext().getString(ResourceIds6.defaultCategoryName));
            sb.append(" (");
            sb.append(categories.get(section.getName()).itemsize);
            sb.append(")");
            textView.setText(sb.toString());
        } else if (categories.get(section.getName()).getName() != null && !categories.get(section.getName()).getName().isEmpty()) {
            TextView textView2 = itemViewHolder.sectionTitle;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(categories.get(section.getName()).getName());
            sb2.append(" (");
            sb2.append(categories.get(section.getName()).itemsize - getSectionCountOffset(section.getName()));
            sb2.append(")");
            textView2.setText(sb2.toString());
        }
    }

    /**
     * Redraws only the card that last showed the variant with this uid. An id not yet recorded in
     * itemPositions redraws the whole list.
     */
    public void refreshItemById(String str) {
        if (itemPositions.containsKey(str)) {
            notifyItemChanged(this.itemPositions.get(str).intValue());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one item card. A null entry gets the add-item placeholder. Otherwise the card gets its
     * image, name, unit button, price, stock warning, sale badge and click handlers. Instant and
     * regular items take separate branches for unit, price and clicks.
     */
    public final void bindItem(final ItemViewHolder itemViewHolder, final int position) {
        final Items items = (Items) this.items.get(position);
        // The cast above lets null through, so a null entry reaches this branch. The placeholder
        // tap opens ItemEditorActivity when StaffHelper.checkCanAddItems returns false.
        if (this.items.get(position) == null) {
            // No item at this position: show the add-item placeholder
            itemViewHolder.emptyLayout.setVisibility(View.VISIBLE);
            itemViewHolder.emptyCard.setVisibility(View.GONE);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!StaffHelper.checkCanAddItems(context, true)) {
                        Intent intent = new Intent(context, ItemEditorActivity.class);
                        intent.addFlags(32768);
                        context.startActivity(intent);
                    }
                }
            });
            return;
        }
        // Every variant of this item maps to the same position, so refreshItemById with any of its
        // uids redraws this card.
        for (FirestoreVariant firestoreVariant : items.getPrice_unit()) {
            this.itemPositions.put(firestoreVariant.getUId(), position);
        }
        itemViewHolder.emptyLayout.setVisibility(View.GONE);
        itemViewHolder.emptyCard.setVisibility(View.VISIBLE);
        String itemImage = items.getItemImage();
        // Without an image, the item's shape drawable is loaded and tinted with its colour.
        // Otherwise Glide loads the image into the other view. Exactly one of the two views is
        // visible.
        if (itemImage == null || itemImage.isEmpty()) {
            itemViewHolder.placeholderImage.setVisibility(View.VISIBLE);
            itemViewHolder.itemImage.setVisibility(View.GONE);
            Glide.with(this.context).load(Constant.getShape(items.getShape())).into(itemViewHolder.placeholderImage);
            itemViewHolder.placeholderImage.setColorFilter(Constant.getColour(items.getColour(), this.context));
        } else {
            itemViewHolder.placeholderImage.setVisibility(View.GONE);
            itemViewHolder.itemImage.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(itemImage).into(itemViewHolder.itemImage);
        }
        itemViewHolder.sectionTitle.setText(items.getName());
        // Instant items show the first variant's unit and price when it has a unit string. Tapping
        // the card does nothing, and the unit button opens the custom dialog.
        if (items.instant) {
            itemViewHolder.priceText.setText("");
            // Falls back to the instant label with no price when there are no variants, when the
            // first variant is null, or when its unit string is null or empty.
            if (items.getPrice_unit().size() <= 0 || items.getPrice_unit().get(0) == null || ((FirestoreVariant) items.getPrice_unit().get(0)).getUnitString() == null || ((FirestoreVariant) items.getPrice_unit().get(0)).getUnitString().isEmpty()) {
                itemViewHolder.unitButton.setText(ResourceIds6.instantUnitLabel);
                itemViewHolder.priceText.setText("");
            } else {
                itemViewHolder.unitButton.setText(((FirestoreVariant) items.getPrice_unit().get(0)).getUnitString());
                AppCompatTextView appCompatTextView = itemViewHolder.priceText;
                StringBuilder sb = new StringBuilder();
                sb.append(LocalSave.getcurrency(this.context));
                // Unlike regular items, the price is appended as the raw double. A price of 12.5
                // shows as 12.5 after the currency, without going through the number-system
                // format.
                sb.append(((FirestoreVariant) items.getPrice_unit().get(0)).getPrice());
                appCompatTextView.setText(sb.toString());
            }
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onInstantItemClick(view);
                }
            });
            itemViewHolder.unitButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemsSectionAdapter.this.showFontDialog(view);
                }
            });
        } else {
            // Regular items default to their first variant, so getPrice_unit() must hold at least
            // one entry. The choice is stored on the item and survives rebinding.
            if (items.getSelected_list() == null) {
                items.setSelected_list((FirestoreVariant) items.getPrice_unit().get(0));
            }
            // Without a unit string, the button shows the formatted price in angle brackets. With
            // pattern "0.00" and price 12.5 it reads "< 12.50 >".
            if (items.getSelected_list().getUnitString() == null || items.getSelected_list().getUnitString().isEmpty()) {
                AppCompatButton button = itemViewHolder.unitButton;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("< ");
                sb2.append(new DecimalFormat(LocalSave.getNumberSystem(this.context), Common.getDecimalFormatSymbols()).format(items.getSelected_list().getPrice()));
                sb2.append(" >");
                button.setText(sb2.toString());
            } else {
                itemViewHolder.unitButton.setText(items.getSelected_list().getUnitString());
            }
            // A positive price shows the currency followed by the formatted price. A zero or
            // negative price shows the zeroPriceLabel string instead.
            if (items.getSelected_list().getPrice() > 0.0d) {
                AppCompatTextView appCompatTextView2 = itemViewHolder.priceText;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(LocalSave.getcurrency(this.context));
                sb3.append(new DecimalFormat(LocalSave.getNumberSystem(this.context), Common.getDecimalFormatSymbols()).format(items.getSelected_list().getPrice()));
                appCompatTextView2.setText(sb3.toString());
            } else {
                itemViewHolder.priceText.setText(this.context.getString(ResourceIds6.zeroPriceLabel));
            }
            // The warning shows only when the selected variant's getU() is true. In that case, for
            // items whose getF() is true it shows when the variant's getF() is at most 0, and
            // otherwise when its getS() is at most 0.
            if (items.getSelected_list().getU()) {
                if (items.getF()) {
                    if (items.getSelected_list().getF() <= 0.0d) {
                        itemViewHolder.warningText.setVisibility(0);
                    } else {
                        itemViewHolder.warningText.setVisibility(View.GONE);
                    }
                } else if (items.getSelected_list().getS() <= 0) {
                    itemViewHolder.warningText.setVisibility(0);
                } else {
                    itemViewHolder.warningText.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.warningText.setVisibility(View.GONE);
            }
            // Both handlers use the position captured at bind time to fetch the item and open its
            // variant sheet.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemsSectionAdapter.this.onItemClick(position, view);
                }
            });
            itemViewHolder.unitButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemsSectionAdapter.this.onItemUnitClick(position, view);
                }
            });
        }
        // A badge appears only when the sale contains this item and the selected variant has a
        // positive quantity. Every other case hides it, which also clears any badge left from the
        // card's previous binding.
        if (this.sale != null && this.sale.state.hasAnyOfItem(items.getoId())) {
            if (items.getSelected_list() == null) {
                items.setSelected_list((FirestoreVariant) items.getPrice_unit().get(0));
            }
            // The quantity is looked up by the selected variant's uid only, so quantities of other
            // variants of the same item are not shown.
            SaleItem item = this.sale.state.getItem(items.getSelected_list().getUId());
            if (item == null || item.getQuantity() <= 0.0d) {
                itemViewHolder.selectedBadge.setVisibility(View.GONE);
            } else {
                AppCompatTextView appCompatTextView3 = itemViewHolder.quantityText;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("x ");
                // The second argument is true when the sale item's quantity is not a fraction.
                sb4.append(this.quantityFormatter.formatQuantity(item.getQuantity(), true ^ item.isQtyAFraction()));
                appCompatTextView3.setText(sb4.toString());
                itemViewHolder.selectedBadge.setVisibility(View.VISIBLE);
            }
        } else {
            itemViewHolder.selectedBadge.setVisibility(View.GONE);
        }
        // Set on every non-null card, whether instant or regular.
        itemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View view) {
                return ItemsSectionAdapter.this.onItemLongClick(position, itemViewHolder, view);
            }
        });
    }

    /**
     * Margins are in pixels and apply only when the view's layout params support margins.
     * Otherwise nothing changes. requestLayout makes the new margins take effect.
     */
    public final void setViewMargins(View view, int i, int i2, int i3, int i4) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(i, i2, i3, i4);
            view.requestLayout();
        }
    }

    /**
     * Holds view references for either layout. Only the fields for its viewType are looked up, so
     * the rest stay null.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionTitle;
        public CheckBox expandCheckBox;
        public ImageView expandIcon;
        public AppCompatButton unitButton;
        public ImageView colorIcon;
        public RecyclerView itemsList;

        public AppCompatTextView priceText;
        public AppCompatTextView warningText;
        public AppCompatTextView quantityText;

        public ImageView placeholderImage;
        public ImageView itemImage;
        public RelativeLayout sectionLayout;

        public RelativeLayout selectedBadge;

        public RelativeLayout headerLayout;
        public RelativeLayout emptyLayout;
        public CardView sectionCard;
        public CardView emptyCard;
        public int viewType;
        public View itemRoot;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.itemRoot = itemView;

            if (viewType == itemViewType) {
                // Items
                this.sectionTitle = itemView.findViewById(ViewIdsA.titleText);
                this.priceText = itemView.findViewById(ViewIdsA.priceText);
                this.quantityText = itemView.findViewById(ViewIdsA.quantityText);
                this.placeholderImage = itemView.findViewById(ViewIdsA.placeholderImage);
                this.unitButton = itemView.findViewById(ViewIdsA.unitButton);
                this.headerLayout = itemView.findViewById(ViewIdsA.headerLayout);
                this.emptyLayout = itemView.findViewById(ViewIdsA.emptyLayout);
                this.emptyCard = itemView.findViewById(ViewIdsA.contentCard);
                this.selectedBadge = itemView.findViewById(ViewIdsA.quantityBadge);
                this.sectionCard = itemView.findViewById(ViewIdsA.card);
                this.warningText = itemView.findViewById(ViewIdsA.stockWarning);
                this.itemImage = itemView.findViewById(ViewIdsA.itemImage);
                // getHeight returns 0 before the first layout pass, so the header height is copied
                // onto the quantity badge after a one-second delay, posted on a Handler of the
                // creating thread.
                new Handler().postDelayed(this::adjustItemHeight, 1000L);
            } else {
                // Section
                this.sectionTitle = itemView.findViewById(ViewIdsA.titleText);
                this.expandIcon = itemView.findViewById(ViewIdsA.expandIcon);

                this.expandCheckBox = itemView.findViewById(ViewIdsA.expandCheckBox);
                this.colorIcon = itemView.findViewById(ViewIdsA.colorIcon);
                this.sectionLayout = itemView.findViewById(ViewIdsA.sectionLayout);
                // The nested list is looked up inside sectionLayout rather than in the whole item
                // view.
                this.itemsList = sectionLayout.findViewById(ViewIdsA.sectionItemsList);
                this.sectionCard = itemView.findViewById(ViewIdsA.card);
            }
        }

        /**
         * Writes the header's current height straight into the badge's existing layout params.
         */
        private void adjustItemHeight() {
            ViewGroup.LayoutParams layoutParams = this.selectedBadge.getLayoutParams();
            layoutParams.height = this.headerLayout.getHeight();
        }
    }
}
