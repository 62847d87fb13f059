package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Supplier;
import com.eldevio.pos.purchase.fragment.SelectSupplierButtomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppliers of the suppliers screen: a row per supplier (name, phone, email); a tap hands the
 * supplier's id to the screen (d.i0), which opens it for editing.
 */
public class kg7 extends RecyclerView.Adapter<kg7.SupplierViewHolder> {

    /** Told which supplier was tapped. */
    public interface d {
        void i0(String id);
    }

    public final d listener;

    public final List<Supplier> suppliers = new ArrayList<>();

    /** All suppliers read; suppliers holds those matching the search (V). */
    public final List<Supplier> allSuppliers = new ArrayList<>();

    /** The purchase form's supplier picker, when the list picks a supplier for it (Z). */
    public SelectSupplierButtomFragment picker;

    public kg7(d listener) {
        this.listener = listener;
    }

    /**
     * The list of the purchase form's supplier picker, for its activity (Z gives the picker); a
     * host that is a d takes the constructor above.
     */
    public kg7(Object host) {
        this.listener = null;
    }

    /**
     * Makes a tap pick the supplier for the purchase form's picker, and fills the list with the
     * business's suppliers while the picker lives.
     */
    public void Z(SelectSupplierButtomFragment fragment) {
        picker = fragment;
        new SupplierRepository().loadSuppliers(LocalSave.getSelectedBusinessId(fragment.requireContext()))
                .observe(fragment, supplier -> {
                    if (supplier != null) {
                        putInAll(supplier);
                        T(supplier);
                    }
                });
    }

    /** Adds the supplier to allSuppliers, or replaces the one with its id. */
    private void putInAll(Supplier supplier) {
        for (int i = 0; i < allSuppliers.size(); i++) {
            if (allSuppliers.get(i).getId() != null && allSuppliers.get(i).getId().equals(supplier.getId())) {
                allSuppliers.set(i, supplier);
                return;
            }
        }
        allSuppliers.add(supplier);
    }

    /** Shows the suppliers whose name, number or email holds the text. */
    public void V(String text) {
        String query = text.toLowerCase();
        suppliers.clear();
        for (Supplier supplier : allSuppliers) {
            if (query.isEmpty()
                    || (supplier.getName() != null && supplier.getName().toLowerCase().contains(query))
                    || (supplier.getNumber() != null && supplier.getNumber().contains(query))
                    || (supplier.getEmail() != null && supplier.getEmail().toLowerCase().contains(query))) {
                suppliers.add(supplier);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds the supplier, or replaces the one with its id. */
    public void T(Supplier supplier) {
        if (supplier == null) {
            return;
        }
        for (int i = 0; i < suppliers.size(); i++) {
            if (suppliers.get(i).getId() != null && suppliers.get(i).getId().equals(supplier.getId())) {
                suppliers.set(i, supplier);
                notifyItemChanged(i);
                return;
            }
        }
        suppliers.add(supplier);
        notifyItemInserted(suppliers.size() - 1);
    }

    /** Empties the list. */
    public void U() {
        suppliers.clear();
        notifyDataSetChanged();
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supplier, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SupplierViewHolder holder, int position) {
        Supplier supplier = suppliers.get(position);
        holder.name.setText(supplier.getName());
        String phone = (supplier.getPhoneCode() == null ? "" : supplier.getPhoneCode() + " ")
                + (supplier.getNumber() == null ? "" : supplier.getNumber());
        holder.phone.setText(phone.trim());
        holder.email.setText(supplier.getEmail() == null ? "" : supplier.getEmail());
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && picker != null) {
                picker.selectSupplier(suppliers.get(at));
            } else if (at != RecyclerView.NO_POSITION && listener != null) {
                listener.i0(suppliers.get(at).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    public static class SupplierViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final TextView email;

        SupplierViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.supplier_row_name);
            phone = itemView.findViewById(R.id.supplier_row_phone);
            email = itemView.findViewById(R.id.supplier_row_email);
        }
    }
}
