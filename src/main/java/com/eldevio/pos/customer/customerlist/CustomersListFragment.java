/*
 * Shows the main customer-list page and appends further results on demand. observeCustomers
 * subscribes to the view model's customer stream, replacing the list on each success, and then
 * subscribes to a DocumentSnapshot stream whose latest non-null value is kept in pagedList. A
 * click on the view with id us5.d, while a snapshot is held, passes that snapshot to D and appends
 * the customers it returns. Empty results show one of two empty-state views chosen by tabIndex. A
 * click with id us5.e opens the add-customer form in the host activity.
 */
package com.eldevio.pos.customer.customerlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.a91;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.ku5;
import androidx.lifecycle.Observer;
import com.synevik.library.FragmentItemsCustomerListBinding;
import com.synevik.library.s91;
import com.synevik.library.ta1;
import com.synevik.library.us5;
import com.eldevio.pos.common.base.BaseFragment;
import com.eldevio.pos.common.helper.StateData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomersListFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the first argument; the pager creates this fragment only for position 0, so there
     * it is always 0.
     */
    public int tabIndex;
    public String sourceScreen;

    public FragmentItemsCustomerListBinding binding;
    public a91 viewModel;
    public s91 adapter;

    /**
     * Handed to the adapter in onViewCreated and afterwards changed in place, never reassigned, so
     * the adapter's reference stays the one being updated.
     */
    public List<Customers> customers = new ArrayList<>();
    /**
     * Latest non-null snapshot from the C stream; until one arrives it is null and the us5.d click
     * does nothing.
     */
    public DocumentSnapshot pagedList;

    public CustomersListFragment() {
        // Required empty public constructor
    }

    public static CustomersListFragment newInstance(int param1, String param2) {
        CustomersListFragment fragment = new CustomersListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(ARG_PARAM1);
            sourceScreen = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = ta1.f(inflater, ku5.g, container, false);
        viewModel = ViewModelProviders.of(this).get(a91.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before observeCustomers, since updateList and the append observer both notify
        // it.
        adapter = new s91(getActivity(), sourceScreen, customers);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        binding.D.setLayoutManager(layoutManager);
        binding.D.setItemAnimator(new DefaultItemAnimator());
        binding.D.setAdapter(adapter);
        binding.w.setOnClickListener(this);
        // binding.y starts visible and clickable; observePagedList hides it once a null snapshot
        // arrives.
        binding.y.setVisibility(View.VISIBLE);
        binding.y.setOnClickListener(this);
        observeCustomers();
    }

    public final void observeCustomers() {
        viewModel.B().observe(getViewLifecycleOwner(), (StateData<List<Customers>> longStateData) -> {
            switch (longStateData.getStatus()) {
                case SUCCESS:
                    // Update list
                    updateList(longStateData);
                    break;
            }
        });
        // The snapshot observer is registered after the list observer; the activity calls
        // observeCustomers again after a back-stack pop, which registers both once more.
        observePagedList();
    }

    public final void updateList(StateData<List<Customers>> customerStateData) {
        // Clearing first makes each success a full replacement: a result of 3 customers after one
        // of 5 leaves exactly 3 rows.
        customers.clear();
        for (Customers customer :
                customerStateData.getData()) {
            customers.add(customer);
        }
        adapter.notifyDataSetChanged();
        // Empty result: tab 0 shows A and hides w, any other tabIndex shows w and hides A.
        if (customers.size() == 0) {
            if (tabIndex == 0) {
                binding.A.setVisibility(View.VISIBLE);
                binding.w.setVisibility(View.GONE);
            } else {
                binding.A.setVisibility(View.GONE);
                binding.w.setVisibility(View.VISIBLE);
            }
        } else {
            binding.A.setVisibility(View.GONE);
            binding.w.setVisibility(View.GONE);
            binding.y.setVisibility(View.VISIBLE);
        }
        // C is hidden after every successful result, empty or not.
        binding.C.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == us5.e) {
            ((CustomerManagerActivity) getActivity()).openAddCustomer(null);
        }
        // Without a snapshot there is nothing to pass to D, so this click is ignored.
        if (id == us5.d) {
            if (pagedList != null) {
                searchCustomers();
            }
        }
    }

    public final void searchCustomers() {
        // Each click registers a fresh observer on what D returns for the snapshot held at that
        // moment.
        viewModel.D(pagedList).observe(this, new Observer<StateData<List<Customers>>>() {
            @Override
            public void onChanged(@Nullable StateData<List<Customers>> longStateData) {
                switch (longStateData.getStatus()) {

                    case SUCCESS:
                        // Update list
                        for (Customers customer :
                                longStateData.getData()) {
                            // Appended, not replaced: a first result of 20 followed by another 20
                            // shows 40 rows.
                            customers.add(customer);
                        }
                        adapter.notifyDataSetChanged();
                }

            }

        });
    }

    public final void observePagedList() {
        viewModel.C().observe(getViewLifecycleOwner(), new Observer<DocumentSnapshot>() {
            @Override
            public void onChanged(@Nullable DocumentSnapshot fo) {
                // A non-null snapshot replaces the held one; null hides binding.y but leaves the
                // previously held snapshot in place.
                if (fo != null) {
                    pagedList = fo;
                } else {
                    binding.y.setVisibility(View.GONE);
                }
            }
        });
    }
}
