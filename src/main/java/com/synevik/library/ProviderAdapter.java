/*
 * Shows payment providers in a RecyclerView, one row per ProviderConfig with its display name and
 * an on/off switch. Toggling a switch updates that provider's IsActive flag and adds it to, or
 * removes it from, the shared storefront payment settings through PaymentProviderUpdater. It then
 * asks the owning OrderSettingFragment to show its save bar and reset. Tapping a row passes the
 * provider to an optional selection listener, and updateProviderStates resyncs every IsActive flag
 * from a PaymentConfig.
 */
package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.StoreFront;
import com.eldevio.pos.common.model.storefront.PaymentConfig;
import com.eldevio.pos.common.model.storefront.ProviderConfig;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    public final Activity activity;
    /**
     * This holds the adapter's own copy of the constructor's list, so adding or clearing here
     * leaves the caller's list as it was.
     */
    public List<ProviderConfig> providers = new ArrayList<>();
    public ProviderSelectionListener listener;
    public final OrderSettingFragment fragment;

    public ProviderAdapter(Activity activity, List<ProviderConfig> providers, OrderSettingFragment fragment) {
        this.activity = activity;
        this.providers.addAll(providers);
        this.fragment = fragment;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_item, parent, false);
        return new ProviderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProviderViewHolder holder, final int position) {
        // A row's position doubles as the index into providers.
        final ProviderConfig provider = providers.get(position);

        holder.nameText.setText(provider.DisplayName);
        // A recycled row still holds its previous provider's listener, which setChecked would fire.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(provider.IsActive);


        // The listener is attached only after setChecked, so binding a row is not taken as a user
        // toggle.
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                providers.get(position).IsActive = isChecked;

                PaymentProviderUpdater updater = new PaymentProviderUpdater();
                if (isChecked) {
                    // StateValue.storeFront.Payment is replaced with whatever the updater returns,
                    // for adding and removing alike.
                    StateValue.storeFront.Payment = updater.addProvider(StateValue.storeFront.Payment, providers.get(position));
                } else {
                    StateValue.storeFront.Payment = updater.removeProvider(StateValue.storeFront.Payment, providers.get(position));
                }
                // The save bar is shown before reset runs.
                fragment.showSaveBar();
                fragment.reset();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, and a click does nothing while no
                // listener is set.
                if (listener != null)
                    listener.onProviderSelected(providers.get(holder.getAdapterPosition()));
            }
        });

    }

    public void updateProviderStates(PaymentConfig currentPayment) {
        for(ProviderConfig provider : providers) {
            // Only the flags change and nothing is notified, so rows on screen keep their old
            // switch state until they are bound again.
            provider.IsActive = containsProvider(currentPayment, provider.Id);
        }
    }

    public final boolean containsProvider(PaymentConfig currentPayment, String id) {
        // A null config counts as no providers, so updateProviderStates(null) switches every
        // provider off.
        if(currentPayment == null)
            return false;
        // Providers are matched by their Id against the Providers collection.
        return currentPayment.Providers.contains(id);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public void setListener(ProviderSelectionListener listener) {
        this.listener = listener;
    }

    public void addProvider(ProviderConfig config) {
        providers.add(config);
        // notifyDataSetChanged rebinds every row, not just the new one.
        notifyDataSetChanged();
    }

    public void clearProviders() {
        // The list is emptied without a notify call, so the RecyclerView learns of it only at the
        // next notify, such as the one addProvider makes.
        providers.clear();
    }


    public class ProviderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public Switch toggle;


        public ProviderViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain name_text and switch2 views.
            nameText = itemView.findViewById(R.id.name_text);
            toggle = itemView.findViewById(R.id.switch2);
        }
    }
}
