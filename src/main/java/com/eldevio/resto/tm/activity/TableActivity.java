/*
 * Lists a business's tables and dine spaces and lets the user add or edit them. onCreate wires a
 * vertical table list and a horizontal dine-space list, then subscribes to both collections of the
 * selected business through Reff. The dine-space callback refills its adapter. The table callback
 * also reapplies the dine-space filter, toggles an empty-state view and keeps the stored
 * tableCount in step. Dine spaces are edited in bottom sheets. Tables open ManageTableFragment on
 * the back stack, which receives currentFilter. Both subscriptions are removed in onDestroy.
 */
package com.eldevio.resto.tm.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.synevik.library.a67;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.gm7;
import com.synevik.library.ht5;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pv;
import com.synevik.library.rp5;
import com.google.firebase.firestore.Source;
import com.synevik.library.vw5;
import com.google.firebase.firestore.ListenerRegistration;
import com.synevik.library.xu5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.storefront.DineSpace;
import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.tm.fragment.ManageTableFragment;

public class TableActivity extends pv {

    public gm7 tableAdapter;
    public FragmentManager fragmentManager;
    public RecyclerView tableRecyclerView;

    //Dine Space
    public a67 dineSpaceAdapter;
    public RecyclerView dineSpaceRecyclerView;

    /**
     * Name of the dine space last chosen through applyFilter. It starts as DEFAULT and is passed
     * to each new ManageTableFragment.
     */
    public String currentFilter = "DEFAULT";

    /**
     * Kept so each subscription can be removed before it is replaced and when the activity is
     * destroyed.
     */
    public ListenerRegistration tableListener, dineSpaceListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(xu5.a);

        fragmentManager = getSupportFragmentManager();

        Toolbar toolbar = findViewById(ht5.t0);
        setSupportActionBar(toolbar);

        // The action bar is non-null here because the toolbar was installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        findViewById(ht5.a).setOnClickListener(this::onAddClicked);

        // Tables
        tableRecyclerView = findViewById(ht5.M);
        tableAdapter = new gm7(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        tableRecyclerView.setLayoutManager(linearLayoutManager);
        tableRecyclerView.setAdapter(tableAdapter);
        // Nested scrolling is off for both lists, so neither takes part in a parent's nested
        // scroll.
        tableRecyclerView.setNestedScrollingEnabled(false);

        //Dine Space
        dineSpaceRecyclerView = findViewById(ht5.P);
        dineSpaceAdapter = new a67(this);
        LinearLayoutManager spaceLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dineSpaceRecyclerView.setLayoutManager(spaceLinearLayoutManager);
        dineSpaceRecyclerView.setAdapter(dineSpaceAdapter);
        dineSpaceRecyclerView.setNestedScrollingEnabled(false);

        //Load
        if (dineSpaceListener != null)
            dineSpaceListener.remove();
        // The guards matter only if onCreate runs again on the same instance. On a first call both
        // fields are still null.
        dineSpaceListener = Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(this)).d(this::onDineSpacesLoaded);

        if (tableListener != null)
            tableListener.remove();
        tableListener = Reff.getBusinessTable(LocalSave.getSelectedBusinessId(this)).d(this::onTablesLoaded);
    }

    @Override
    protected void onDestroy() {
        if (dineSpaceListener != null)
            dineSpaceListener.remove();
        if (tableListener != null)
            tableListener.remove();
        super.onDestroy();
    }

    // region Tables

    private void onDineSpacesLoaded(QuerySnapshot value, FirebaseFirestoreException error) {
        // The error argument is ignored. A null snapshot leaves the dine-space adapter as it was.
        // T is called with null once, before it is called once per document.
        if (value != null) {
            dineSpaceAdapter.U();
            dineSpaceAdapter.T(null);
            for (DocumentSnapshot documentSnapshot : value.getDocuments()) {
                dineSpaceAdapter.T(documentSnapshot.toObject(DineSpace.class));
            }
        }
    }

    /**
     * Unlike the dine-space callback, the filter and empty-state steps below run even when value
     * is null, so the screen still updates after a failed snapshot.
     */
    private void onTablesLoaded(QuerySnapshot value, FirebaseFirestoreException error) {
        if (value != null) {
            tableAdapter.U();
            for (DocumentSnapshot documentSnapshot : value) {
                tableAdapter.S(documentSnapshot.toObject(Table.class));
            }
            // Passes the number of table documents in the snapshot, independent of any dine-space
            // filter.
            this.loadTableCount(value.size());
        }
        if (dineSpaceAdapter.f.equalsIgnoreCase("default"))
            tableAdapter.d0();
        else {
            tableAdapter.e0();
            tableAdapter.V(dineSpaceAdapter.f);
        }
        // The view ht5.D is shown only when the adapter's k() is 0, and hidden otherwise, after
        // filtering.
        if (tableAdapter.k() == 0) {
            findViewById(ht5.D).setVisibility(View.VISIBLE);
        } else {
            findViewById(ht5.D).setVisibility(View.GONE);
        }

    }

    // endregion Tables


    private void showDeleteConfirmation(DineSpace dineSpace, View view) {
        // The DeleteSpaceListener passed to B carries the dine space, so the dialog acts on the
        // space shown in the sheet.
        new gb4.d(this)
                .H(vw5.p)
                .K(rp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h("")
                .C(vw5.u)
                .B(new DeleteSpaceListener(this, dineSpace))
                .v(vw5.f)
                .G();
    }

    /**
     * In landscape the sheet is forced fully open. On screens wider than 450dp it is capped at
     * 450dp wide and full height, rather than spanning the whole width.
     */
    public final void showAddOptionsSheet() {
        View sheetView = getLayoutInflater().inflate(xu5.h, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getResources().getConfiguration();
            // Orientation value 2 is ORIENTATION_LANDSCAPE, the same as the outer check, so only
            // the width test adds a condition here.
            if (configuration.orientation == 2 && configuration.screenWidthDp > 450) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                // The dp width is converted to pixels with the system density, and 0.5 is added so
                // the int cast rounds to the nearest pixel. For example, a density of 1.5 gives
                // 675.0 + 0.5, which becomes 675 px.
                float width = 450 * density;
                bottomSheetDialog.getWindow().setLayout((int) (width + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Each option opens its target in create mode by passing null, then dismisses the options
        // sheet.
        sheetView.findViewById(ht5.d).setOnClickListener(v -> onAddTableOptionClicked(bottomSheetDialog, v));
        sheetView.findViewById(ht5.c).setOnClickListener(v -> onAddDineSpaceOptionClicked(bottomSheetDialog, v));
    }

    private void onAddTableOptionClicked(BottomSheetDialog bottomSheetDialog, View view) {
        showManageTableFragment(null);
        bottomSheetDialog.dismiss();
    }

    private void onAddDineSpaceOptionClicked(BottomSheetDialog bottomSheetDialog, View view) {
        showDineSpaceSheet(null);
        bottomSheetDialog.dismiss();
    }

    /**
     * The fragment replaces whatever is in container ht5.t and is added to the back stack, so
     * onBackPressed pops it. commitAllowingStateLoss lets the commit go through even after state
     * is saved, at the cost of the change possibly not surviving a restore.
     */
    public void showManageTableFragment(Table table) {
        FragmentTransaction ft1 = fragmentManager.beginTransaction();
        ft1.addToBackStack("ManageTableFragment");
        ManageTableFragment manageTableFragment = ManageTableFragment.newInstance(table, currentFilter);
        ft1.replace(ht5.t, manageTableFragment, "ManageTableFragment");
        ft1.commitAllowingStateLoss();
    }

    /**
     * A null dineSpace opens the sheet for a new space. A non-null one fills the fields for
     * editing, locks the id field and shows ht5.q. The sheet uses the same landscape sizing as
     * showAddOptionsSheet.
     */
    public void showDineSpaceSheet(DineSpace dineSpace) {
        View sheetView = getLayoutInflater().inflate(xu5.f, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == 2 && configuration.screenWidthDp > 450) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                float width = 450 * density;
                bottomSheetDialog.getWindow().setLayout((int) (width + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (dineSpace != null) {
            sheetView.findViewById(ht5.q).setVisibility(View.VISIBLE);
            ((EditText) sheetView.findViewById(ht5.u)).setEnabled(false);
            ((EditText) sheetView.findViewById(ht5.u)).setText(dineSpace.getUid());
            ((EditText) sheetView.findViewById(ht5.s0)).setText(dineSpace.getTitle());
            ((AppCompatButton) sheetView.findViewById(ht5.h0)).setText(vw5.t);
            // The radio button that matches the stored restricted flag is preselected, and
            // saveDineSpace reads that same group back.
            if (dineSpace.isHasRestrictedItemsOnly()) {
                ((RadioButton) sheetView.findViewById(ht5.I)).setChecked(true);
            } else ((RadioButton) sheetView.findViewById(ht5.H)).setChecked(true);
        } else {
            ((AppCompatButton) sheetView.findViewById(ht5.h0)).setText(vw5.e);
            // Derive the id from the name, keeping only lowercase letters and digits
            ((EditText) sheetView.findViewById(ht5.s0)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // The id field is rewritten on every change to the title, so any edit made to it
                // is lost on the next keystroke. For example, "Main Hall #2" becomes "MainHall2"
                // and then "mainhall2". A title with no letters or digits leaves the id empty.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((EditText) sheetView.findViewById(ht5.u)).setText(s.toString().replaceAll("[^a-zA-Z0-9]", "").toLowerCase());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        sheetView.findViewById(ht5.q).setOnClickListener(v -> showDeleteConfirmation(dineSpace, v));
        sheetView.findViewById(ht5.l).setOnClickListener(v -> dismissSheet(bottomSheetDialog, v));
        // The lambda captures the original argument, so saveDineSpace sees null for a new space
        // and creates it there.
        sheetView.findViewById(ht5.h0).setOnClickListener(v -> saveDineSpace(sheetView, dineSpace, bottomSheetDialog, v));
    }

    public static void dismissSheet(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Saving needs a non-empty title, otherwise a warning toast is shown and the sheet stays open.
     * A new space gets its id from Reff.getTemp() before any fields are set.
     */
    private void saveDineSpace(View sheetView, DineSpace dineSpace, BottomSheetDialog bottomSheetDialog, View v) {
        if (((EditText) sheetView.findViewById(ht5.s0)).getText().length() > 0) {
            if (dineSpace == null) {
                dineSpace = new DineSpace();
                dineSpace.setId(Reff.getTemp());
            }
            dineSpace.setTitle(((EditText) sheetView.findViewById(ht5.s0)).getText().toString());
            dineSpace.setUid(((EditText) sheetView.findViewById(ht5.u)).getText().toString());

            RadioGroup inRestrictedMode = sheetView.findViewById(ht5.Q);
            // The restricted flag is true only when the checked button is ht5.I, the same button
            // preselected in edit mode for a restricted space.
            boolean selected = ((RadioButton) inRestrictedMode.findViewById(inRestrictedMode.getCheckedRadioButtonId())).getId() == ht5.I;
            dineSpace.setHasRestrictedItemsOnly(selected);
            // The input label is set to the same fixed text on every save, replacing any value the
            // object held.
            dineSpace.setInputLabel("Enter Table Number");

            // The object is passed with SetOptions.merge(), the Firestore option that keeps
            // document fields the object does not set.
            Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(this)).S(dineSpace.getId()).x(dineSpace, SetOptions.merge());

            bottomSheetDialog.dismiss();
        } else {
            Constant.toastWarning(this, getString(vw5.s));
        }
    }

    /**
     * A ManageTableFragment on the back stack is popped first, and the keyboard is hidden because
     * the fragment's input fields may still hold focus. Only with an empty back stack does the
     * default behaviour run. Both navigateBack and the toolbar arrow come through here.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    public void navigateBack() {
        onBackPressed();
    }

    public void hideKeyboard() {
        // Both the focused view and its window token must exist before the keyboard can be hidden.
        // Without focus, nothing is done.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads the business document with Source.CACHE, so if it is not cached the task fails and
     * nothing is written. When tableCount is missing, z is called with the new count; both
     * branches pass the same number. When it is present it is compared with the new count, so a
     * stored 5 and a value of 7 call z with 7, while a stored 7 calls nothing.
     */
    public final void loadTableCount(int value) {
        Reff.business.S(LocalSave.getSelectedBusinessId(this)).m(Source.CACHE).addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot != null) {
                Object tableCount = documentSnapshot.get("tableCount");
                if (tableCount == null) {
                    if (value == 0) {
                        Reff.business.S(LocalSave.getSelectedBusinessId(this)).z("tableCount", 0);
                    } else {
                        Reff.business.S(LocalSave.getSelectedBusinessId(this)).z("tableCount", value);
                    }
                } else {
                    // Firestore returns whole numbers as Long, hence the cast before comparing
                    // with the int value.
                    long currentCount = (Long) tableCount;
                    if (currentCount != value) {
                        Reff.business.S(LocalSave.getSelectedBusinessId(this)).z("tableCount", value);
                    }
                }
            }
        });
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void onAddClicked(View view) {
        showAddOptionsSheet();
    }

    /**
     * V narrows the table list to the given dine-space id. The name is kept so a table fragment
     * opened afterwards starts with it.
     */
    public void applyFilter(String dineSpaceId, String dineSpaceName) {
        tableAdapter.V(dineSpaceId);
        currentFilter = dineSpaceName;
    }

}
