/*
 * Lists suppliers and hosts AddEditSupplierFragment for adding or editing one. setupViews connects
 * the view model, toolbar, list adapter and observers. Each supplier the view model emits goes to
 * the adapter, and the empty-state check sends the adapter's k() back to the view model through D.
 * Both the add button and a chosen row (through the kg7.d callback i0) call openAddEditFragment,
 * which treats TAG as the marker for a new supplier and any other value as a supplier id. Back
 * presses pop that fragment off the back stack before they are allowed to close the activity.
 */
package com.eldevio.pos.purchase.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.at5;
import com.synevik.library.j7;
import com.synevik.library.kg7;
import androidx.lifecycle.Observer;
import com.synevik.library.og7;
import com.synevik.library.pu5;
import com.synevik.library.pv;
import com.synevik.library.ta1;
import com.eldevio.pos.common.model.Supplier;
import com.eldevio.pos.purchase.fragment.AddEditSupplierFragment;

public class SuppliersActivity extends pv implements kg7.d {
    public j7 binding;
    public og7 viewModel;
    /**
     * Assigned in onCreate after setupViews; onBackPressed reads it, so it must be set before the
     * first back press can arrive.
     */
    public FragmentManager fragmentManager9;
    /**
     * Holds the class's simple name and doubles as the sentinel id passed by the add button.
     */
    public static final String TAG = SuppliersActivity.class.getSimpleName();
    public kg7 adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (j7) ta1.h(this, pu5.c);

        setupViews();
        fragmentManager9 = getSupportFragmentManager();
    }

    public void openAddEditFragment(String supplierId) {
        AddEditSupplierFragment fragment = new AddEditSupplierFragment();
        // The form reads the id of the supplier to edit from its "param1" argument; the add
        // button passes TAG, which opens it empty.
        if (!TAG.equals(supplierId)) {
            Bundle args = new Bundle();
            args.putString("param1", supplierId);
            fragment.setArguments(args);
        }
        // z1 receives the container id at5.I, the fragment and supplierId; for the add button this
        // last value is TAG rather than a real id.
        z1(at5.I, fragment, supplierId);
    }
    public void hideKeyboard() {
        // Both the focused view and its window token are checked, so hideSoftInputFromWindow is
        // only called when some view actually holds focus.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {
        initViewModel();
        setSupportActionBar(binding.D);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // The activity is passed to kg7, and that is how i0 is called back when a row is chosen.
        adapter = new kg7(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.C.setLayoutManager(mLayoutManager);
        binding.C.setItemAnimator(new DefaultItemAnimator());
        binding.C.setAdapter(adapter);


        observeSuppliers();


        observeLoading();

        binding.y.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAddEditFragment(TAG);
            }
        });
    }

    @Override
    public void i0(String id) {
        openAddEditFragment(id);
    }

    @Override
    public void onBackPressed() {
        // The form's own close paths call getActivity().onBackPressed(), so they land here. They
        // close the form by popping the back stack and also drop any keyboard it left open. With
        // an empty stack, the default behaviour closes the activity.
        if (fragmentManager9.getBackStackEntryCount() > 0) {
            fragmentManager9.popBackStack();
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(og7.class);
    }

    public final void observeSuppliers() {
        // U() runs on the adapter once, before subscribing and ahead of any delivered supplier.
        adapter.U();
        viewModel.C().observe(this, new Observer<Supplier>()
        {
            @Override
            public void onChanged(Supplier supplier)
            {
                adapter.T(supplier);
                updateEmptyState();
            }
        });
    }

    public final void updateEmptyState() {
        // binding.C (the list) and binding.E swap visibility depending on whether k() is 0. The
        // same k() value then goes to the view model via updateCount, so it receives a fresh count
        // after every delivered supplier.
        if (adapter.k() == 0)
        {
            binding.C.setVisibility(View.GONE);
            binding.E.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.E.setVisibility(View.GONE);
            binding.C.setVisibility(View.VISIBLE);
        }
        updateCount(adapter.k());
    }

    public final void updateCount(int itemCount) {
        viewModel.D(itemCount);
    }

    public final void observeLoading() {
        viewModel.B().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean isLoading)
            {
                // binding.A is visible only while the loading flag is true.
                if (isLoading)
                {
                    binding.A.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.A.setVisibility(View.GONE);
                }
            }
        });
    }
}
