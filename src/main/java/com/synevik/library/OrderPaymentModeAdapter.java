package com.synevik.library;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.storefront.SfOrder;

import com.google.firebase.Timestamp;
import java.util.List;

/**
 * The payment modes of an online order (the order card's "select payment mode" sheet): rows as
 * the counter's {@link PaymentModeAdapter} shows them; picking one records it as the order's
 * mode in b/sfOrders and closes the sheet, whose dismiss listener hands the order on to the home
 * screen. "ADD NEW" keeps the counter's action.
 */
public class OrderPaymentModeAdapter extends PaymentModeAdapter {

    public final Activity activity;
    public final SfOrder order;
    public final BottomSheetDialog dialog;
    public final RecyclerView.Adapter<?> ordersAdapter;
    public final Object ordersFragment;

    public OrderPaymentModeAdapter(Activity activity, List<String> modes, SfOrder order, BottomSheetDialog dialog,
                                   OrderAdapter adapter, com.eldevio.pos.receipt.fragment.TransactionsBaseFragment fragment) {
        this(activity, modes, order, dialog, (RecyclerView.Adapter<?>) adapter, (Object) fragment);
    }

    public OrderPaymentModeAdapter(Activity activity, List<String> modes, SfOrder order, BottomSheetDialog dialog,
                                   StoreOrderAdapter adapter, com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment fragment) {
        this(activity, modes, order, dialog, (RecyclerView.Adapter<?>) adapter, (Object) fragment);
    }

    private OrderPaymentModeAdapter(Activity activity, List<String> modes, SfOrder order, BottomSheetDialog dialog,
                                    RecyclerView.Adapter<?> adapter, Object fragment) {
        super(activity, modes, null);
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
        this.ordersAdapter = adapter;
        this.ordersFragment = fragment;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (items.get(position).equalsIgnoreCase("ADD NEW")) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mode = items.get(holder.getAdapterPosition());
                order.setMode(mode);
                Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).document(order.getId())
                        .update("mode", mode, "uAt", Timestamp.now());
                ordersAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }
}
