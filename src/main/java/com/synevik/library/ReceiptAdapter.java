/*
 * Binds a list of Invoice objects to receipt rows showing the total, date, customer, bill and
 * table, status, a payment icon, optional car-rental details, the item count and a nested item
 * list. isExpandable decides both how each holder's item list is set up at creation and how rows
 * bind and react to taps. In expandable mode a tap flips the invoice's isExpand flag and rebinds
 * the row. Otherwise a tap logs an event and passes the invoice id to
 * StateValue.stateHomeBaseListener. A long press always goes to that listener, and isArchive is
 * passed along in both cases.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.ZCustomCarRent;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>{

    public Context context;
    /**
     * The constructor replaces this with the caller's list reference, so that list and the adapter
     * share one object.
     */
    public List<Invoice> invoices = new ArrayList<>();

    /**
     * The ReceiptViewHolder constructor reads this too, so it should be set before holders are
     * created. setExpandable does not rebuild existing holders.
     */
    public boolean isExpandable = false;
    public TransactionsBaseFragment fragment;
    public boolean isArchive;
    public ReceiptAdapter(Context context, List<Invoice> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @NonNull
    @Override
    public ReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(ItemLayouts.receipt_item, parent, false);
        return new ReceiptViewHolder(v);
    }

    public void setFragment(TransactionsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptViewHolder holder, int position) {
        // The total is formatted with the DecimalFormat pattern from LocalSave and prefixed with
        // the currency and a space. With pattern "#,##0.00", a total of 1234.5 shows as
        // "<currency> 1,234.50".
        holder.totalText.setText(LocalSave.getcurrency(context) + " " + new DecimalFormat(LocalSave.getNumberSystem(context)).format(invoices.get(position).getTotal()));
        // Cleared first because holders are reused, and a null creation time would otherwise keep
        // the date from an earlier row.
        holder.dateText.setText("");

        // Expandable rows use DateFormatter.formatTime on epoch millis. Other rows use day, short
        // month, year, a dash and 12-hour time with an AM/PM marker, in the default locale.
        if(isExpandable){
            if(invoices.get(position).getCAt()!=null)
            holder.dateText.setText(DateFormatter.formatTime(invoices.get(position).getCAt().toDate().getTime()));
        }else{
            if(invoices.get(position).getCAt()!=null)
            holder.dateText.setText(new SimpleDateFormat("dd MMM yyyy - h:mm a").format(invoices.get(position).getCAt().toDate()));
        }
        // A null ts shows the sync icon.
        if(invoices.get(position).getTs() == null){
            holder.syncIcon.setVisibility(View.VISIBLE);
        }else{
            holder.syncIcon.setVisibility(View.GONE);
        }

        // The first non-null of name, number and email wins. If all are null, the no_customer
        // string resource is used.
        if(invoices.get(position).getUserName()!=null){
            holder.nameText.setText(invoices.get(position).getUserName());

        }else if(invoices.get(position).getUserNumber()!=null){
            holder.nameText.setText(invoices.get(position).getUserNumber());
        }else if(invoices.get(position).getUserEmail()!=null){
            holder.nameText.setText(invoices.get(position).getUserEmail());
        }else{
            holder.nameText.setText(StringRes2.no_customer);
        }


        if(invoices.get(position).getBill()!=null){
            // The table number is appended only when present, so bill "B12" with table "4" shows
            // "B12 | 4".
            String table = invoices.get(position).getTableNumber()!=null?" | " + invoices.get(position).getTableNumber():"";
            holder.billText.setText(invoices.get(position).getBill() + table);
        }else{
            holder.billText.setText("");
        }
        if(isExpandable){
            // Status shows only in expandable mode, and only when it is non-null and not "open" in
            // any letter case.
            if(invoices.get(position).getStatus()!=null && !invoices.get(position).getStatus().equalsIgnoreCase("open")){
                holder.statusText.setText(invoices.get(position).getStatus());
                holder.statusText.setVisibility(View.VISIBLE);
            }else{
                holder.statusText.setVisibility(View.GONE);
            }

        }else{
            holder.statusText.setVisibility(View.GONE);
        }
        // A null mode and an unrecognised mode both fall back to the cash icon. Debit and credit
        // cards share one icon, and all matches ignore case.
        if(invoices.get(position).getMode()==null || invoices.get(position).getMode().equalsIgnoreCase("Cash")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.cash)
                    .into(holder.modeIcon);

        }else if (invoices.get(position).getMode().equalsIgnoreCase("Debit Card")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.card)
                    .into(holder.modeIcon);

        }else if (invoices.get(position).getMode().equalsIgnoreCase("Credit Card")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.card)
                    .into(holder.modeIcon);

        }else if(invoices.get(position).getMode().equalsIgnoreCase("UPI / BHIM")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.upi)
                    .into(holder.modeIcon);

        }else if(invoices.get(position).getMode().equalsIgnoreCase("Store Credit")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.store_credit)
                    .into(holder.modeIcon);

        }else if(invoices.get(position).getMode().equalsIgnoreCase("Google Pay")){
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.google_pay)
                    .into(holder.modeIcon);

        }else{
            com.bumptech.glide.Glide.with(context)
                    .load(ReceiptIcons.cash)
                    .into(holder.modeIcon);
        }
        // Runs after the name branch above because it appends " paid with <mode>" to that text. A
        // null mode keeps the name line as it is.
        if(invoices.get(position).getMode()!=null){
            holder.nameText.setText(holder.nameText.getText() + " " + context.getString(StringRes2.paid_with) + " " + invoices.get(position).getMode());
        }

        // Car-rental details are added only when the business custom type matches
        // ZCustomCarRent.getType() in any case and the invoice has a custom map. Each present key
        // adds a labelled line in a fixed order, and plate comes last with no trailing newline.
        if(StateValue.businessValue!=null && StateValue.businessValue.getZ_custom()!=null){
            if(ZCustomCarRent.getType().equalsIgnoreCase(StateValue.businessValue.getZ_custom())){
                if(invoices.get(position).getZ_custom()!=null){

                    StringBuffer zCustomString = new StringBuffer();
                    if(invoices.get(position).getZ_custom().containsKey("carBrandName")){
                        zCustomString.append("Mark : " + invoices.get(position).getZ_custom().get("carBrandName").toString() + "\n");
                    }
                    if(invoices.get(position).getZ_custom().containsKey("sos")){
                        zCustomString.append("SOS : " + invoices.get(position).getZ_custom().get("sos").toString() + "\n");
                    }
                    if(invoices.get(position).getZ_custom().containsKey("vin")){
                        zCustomString.append("VIN : " + invoices.get(position).getZ_custom().get("vin").toString() + "\n");
                    }
                    if(invoices.get(position).getZ_custom().containsKey("plate")){
                        zCustomString.append("Plate : " + invoices.get(position).getZ_custom().get("plate").toString());
                    }

                    // Adds to the name line, which by now may already carry the payment suffix.
                    holder.nameText.setText(holder.nameText.getText() + "\n" + zCustomString.toString());
                }
            }
        }
        // The count comes from the item list size, for example "3 Items".
        holder.itemsCountText.setText(invoices.get(position).getItems().size() + " Items");
        // In non-expandable mode the visibility set in the holder constructor is left as it is.
        if(isExpandable){
            if(invoices.get(position).isExpand){
                holder.itemsList.setVisibility(View.VISIBLE);
            }else{
                holder.itemsList.setVisibility(View.GONE);
            }
        }
        // A new InvoiceItemsAdapter is built on every bind, so the nested list always shows this
        // invoice's items.
        holder.itemsList.setAdapter(new InvoiceItemsAdapter(context, invoices.get(position).getItems()));



        // The lambda captures the position as it was at bind time. onItemClick uses it only for
        // the listener id.
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(holder, position, view);
        });


        // Notifies the listener in either mode and returns true, so the long press is consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(StateValue.stateHomeBaseListener!=null){
                    StateValue.stateHomeBaseListener.setToggle(invoices.get(position).getOId(),isArchive);
                }
                return true;
            }
        });



    }

    /**
     * The expand flag is looked up with getAdapterPosition, the holder's current position.
     * notifyItemChanged then rebinds the row, and the isExpand branch in onBindViewHolder shows or
     * hides the item list.
     */
    private void onItemClick(ReceiptViewHolder holder, int position, View view) {
        if(isExpandable){
            invoices.get(holder.getAdapterPosition()).isExpand = !invoices.get(holder.getAdapterPosition()).isExpand;
            notifyItemChanged(holder.getAdapterPosition());

        }else{
            if(isArchive){
                // The event name depends on isArchive: archiveReceipt for archived lists and
                // todayReceipt otherwise.
                Constant.addEventMultiple("archiveReceipt", "screen", "ReceiptAdapter", "view", "itemView", null, null);
            }else{
                Constant.addEventMultiple("todayReceipt", "screen", "ReceiptAdapter", "view", "itemView", null, null);
            }

            if(StateValue.stateHomeBaseListener!=null)
                StateValue.stateHomeBaseListener.setToggle(invoices.get(position).getOId(),isArchive);

        }
    }


    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public void setExpandable(boolean expand) {
        this.isExpandable = expand;
    }

    /**
     * An inner class, so its constructor can read the adapter's isExpandable and context.
     */
    public class ReceiptViewHolder extends RecyclerView.ViewHolder{

        public TextView totalText, dateText, nameText, billText, itemsCountText, statusText;
        public ImageView modeIcon, syncIcon;
        public RecyclerView itemsList;

        public ReceiptViewHolder(View v) {
            super(v);

            totalText = v.findViewById(IdRes.total_text);
            dateText = v.findViewById(IdRes.date_text);
            nameText = v.findViewById(IdRes.name_text);
            billText = v.findViewById(IdRes.bill_text);
            modeIcon = v.findViewById(IdRes.mode_icon);
            syncIcon = v.findViewById(IdRes.sync_icon);
            itemsCountText = v.findViewById(IdRes.items_count_text);
            statusText = v.findViewById(IdRes.status_text);
            itemsList = v.findViewById(IdRes.items_list);
            // Expandable holders get a linear layout manager, an animator and a divider that
            // follows the manager's orientation. Nested scrolling is turned off for the inner
            // list. Other holders hide the list for good, since binding leaves their visibility
            // alone.
            if(isExpandable){
                itemsList.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                itemsList.setLayoutManager(linearLayoutManager);
                itemsList.setItemAnimator(new DefaultItemAnimator());

                DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
                itemsList.addItemDecoration(dividerDecoration);
                itemsList.setNestedScrollingEnabled(false);
            }else{
                itemsList.setVisibility(View.GONE);
            }

        }
    }
}
