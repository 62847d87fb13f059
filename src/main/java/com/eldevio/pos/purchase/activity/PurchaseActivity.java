/*
 * Shows a list of purchases with a toolbar, an empty-state view, a loading indicator and two
 * buttons that open other screens. onCreate binds the layout, then setupViews wires everything in
 * a fixed order: the view model, the toolbar, the list adapter, the purchase observer, the click
 * listeners and the loading observer. Each purchase the view model emits is handed to
 * purchaseAdapter. After each one, either the list or the empty-state view is shown, depending on
 * whether the adapter's k() is zero.
 */
package com.eldevio.pos.purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.e6;
import androidx.lifecycle.Observer;
import com.synevik.library.pu5;
import com.synevik.library.pv;
import com.synevik.library.ta1;
import com.synevik.library.tl5;
import com.synevik.library.wl5;
import com.eldevio.pos.common.model.Purchase;

public class PurchaseActivity extends pv {
    public e6 binding;
    public ActionBar actionBar;
    public wl5 viewModel;
    public tl5 purchaseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (e6) ta1.h(this, pu5.b);

        setupViews();
    }

    /**
     * The view model must exist before observePurchases and observeLoading subscribe to it, and
     * purchaseAdapter must be built before observePurchases calls into it, so these steps cannot
     * be reordered freely.
     */
    public void setupViews() {
        initViewModel();
        setSupportActionBar(binding.E);
        actionBar = getSupportActionBar();
        // Shows the home arrow; its click arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        purchaseAdapter = new tl5(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.D.setLayoutManager(mLayoutManager);
        binding.D.setItemAnimator(new DefaultItemAnimator());
        binding.D.setAdapter(purchaseAdapter);

        observePurchases();

        setupClickListeners();
        observeLoading();
    }

    public final void setupClickListeners() {
        // binding.z opens the supplier list and binding.y opens the screen for adding a purchase;
        // neither intent carries extras.
        binding.z.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(PurchaseActivity.this, SuppliersActivity.class);
                startActivity(intent);
            }
        });
        binding.y.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(PurchaseActivity.this, AddPurchaseActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen with finish(), but the superclass is still called for
        // every item and its result is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(wl5.class);
    }

    public final void observePurchases() {
        // S() runs on the adapter once per call, before the subscription and so ahead of any
        // delivered purchase.
        purchaseAdapter.S();
        viewModel.C().observe(this, new Observer<Purchase>()
        {
            @Override
            public void onChanged(Purchase purchase)
            {
                // Purchases arrive one at a time and the empty state is recomputed after each, so
                // the list appears as soon as k() first stops being 0.
                purchaseAdapter.R(purchase);
                updateEmptyState();
            }
        });
    }

    public final void updateEmptyState() {
        // Exactly one of binding.D (the list) and binding.F is visible: F when k() is 0, D
        // otherwise.
        if (purchaseAdapter.k() == 0)
        {
            binding.D.setVisibility(View.GONE);
            binding.F.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.F.setVisibility(View.GONE);
            binding.D.setVisibility(View.VISIBLE);
        }
    }

    public final void observeLoading() {
        viewModel.B().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean isLoading)
            {
                // binding.B is visible only while the view model reports true.
                if(isLoading)
                {
                    binding.B.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.B.setVisibility(View.GONE);
                }
            }
        });
    }
}
