/*
 * Drives the inventory screen, which has four tabs (items, category reorder, modifiers,
 * ingredients) in a ViewPager kept in step with a TabLayout. A search mode hides the pager and
 * shows a RecyclerView whose om3 adapter is filtered on each keystroke. Bottom sheets offer add
 * and bulk-edit actions, each gated by StaffHelper checks before an activity or fragment is
 * opened. The instance registers itself in StateValue.inventoryMainActivityListener in onCreate
 * and clears it in onDestroy, so outside code can call m and w to refresh the lists. An
 * EasyPermissions grant leads to GetPhoneContacts.callNow.
 */
package com.eldevio.com.inventory.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.synevik.library.aq5;
import com.synevik.library.cw5;
import com.synevik.library.dn3;
import com.synevik.library.fi3;
import com.synevik.library.fu5;
import com.synevik.library.lv5;
import androidx.fragment.app.FragmentPagerAdapter;
import com.synevik.library.om3;
import com.synevik.library.pv;
import com.synevik.library.qs5;
import com.synevik.library.vj4;
import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;
import com.eldevio.com.inventory.fragment.AddModifierFragment;
import com.eldevio.com.inventory.fragment.IngredientsFragment;
import com.eldevio.com.inventory.fragment.ItemsListFragment;
import com.eldevio.com.inventory.fragment.ModifierFragment;
import com.eldevio.com.inventory.fragment.ReorderCategoryFragment;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.GetPhoneContacts;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.singleton.SpotLight;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InventoryMainActivity extends pv
        implements EasyPermissions.PermissionCallbacks, fi3 {

    /**
     * Set by the pager adapter when it builds page 1, and read or replaced through the static
     * accessors below.
     */
    public ReorderCategoryFragment reorderCategoryFragment;
    /**
     * Same manager as getSupportFragmentManager(). Its back stack holds AddModifierFragment, and
     * onBackPressed pops it.
     */
    public FragmentManager fragmentManager2;
    public RelativeLayout searchLayout;
    public ViewPager viewPager;
    public InventoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public RecyclerView itemsRecyclerView;
    /**
     * Created in onCreate only when the item-view check lets setup continue, so it can be null. m
     * checks for that.
     */
    public om3 itemsAdapter;
    /**
     * Supplied from outside through setItemsListener and may stay null. m, w and exitSearchMode
     * check for null before forwarding.
     */
    public dn3 itemsListener;
    /**
     * Set through setModifierController. onPageSelected calls q0 on it when tab 2 is selected
     * without a null check, so it must be set before the user reaches that tab.
     */
    public vj4 modifierController;
    public String searchQuery = "";
    public MenuItem searchMenuItem;
    public String pendingTitle = "";
    /**
     * true between enterSearchMode and exitSearchMode.
     */
    public boolean searchMode = false;
    /**
     * Only read here, by exitSearchMode, to choose the page to return to. This class never writes
     * it, so it stays 0 unless changed from outside.
     */
    public int currentTab = 0;

    /**
     * Static accessor used by the anonymous listeners. It returns null until onCreateOptionsMenu
     * has run.
     */
    public static MenuItem getSearchMenuItem(InventoryMainActivity inventoryMainActivity) {
        return inventoryMainActivity.searchMenuItem;
    }

    public static om3 getItemsAdapter(InventoryMainActivity inventoryMainActivity) {
        return inventoryMainActivity.itemsAdapter;
    }

    public static ReorderCategoryFragment getReorderCategoryFragment(InventoryMainActivity inventoryMainActivity) {
        return inventoryMainActivity.reorderCategoryFragment;
    }

    /**
     * Stores the fragment and returns that same fragment, so the call can be used inline as an
     * expression.
     */
    public static ReorderCategoryFragment setReorderCategoryFragment(InventoryMainActivity inventoryMainActivity, ReorderCategoryFragment reorderCategoryFragment) {
        inventoryMainActivity.reorderCategoryFragment = reorderCategoryFragment;
        return reorderCategoryFragment;
    }

    /**
     * Sends the toolbar's up arrow through onBackPressed, so it pops a fragment from the back
     * stack before it closes the screen.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points to this instance. This prevents a
        // newer instance that already registered in its own onCreate from being unregistered when
        // an older one is destroyed.
        if (StateValue.inventoryMainActivityListener == this) {
            StateValue.inventoryMainActivityListener = null;
        }
        super.onDestroy();
    }

    private void onSearchCancel(View view) {
        exitSearchMode();
        searchLayout.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Forwards to itemsListener, then reloads the search adapter from StateValue.allItemsList. If
     * the search bar is visible and its text is not empty, it runs X again with that text after V,
     * so an open search still applies to the new list.
     */
    @Override
    public void m() {
        if (itemsListener != null) {
            itemsListener.m();
        }
        if (itemsAdapter != null) {
            itemsAdapter.V(StateValue.allItemsList);
            if (searchLayout.getVisibility() == View.VISIBLE && ((EditText) findViewById(qs5.n3)).getText().length() > 0) {
                itemsAdapter.X(((EditText) findViewById(qs5.n3)).getText().toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An added fragment such as AddModifierFragment is removed first. The activity finishes
        // only when the back stack is empty.
        if (fragmentManager2.getBackStackEntryCount() > 0) {
            fragmentManager2.popBackStack();
        } else {
            super.onBackPressed();
            finish();
        }
        // When the screen was opened with the "add" extra, it always finishes, even when the step
        // above only popped a fragment.
        if (getIntent().getBooleanExtra("add", false)) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(fu5.e);
        // Registered before the permission check, so onDestroy clears it on both branches.
        StateValue.inventoryMainActivityListener = this;
        // When checkItemView returns true the activity finishes and skips the pager, toolbar and
        // list setup. The listeners attached after this block are still set up.
        if (StaffHelper.checkItemView(this, true)) {
            finish();
        } else {
            Toolbar toolbar = (Toolbar) findViewById(qs5.d5);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
            LocalSave.saveFromItemsList(getApplicationContext(), true);
            itemsRecyclerView = findViewById(qs5.W2);
            fragmentManager2 = getSupportFragmentManager();
            searchLayout = findViewById(qs5.p3);
            pagerAdapter = new InventoryPagerAdapter(getSupportFragmentManager());
            viewPager = findViewById(qs5.i0);
            // With four pages, a limit of 3 keeps every page alive once it is built. getItem then
            // normally runs once per position, and reorderCategoryFragment stays set.
            viewPager.setOffscreenPageLimit(3);
            tabLayout = findViewById(qs5.w4);
            tabLayout.addTab(tabLayout.newTab().setText(cw5.V));
            // Removes asterisks from the label and trims it. For example, "Name *" becomes "Name".
            tabLayout.addTab(tabLayout.newTab().setText(getString(cw5.W).replace("*", "").trim()));
            tabLayout.addTab(tabLayout.newTab().setText(cw5.f0));
            tabLayout.addTab(tabLayout.newTab().setText(cw5.w0));
            // These two listeners link the tabs and the pager both ways. A swipe moves the tab
            // indicator, and a tab tap changes the page.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int i) {
                }

                private void hideFab() {
                    findViewById(qs5.f5).setVisibility(View.GONE);
                    getSearchMenuItem(InventoryMainActivity.this).setVisible(false);
                }

                // Page 2 asks the modifier controller to run q0. Page 0 shows the add button
                // (qs5.f5) and the search menu item 200 ms later, and every other page hides them
                // after the same delay.
                public void onPageSelected(int i) {
                    tabLayout.getTabAt(i);
                    if (i == 2) {
                        modifierController.q0();
                    }
                    if (i == 0) {
                        new Handler().postDelayed(this::showFab, 200);
                    } else {
                        new Handler().postDelayed(this::hideFab, 200);
                    }
                }

                public void onPageScrolled(int i, float f, int i2) {
                }

                private void showFab() {
                    findViewById(qs5.f5).setVisibility(View.VISIBLE);
                    getSearchMenuItem(InventoryMainActivity.this).setVisible(true);
                }
            });
            // The adapter is attached after the listeners are registered.
            viewPager.setAdapter(pagerAdapter);
            // The "add" extra opens the item editor straight away. If there is no "id" extra,
            // openItemEditor gets null, which means a new item.
            if (getIntent().getBooleanExtra("add", false)) {
                if (getIntent().getStringExtra("id") == null) {
                    openItemEditor(null);
                } else {
                    openItemEditor(getIntent().getStringExtra("id"));
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            itemsRecyclerView.setLayoutManager(linearLayoutManager);
            itemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The search list is built on the shared StateValue.allItemsList, the same list that m
            // passes to V later.
            itemsAdapter = new om3(this, StateValue.allItemsList, false);
            itemsRecyclerView.setAdapter(itemsAdapter);
        }
        // The cancel button leaves search mode, hides the search bar and closes the keyboard.
        findViewById(qs5.V).setOnClickListener(view -> onSearchCancel(view));
        ((EditText) findViewById(qs5.n3)).addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Every change passes the full current text to X, including the empty string when
                // enterSearchMode or exitSearchMode clears the field.
                getItemsAdapter(InventoryMainActivity.this).X(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        findViewById(qs5.c).setOnClickListener(view -> showAddMenu(view));
        // The "spotlight" extra starts a guided highlight on the qs5.b view. onAddItemClick also
        // passes it on to the editor.
        if (getIntent().getBooleanExtra("spotlight", false)) {
            SpotLight.AddItem_NOItem(this, findViewById(qs5.b), "addItem", null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps a reference to the search item so onPageSelected can show or hide it.
        getMenuInflater().inflate(lv5.a, menu);
        searchMenuItem = menu.findItem(qs5.a);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives the icon its own state, so the tint does not change other users
                // of the same drawable.
                drawable.mutate();
                drawable.setColorFilter(Constant.getColor(this, aq5.a), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The search item shows the search bar and switches into search mode. The event still goes
        // to super.
        if (menuItem.getItemId() == qs5.a) {
            searchLayout.setVisibility(View.VISIBLE);
            enterSearchMode();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // callNow runs through onPermissionsGranted when EasyPermissions reports a grant. Any
        // exception from the EasyPermissions dispatch is discarded.
        try {
            EasyPermissions.onRequestPermissionsResult(i, permissions, grantResults, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
    }

    /**
     * Any grant, whatever its request code, leads to GetPhoneContacts.callNow.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        GetPhoneContacts.callNow(getApplicationContext());
    }

    public void setItemsListener(dn3 listener) {
        itemsListener = listener;
    }

    /**
     * A null id means a new category and needs checkCanAddItems to return false. A non-null id
     * means an edit and needs checkCanEditItems to return false. For example,
     * openAddCategory("c1") opens AddCategoryActivity with id "c1" only when the edit check
     * returns false.
     */
    public void openAddCategory(String str) {
        if ((!StaffHelper.checkCanAddItems(this, true) && str == null) || (!StaffHelper.checkCanEditItems(this, true) && str != null)) {
            Intent intent = new Intent(this, AddCategoryActivity.class);
            if (str != null) {
                intent.putExtra("id", str);
            }
            startActivity(intent);
        }
    }

    /**
     * Uses the same add and edit gate as openAddCategory. It adds AddModifierFragment into
     * container qs5.h1 on the back stack, so onBackPressed removes it.
     */
    public void openAddModifier(String str) {
        if ((!StaffHelper.checkCanAddItems(this, true) && str == null) || (!StaffHelper.checkCanEditItems(this, true) && str != null)) {
            FragmentTransaction transaction = fragmentManager2.beginTransaction();
            transaction.addToBackStack("AddModifierFragment");
            transaction.add(qs5.h1, AddModifierFragment.newInstance(str, ""), "AddModifierFragment");
            transaction.commit();
        }
    }

    /**
     * The id can be null, which means a new item. Request code 200 is used, but onActivityResult
     * only passes results to super.
     */
    public void openItemEditor(String str) {
        if (!StaffHelper.checkCanAddItems(this, true)) {
            Intent intent = new Intent(this, ItemEditorActivity.class);
            intent.putExtra("id", str);
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Builds a new sheet on every call. It has five actions, and each one dismisses the dialog
     * after it runs.
     */
    private void showAddMenu(View view) {
        View sheetView = getLayoutInflater().inflate(fu5.u, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetView);
        dialog.show();
        // In landscape, open the sheet expanded and cap its width at 450dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            FrameLayout frameLayout = dialog.findViewById(qs5.w0);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > 450) {
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    float dpWidth = 450;
                    // Converts 450dp to pixels and rounds to nearest. At density 2.0 this gives
                    // 450*2+0.5 = 900.5, which becomes 900 px. At density 2.625 it gives 1181.75,
                    // which becomes 1181 px.
                    int widthInPixels = (int) (dpWidth * density + 0.5f);
                    dialog.getWindow().setLayout(widthInPixels, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }
        }
        sheetView.findViewById(qs5.i).setOnClickListener(view2 -> onAddItemClick(dialog, view2));
        sheetView.findViewById(qs5.g).setOnClickListener(view2 -> onAddCategoryClick(dialog, view2));
        sheetView.findViewById(qs5.k).setOnClickListener(view2 -> onAddModifierClick(dialog, view2));
        sheetView.findViewById(qs5.H).setOnClickListener(view2 -> onBulkEditMenuClick(dialog, view2));
        sheetView.findViewById(qs5.j).setOnClickListener(view2 -> onAddIngredientClick(dialog, view2));
    }

    private void onAddItemClick(BottomSheetDialog dialog, View view) {
        // The editor opens only when Subscribe.checkItemLimit accepts the current item count and
        // checkCanAddItems returns false. Otherwise the sheet stays open.
        if (Subscribe.checkItemLimit(StateValue.allItemsList.size(), this, true) && !StaffHelper.checkCanAddItems(this, true)) {
            Constant.addEventMultiple("addNewItem", "screen", "InventoryMainActivity", "view", "add", null, null);
            Intent intent = new Intent(this, ItemEditorActivity.class);
            intent.putExtra("spotlight", getIntent().getBooleanExtra("spotlight", false));
            startActivity(intent);
            dialog.dismiss();
        }
    }

    private void onBulkEditMenuClick(BottomSheetDialog dialog, View view) {
        showBulkEditMenu();
        dialog.dismiss();
    }

    private void onAddCategoryClick(BottomSheetDialog dialog, View view) {
        Constant.addEventMultiple("addNewCategory", "screen", "InventoryMainActivity", "view", "add_category", null, null);
        openAddCategory(null);
        dialog.dismiss();
    }

    private void onAddModifierClick(BottomSheetDialog dialog, View view) {
        openAddModifier(null);
        dialog.dismiss();
    }

    private void onAddIngredientClick(BottomSheetDialog dialog, View view) {
        EditItemIngredientDialog.newInstance(null, getSupportFragmentManager(), null);
        dialog.dismiss();
    }

    /**
     * Uses the same sheet setup as showAddMenu. Of its four actions, only price opens
     * BulkEditActivity. Tax, discount and category each show the cw5.J warning.
     */
    public final void showBulkEditMenu() {
        View sheetView = getLayoutInflater().inflate(fu5.m, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetView);
        dialog.show();
        // In landscape, open the sheet expanded and cap its width at 450dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            FrameLayout frameLayout = dialog.findViewById(qs5.w0);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > 450) {
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    float dpWidth = 450;
                    int widthInPixels = (int) (dpWidth * density + 0.5f);
                    dialog.getWindow().setLayout(widthInPixels, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }
        }
        sheetView.findViewById(qs5.r2).setOnClickListener(view2 -> onBulkPriceClick(dialog, view2));
        sheetView.findViewById(qs5.j0).setOnClickListener(view2 -> onBulkTaxClick(dialog, view2));
        sheetView.findViewById(qs5.s5).setOnClickListener(view2 -> onBulkDiscountClick(dialog, view2));
        sheetView.findViewById(qs5.c4).setOnClickListener(view2 -> onBulkCategoryClick(dialog, view2));
    }

    private void onBulkPriceClick(BottomSheetDialog dialog, View view) {
        openBulkEdit("price");
        dialog.dismiss();
    }

    private void onBulkTaxClick(BottomSheetDialog dialog, View view) {
        Constant.toastWarning(this, getString(cw5.J));
        dialog.dismiss();
    }

    private void onBulkDiscountClick(BottomSheetDialog dialog, View view) {
        Constant.toastWarning(this, getString(cw5.J));
        dialog.dismiss();
    }

    private void onBulkCategoryClick(BottomSheetDialog dialog, View view) {
        Constant.toastWarning(this, getString(cw5.J));
        dialog.dismiss();
    }

    /**
     * Passes the field to edit as the "type" extra, for example "price". It opens only when
     * checkCanEditItems returns false.
     */
    public final void openBulkEdit(String str) {
        if (!StaffHelper.checkCanEditItems(this, true)) {
            Intent intent = new Intent(this, BulkEditActivity.class);
            intent.putExtra("type", str);
            startActivity(intent);
        }
    }

    /**
     * Undoes enterSearchMode: the pager, tabs and buttons come back and the search list is hidden.
     * Clearing the text calls X("") through the TextWatcher before the list is hidden.
     */
    public void exitSearchMode() {
        searchMode = false;
        tabLayout.setVisibility(View.VISIBLE);
        findViewById(qs5.c).setVisibility(View.VISIBLE);
        findViewById(qs5.f5).setVisibility(View.VISIBLE);
        ((EditText) findViewById(qs5.n3)).setText("");
        if (itemsListener != null) {
            itemsListener.r0(false);
        }
        viewPager.setCurrentItem(currentTab, true);
        findViewById(qs5.i0).setVisibility(View.VISIBLE);
        itemsRecyclerView.setVisibility(View.GONE);
        hideKeyboard();
    }

    public final void hideKeyboard() {
        // Does nothing when no view has focus or the focused view has no window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Moves the pager to page 0 first, then swaps it for the search list. Clearing the text calls
     * X(""). The focus request and showSoftInput open the keyboard on the search field. It always
     * returns true.
     */
    public boolean enterSearchMode() {
        searchMode = true;
        findViewById(qs5.c).setVisibility(View.GONE);
        findViewById(qs5.f5).setVisibility(View.GONE);
        ((EditText) findViewById(qs5.n3)).setText("");
        tabLayout.setVisibility(View.GONE);
        viewPager.setCurrentItem(0, true);
        findViewById(qs5.i0).setVisibility(View.GONE);
        itemsRecyclerView.setVisibility(View.VISIBLE);
        findViewById(qs5.n3).requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(findViewById(qs5.n3), InputMethodManager.SHOW_IMPLICIT);
        return true;
    }

    /**
     * Forwards to itemsListener when one has been set, and does nothing otherwise.
     */
    @Override
    public void w() {
        if (itemsListener != null) {
            itemsListener.w();
        }
    }

    public void setModifierController(vj4 controller) {
        modifierController = controller;
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. The other pages stay
     * created but not resumed.
     */
    public class InventoryPagerAdapter extends FragmentPagerAdapter {
        public InventoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return ItemsListFragment.newInstance(i, "");
            } else if (i == 1) {
                // Keeps the built fragment so the activity's static accessors can reach it.
                reorderCategoryFragment = ReorderCategoryFragment.newInstance("", "");
                return reorderCategoryFragment;
            } else if (i == 2) {
                return ModifierFragment.newInstance("", "");
            } else if (i == 3) {
                return IngredientsFragment.newInstance();
            } else {
                // Positions outside 0..3 throw. getCount returns 4, which matches the four tabs
                // added in onCreate.
                throw new RuntimeException("Invalid fragment position");
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
