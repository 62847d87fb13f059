/*
 * Hosts customer management: a two-page pager with the customer list and the due list, plus a
 * container where the add/edit and search forms are placed over them. Startup runs a StaffHelper
 * view check and a view-model check, and only when both allow does it set up the toolbar, link
 * tabs with pager and act on the add or due intent extras. Opening a form hides the tab bar. Back
 * pops the back stack, restores the tab bar and binding.w, and makes each list page with a view
 * re-observe its data. The due-list page registers itself as callback and is asked to redraw on
 * every resume after the first.
 */
package com.eldevio.pos.customer.customermanager;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.synevik.library.c91;
import com.synevik.library.ep5;
import com.synevik.library.hw5;
import com.synevik.library.ku5;
import com.synevik.library.ActivityCustomerManagerBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import com.synevik.library.mv5;
import com.synevik.library.pv;
import com.synevik.library.ta1;
import com.synevik.library.u14;
import com.synevik.library.us5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.customer.addcustomer.AddCustomerFragment;
import com.eldevio.pos.customer.customerduelist.CustomerDueListFragment;
import com.eldevio.pos.customer.customerlist.CustomersListFragment;
import com.eldevio.pos.customer.searchcustomer.SearchCustomersFragment;

public class CustomerManagerActivity extends pv implements View.OnClickListener {

    public ActivityCustomerManagerBinding binding;

    /**
     * Lets onResume skip the callback on the first resume, right after the pages are built.
     */
    public boolean isFirstResume = true;

    public c91 viewModel;

    public FragmentManager fragmentManager;

    public CustomerPagerAdapter pagerAdapter;

    public u14 callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ta1.h(this, ku5.a);
        viewModel = ViewModelProviders.of(this).get(c91.class);
        // The activity proceeds only when checkCustomerView returns false; true finishes it at
        // once.
        if (!StaffHelper.checkCustomerView(this, true)) {
            init();
        } else {
            finish();
        }
    }

    public final void init() {
        // binding.w gets its click listener in both branches, though it is hidden when B returns
        // false.
        if (!viewModel.B()) {
            showErrorAndFinish();
            binding.w.setVisibility(View.GONE);
        } else {
            setupToolbarAndTabs();
        }
        binding.w.setOnClickListener(this);
    }

    public final void setupToolbarAndTabs() {
        if (Constant.isDemo(this)) {
            binding.z.setVisibility(View.VISIBLE);
        }
        setSupportActionBar(binding.D);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Two listeners link pager and tabs both ways: swiping moves the tab indicator and tapping
        // a tab moves the pager.
        binding.y.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.C));
        binding.C.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.y));
        fragmentManager = getSupportFragmentManager();
        setupViewPager();
    }

    public final void showErrorAndFinish() {
        Toast.makeText(this, getString(hw5.Y), Toast.LENGTH_LONG).show();
        finish();
    }

    public final void setupViewPager() {
        pagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager());
        binding.y.setAdapter(pagerAdapter);
        // Tabs are added in the pager's page order, 0 the customer list and 1 the due list, so tab
        // index equals page index.
        binding.C.addTab(binding.C.newTab().setText(getString(hw5.h).toUpperCase()));
        binding.C.addTab(binding.C.newTab().setText(getString(hw5.i).toUpperCase()));
        handleIntentExtras();
    }

    public final void handleIntentExtras() {
        // add takes precedence; due is checked only when add is absent or false, and selects page
        // 1, the due list.
        if (getIntent().getBooleanExtra("add", false)) {
            openAddCustomer(null);
        } else if (getIntent().getBooleanExtra("due", false)) {
            binding.y.setCurrentItem(1, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(mv5.a, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate keeps the colour filter from changing the shared state of the same
                // drawable used elsewhere.
                drawable.mutate();
                drawable.setColorFilter(Constant.getColor(this, ep5.a), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == us5.a) {
            openAddCustomer(null);
            return true;
        } else if (itemId == us5.b) {
            showSearchCustomers();
            return true;
        } else if (itemId == android.R.id.home) {
            // Home calls onBackPressed and then still falls through to
            // super.onOptionsItemSelected.
            onBackPressed();
        }
        if (itemId == us5.a) {
            openAddCustomer(null);
        }
        return super.onOptionsItemSelected(item);
    }

    public void showSearchCustomers() {
        binding.C.setVisibility(View.GONE);
        // Empty strings and false go to the factory; the search form is placed in the us5.L
        // container under its tag.
        SearchCustomersFragment addCustomer = SearchCustomersFragment.newInstance("", "", false);
        z1(us5.L, addCustomer, "SearchCustomersFragment");
    }

    @Override
    public void onBackPressed() {
        // Only when something is on the back stack; otherwise back is left to the superclass.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            binding.C.setVisibility(View.VISIBLE);
            binding.w.setVisibility(View.VISIBLE);
            // The list reads its first page again, with a customer the form just saved.
            for (Fragment page : fragmentManager.getFragments()) {
                // Only pages with a view are refreshed, since observeCustomers uses
                // getViewLifecycleOwner, which throws while a fragment has no view.
                if (page instanceof CustomersListFragment && page.getView() != null) ((CustomersListFragment) page).observeCustomers();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == us5.a) {
            openAddCustomer(null);
        }
    }

    public void openAddCustomer(String id) {
        // && binds tighter than ||, so a null id tests checkCanAddCustomer and a non-null id tests
        // checkCanEditCustomer; the form opens when the tested check returns false.
        if (!StaffHelper.checkCanAddCustomer(this, true) && id == null
                || !StaffHelper.checkCanEditCustomer(this, true) && id != null) {
            binding.C.setVisibility(View.GONE);
            AddCustomerFragment addCustomer = AddCustomerFragment.newInstance(id, "");
            z1(us5.L, addCustomer, "AddCustomerFragment");
            binding.w.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // callback stays null until the due-list page creates its view, so nothing is called
        // before then.
        if (!isFirstResume && callback != null) {
            callback.call();
        }
        isFirstResume = false;
    }

    public void setCallback(u14 callback) {
        this.callback = callback;
    }

    public class CustomerPagerAdapter extends FragmentPagerAdapter {

        public CustomerPagerAdapter(FragmentManager fm) {
            // With this behavior only the current page reaches the resumed state, so
            // CustomerDueListFragment.onResume runs when its page becomes current.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 0) {
                // Position 0 is passed as tabIndex, which selects the list fragment's tab-0 empty
                // state.
                return CustomersListFragment.newInstance(position, "");
            }
            return CustomerDueListFragment.newInstance("", "");
        }

        @Override
        public int getCount() {
            // Must match the two tabs added in setupViewPager, so each tab has a page.
            return 2;
        }

    }
}
