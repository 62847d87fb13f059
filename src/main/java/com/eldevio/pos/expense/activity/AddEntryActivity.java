/*
 * Screen for adding expense or income entries, built from a two-tab ViewPager of category lists, a
 * toolbar menu with tinted icons, and a search bar shown from the menu. onAClick picks the entry
 * type from the current tab and adds a transaction fragment over the container on the back stack.
 * onBackPressed pops that stack before leaving the activity. fragmentManager and searchInput are
 * assigned in onCreate and are needed by the click, back and menu handlers.
 */
package com.eldevio.pos.expense.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synevik.library.ColorIds;
import com.synevik.library.ExpenseLayoutIds;
import com.synevik.library.MenuIds;
import com.synevik.library.StockSyncActivity;
import com.synevik.library.ViewIds;
import androidx.fragment.app.FragmentPagerAdapter;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.expense.fragment.ExpenseCategoryListFragment;
import com.eldevio.pos.expense.fragment.ExpenseTransactionFragment;

public class AddEntryActivity extends StockSyncActivity {

    public FragmentManager fragmentManager;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public EditText searchInput;

    /**
     * Does nothing unless some view has focus and a window token to hide the keyboard from.
     */
    public final void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showTransactionFragment(String type, String category) {

        // The fragment is added rather than replaced, so the pager stays underneath. Adding it to
        // the back stack lets back remove it, and the category is passed as an empty string.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction = transaction.addToBackStack("TransactionFragment");
        transaction = transaction.add(ViewIds.fragment_container, ExpenseTransactionFragment.newInstance(type, category), "ExpenseTransactionFragment");
        transaction.commit();

    }

    public void onAClick(final View view) {
        // Tab 0 gives an expense entry and any other tab gives income.
        if (viewPager.getCurrentItem() == 0) {
            showTransactionFragment("expense", "");
        } else {
            showTransactionFragment("income", "");
        }
    }

    @Override
    public void onBackPressed() {
        // With one transaction fragment open the count is 1, so it is popped back to the tabs; at
        // 0 the default back behavior runs.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ExpenseLayoutIds.activity_add_entry);
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation arrow goes through onBackPressed so open transaction fragments are popped
        // first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fragmentManager = getSupportFragmentManager();
        searchInput = findViewById(ViewIds.search_input);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(ViewIds.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(ViewIds.tab_layout);
        // The two listeners keep the tabs and the pager in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        findViewById(ViewIds.close_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the bar, clears the query and drops the keyboard.
                findViewById(ViewIds.search_layout).setVisibility(View.GONE);
                searchInput.setText("");
                hideKeyboard();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_add_entry, menu);
        // Change the color of every button in the menu.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();

            if (drawable != null) {
                // mutate gives this item its own drawable state, so the tint does not spread to
                // other uses of the same icon resource.
                drawable.mutate();
                drawable.setColorFilter(Constant.getColor(this, ColorIds.icon_tint), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_search) {
            findViewById(ViewIds.search_layout).setVisibility(View.VISIBLE);
            // Each tap on search installs a new focus listener in place of the previous one.
            // requestFocus below then triggers it to show the keyboard.
            searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    searchInput.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getApplicationContext() != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                }
            });

            searchInput.requestFocus();
            return true;
        }
        // Other items go to default handling.
        return super.onOptionsItemSelected(item);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; the other page is held at a lower lifecycle state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is passed as text, "0" or "1", with an empty second argument.
            return ExpenseCategoryListFragment.newInstance("" + position, "");
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the expense/income choice in onAClick.
            return 2;
        }
    }
}
