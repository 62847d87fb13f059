/*
 * Shows the due-list page of the customer manager's pager. The view model's customer stream is
 * observed. On each successful result, the shared StateValue.dueCustomer list is rebuilt from the
 * customers with a negative due, the full result is handed to the adapter, and the empty-state
 * view x is toggled. The fragment registers itself as the host CustomerManagerActivity's u14
 * callback, so the activity can ask it to redraw the adapter when it resumes again. The adapter
 * must exist before observation or any empty-state check runs.
 */
package com.eldevio.pos.customer.customerduelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.FragmentCustomerDueListBinding;
import com.synevik.library.ku5;
import androidx.lifecycle.Observer;
import com.synevik.library.ta1;
import com.synevik.library.u14;
import com.synevik.library.x91;
import com.synevik.library.y81;
import com.eldevio.pos.common.helper.StateData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerDueListFragment extends Fragment implements u14 {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String param1;
    public String listType;
    public x91 adapter;

    public FragmentCustomerDueListBinding binding;
    public y81 viewModel;

    /**
     * Static, so every instance of this fragment shares this one list, and each new adapter is
     * built from it.
     */
    public static List<Customers> dueCustomers = new ArrayList<>();

    public CustomerDueListFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle, which the framework keeps across re-creation;
     * onCreate reads the second back as listType for the adapter.
     */
    public static CustomerDueListFragment newInstance(String param1, String param2) {
        CustomerDueListFragment fragment = new CustomerDueListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            listType = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Registers this fragment as the activity's callback. The cast throws ClassCastException under
     * any host other than CustomerManagerActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = ta1.f(inflater, ku5.f, container, false);
        ((CustomerManagerActivity) getActivity()).setCallback(this);
        viewModel = ViewModelProviders.of(this).get(y81.class);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated, so adapter is already set; the same check as updateEmptyState
        // repeated each time this page resumes.
        if (adapter.getItemCount() == 0) {
            binding.x.setVisibility(View.VISIBLE);
        } else {
            binding.x.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before observeDueCustomers and updateEmptyState, since both read the adapter.
        adapter = new x91(getActivity(), listType, dueCustomers);
        observeDueCustomers();
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        binding.z.setLayoutManager(layoutManager);
        binding.z.setItemAnimator(new DefaultItemAnimator());
        binding.z.setAdapter(adapter);
        // y is hidden and the empty state checked at once, before any data arrives, so x shows
        // until a non-empty result comes in.
        binding.y.setVisibility(View.GONE);
        updateEmptyState();
    }

    public final void observeDueCustomers() {
        viewModel.B().observe(getViewLifecycleOwner(), new Observer<StateData<List<Customers>>>() {
            @Override
            public void onChanged(@Nullable StateData<List<Customers>> longStateData) {
                // Only SUCCESS is handled; any other status leaves the list and the empty state as
                // they were.
                switch (longStateData.getStatus()) {

                    case SUCCESS:
                        // Update list
                        StateValue.dueCustomer.clear();
                        for (Customers customers : longStateData.getData()) {
                            if (customers.getDue() < 0) {
                                StateValue.dueCustomer.add(customers);
                            }
                        }
                        // The adapter gets the whole result, not the negative-due subset kept in
                        // StateValue.dueCustomer.
                        adapter.T(longStateData.getData());
                        updateEmptyState();
                }

            }

        });
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            binding.x.setVisibility(View.VISIBLE);
        } else {
            binding.x.setVisibility(View.GONE);
        }
    }

    /**
     * The activity calls this on each resume after its first, to redraw rows from what the adapter
     * already holds.
     */
    @Override
    public void call() {
        adapter.notifyDataSetChanged();
    }
}
