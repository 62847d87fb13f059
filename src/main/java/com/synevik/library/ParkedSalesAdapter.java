/*
 * Lists parked sales in a RecyclerView, one card per sale, each with a nested list of the sale's
 * items. bind fills a card from the sale: customer label, item count, optional note, total with
 * currency, a not-synced marker when no Firestore sync time exists, and a created-time reference.
 * Tapping a card flips its entry in expandedStates, keyed by sale id, and rebinds it, so expansion
 * follows the sale rather than the recycled view. The open button hands the current sale to the
 * listener. The delete button confirms in a bottom sheet, deletes the Firestore document and
 * removes the row.
 */
package com.synevik.library;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;

import com.google.firebase.firestore.CollectionReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ParkedSalesAdapter extends RecyclerView.Adapter<ParkedSalesAdapter.ParkedSaleViewHolder> {
    public final Context context;
    public ParkedSaleListener listener;
    /**
     * Backing list indexed directly by adapter position. getParkedSales returns this same list, so
     * changes made through it show only after a notify call.
     */
    public ArrayList<Sale> parkedSales = new ArrayList();
    /**
     * A sale id with no entry counts as collapsed.
     */
    public Map<String, Boolean> expandedStates = new LinkedHashMap();

    public ParkedSalesAdapter(Context context) {
        this.context = context;
    }

    public final void addParkedSale(Sale parkedSale) {
        this.parkedSales.add(parkedSale);
        // Rebinds every row rather than inserting one; the new sale appears last.
        notifyDataSetChanged();
    }

    /** The cart's name for {@link #clear()}. */
    public final void clearSales() {
        clear();
    }

    /** The cart's name for {@link #addParkedSale(Sale)}. */
    public final void addSale(Sale parkedSale) {
        addParkedSale(parkedSale);
    }

    public final void clear() {
        this.parkedSales.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ParkedSaleViewHolder parkedSaleViewHolder, int i) {
        Object item = this.parkedSales.get(i);
        parkedSaleViewHolder.bind((Sale) item);
    }

    @Override
    public ParkedSaleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemParkedSaleBinding binding = ItemParkedSaleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ParkedSaleViewHolder(binding);
    }

    public final ArrayList<Sale> getParkedSales() {
        return this.parkedSales;
    }

    public final void setListener(ParkedSaleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.parkedSales.size();
    }

    public final class ParkedSaleViewHolder extends RecyclerView.ViewHolder {
        public final ItemParkedSaleBinding binding;

        public ParkedSaleViewHolder(ItemParkedSaleBinding itemParkedSaleBinding) {
            super(itemParkedSaleBinding.getRoot());
            this.binding = itemParkedSaleBinding;
            // Set up once per holder rather than on every bind: a vertical layout manager,
            // dividers in the same orientation, and no nested scrolling, so the inner list does
            // not scroll on its own inside the outer one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ParkedSalesAdapter.this.context);
            itemParkedSaleBinding.itemsList.setLayoutManager(linearLayoutManager);
            itemParkedSaleBinding.itemsList.addItemDecoration(new DividerItemDecoration(ParkedSalesAdapter.this.context, linearLayoutManager.getOrientation()));
            itemParkedSaleBinding.itemsList.setNestedScrollingEnabled(false);
        }

        public final void bind(Sale parked) {
            // The label falls back in order: the customer name; else the localized customer word,
            // a colon and the phone with code; else the bare customer string resource.
            if (parked.state.getCustomerName() != null) {
                this.binding.customerName.setText(parked.state.getCustomerName());
            } else if (parked.state.getCustomerPhoneWithCode() != null) {
                this.binding.customerName.setText(ParkedSalesAdapter.this.context.getString(ParkedSaleStrings.customer) + ": " + parked.state.getCustomerPhoneWithCode());
            } else {
                this.binding.customerName.setText(ParkedSaleStrings.customer);
            }
            // A fresh items adapter is set on every bind, so a recycled card never shows the
            // previous sale's items.
            this.binding.itemsList.setAdapter(new ParkedItemsAdapter(ParkedSalesAdapter.this.context, parked.state.getItems()));
            // Visibility 0 is VISIBLE and 8 is GONE, so the marker takes no space once a sync
            // timestamp exists.
            if (parked.getSyncTsFirestore() == null) {
                this.binding.notSynced.setVisibility(0);
            } else {
                this.binding.notSynced.setVisibility(8);
            }
            // The "#" pattern prints a whole number using the shared decimal symbols. For example,
            // 3 items give "3" plus a space and the items string, while an empty sale shows an
            // empty count.
            if (parked.state.getItems().size() > 0) {
                this.binding.itemCount.setText(new DecimalFormat("#", Common.Companion.getDecimalFormatSymbols()).format(Integer.valueOf(parked.state.getItems().size())) + ' ' + ParkedSalesAdapter.this.context.getString(ParkedSaleStrings.items));
            } else {
                this.binding.itemCount.setText("");
            }
            String parkedNote = parked.getParkedNote();
            // Blank notes are hidden as well as null ones, and the text is cleared so a recycled
            // card keeps no old note.
            if (parkedNote != null && !StringsKt.isBlank(parkedNote)) {
                this.binding.parkedNote.setText(ParkedSalesAdapter.this.context.getString(ParkedSaleStrings.note) + ": " + parked.getParkedNote());
                this.binding.parkedNote.setVisibility(0);
            } else {
                this.binding.parkedNote.setText("");
                this.binding.parkedNote.setVisibility(8);
            }
            // The currency from LocalSave is prefixed directly, then the total is formatted with
            // the number pattern that LocalSave stores.
            this.binding.totalAmount.setText(LocalSave.getcurrency(ParkedSalesAdapter.this.context) + new DecimalFormat(LocalSave.getNumberSystem(ParkedSalesAdapter.this.context), Common.Companion.getDecimalFormatSymbols()).format(parked.state.getTotalAmount()));
            // Boolean.TRUE.equals treats an absent entry as collapsed. The expanded panel and the
            // items list follow the same flag.
            if (Boolean.TRUE.equals(ParkedSalesAdapter.this.expandedStates.get(parked.getId()))) {
                this.binding.expandedView.setVisibility(0);
                this.binding.itemsList.setVisibility(0);
            } else {
                this.binding.expandedView.setVisibility(8);
                this.binding.itemsList.setVisibility(8);
            }
            final ParkedSalesAdapter adapter = ParkedSalesAdapter.this;
            // Listeners are replaced on each bind, so they capture the sale now bound to this
            // recycled holder.
            this.binding.getRoot().setOnClickListener(view -> onItemClicked(adapter, parked, this, view));
            this.binding.createdTime.setReferenceTime(parked.getCreatedClientTs());
            View openButton = this.binding.openButton;
            final ParkedSalesAdapter openAdapter = ParkedSalesAdapter.this;
            openButton.setOnClickListener(view -> onOpenClicked(openAdapter, this, view));
            View deleteButton = this.binding.deleteButton;
            final ParkedSalesAdapter deleteAdapter = ParkedSalesAdapter.this;
            // The position is read on click, as removals shift the rows without rebinding them
            deleteButton.setOnClickListener(view -> onDeleteClicked(deleteAdapter, this, getAdapterPosition(), view));
        }

        // Toggles whether the sale's items are shown
        public static final void onItemClicked(ParkedSalesAdapter parkedSalesAdapter, Sale parked, ParkedSaleViewHolder parkedSaleViewHolder, View view) {
            // Absent or false becomes true, and true becomes false. notifyItemChanged then reruns
            // bind, which reads the new flag.
            parkedSalesAdapter.expandedStates.put(parked.getId(), Boolean.valueOf(!Boolean.TRUE.equals(parkedSalesAdapter.expandedStates.get(parked.getId()))));
            parkedSalesAdapter.notifyItemChanged(parkedSaleViewHolder.getAdapterPosition());
        }

        public static final void onOpenClicked(ParkedSalesAdapter parkedSalesAdapter, ParkedSaleViewHolder parkedSaleViewHolder, View view) {
            if (parkedSalesAdapter.listener != null) {
                ParkedSaleListener parkedSaleListener = parkedSalesAdapter.listener;
                // Looks up the sale by the holder's position at click time rather than using the
                // sale captured at bind.
                parkedSaleListener.onOpen(parkedSalesAdapter.parkedSales.get(parkedSaleViewHolder.getAdapterPosition()));
            }
        }

        // Asks for confirmation before deleting the sale at the given position
        public static final void onDeleteClicked(ParkedSalesAdapter parkedSalesAdapter, ParkedSaleViewHolder parkedSaleViewHolder, final int i, View view) {
            // NO_POSITION means the holder is no longer tied to a row, so the click is ignored.
            if (i == RecyclerView.NO_POSITION) {
                return;
            }
            // The dialog text reuses what the card currently shows, the customer label and the
            // item count, above the confirmation message. Only the positive button deletes, and it
            // passes on the position read at click time.
            new BottomSheetDialog.DialogBuilder(parkedSalesAdapter.context).title(ParkedSaleStrings.delete).titleColor(DialogColors.title).content(((Object) parkedSaleViewHolder.binding.customerName.getText()) + "\n" + ((Object) parkedSaleViewHolder.binding.itemCount.getText()) + "\n\n" + parkedSalesAdapter.context.getString(ParkedSaleStrings.deleteConfirmation)).typeface("lato_bold.ttf", "lato_regular.ttf").positiveText(ParkedSaleStrings.delete).negativeText(ParkedSaleStrings.cancel).onPositive((dialog, which) -> onDeleteConfirmed(parkedSalesAdapter, i, dialog, which)).show();
        }

        public static final void onDeleteConfirmed(ParkedSalesAdapter parkedSalesAdapter, int i, BottomSheetDialog dialog, DialogAction which) {
            // A sale with a park id is deleted from the business's parked collection under that
            // id. Otherwise the document under the sale's own id in the business's sales
            // collection is deleted.
            if (parkedSalesAdapter.parkedSales.get(i).getParkId() != null) {
                CollectionReference businessParked = Reff.getBusinessParked(LocalSave.getSelectedBusinessId(parkedSalesAdapter.context));
                String parkId = ((Sale) parkedSalesAdapter.parkedSales.get(i)).getParkId();
                businessParked.document(parkId).delete();
            } else {
                Reff.getBusinessSales(LocalSave.getSelectedBusinessId(parkedSalesAdapter.context)).document(((Sale) parkedSalesAdapter.parkedSales.get(i)).getId()).delete();
            }
            // The local list is updated straight after the delete call, without waiting for it.
            // notifyItemRemoved shifts the following rows instead of rebinding all of them.
            parkedSalesAdapter.parkedSales.remove(i);
            parkedSalesAdapter.notifyItemRemoved(i);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(parkedSalesAdapter.context, ParkedSaleStrings.deleted, 0).show();
        }
    }
}
