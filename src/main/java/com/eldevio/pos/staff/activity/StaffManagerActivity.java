/*
 * Screen listing the selected business's staff accounts, kept live by one snapshot listener opened
 * in onCreate and removed in onDestroy. Each snapshot rebuilds staffAccounts in place and records
 * the helpdesk account's id in demoStaffId instead of listing it. It also toggles the empty view
 * and the limit banner, and sends a staff count to the business reference. The add button opens
 * AddStaffFragment on the back stack and hides itself until onBackPressed pops the fragment. An
 * options sheet adds the helpdesk account through addSupportAccount or acts on demoStaffId.
 */
package com.eldevio.pos.staff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.ft5;
import com.synevik.library.gb4;
import com.synevik.library.j77;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.kc2;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pv;
import com.synevik.library.r87;
import com.synevik.library.tw5;
import com.synevik.library.vu5;
import com.google.firebase.firestore.ListenerRegistration;
import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.model.StaffAccount;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.staff.fragment.AddStaffFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffManagerActivity extends pv {

    public String filterText = "";
    /**
     * The same instance is passed to j77's constructor in onCreate and rebuilt in place by
     * handleStaffSnapshot. Its size, which leaves out the helpdesk account, feeds the add button's
     * staff-limit check.
     */
    public List<StaffAccount> staffAccounts = new ArrayList<>();
    public j77 staffAdapter;
    public FragmentManager fragmentManager11;
    /**
     * Id of the snapshot document whose email matches the helpdesk address. It stays null until
     * such a document arrives, and the options sheet's a0 button sets it back to null.
     */
    public String demoStaffId = null;
    public gb4 dialog;
    public RecyclerView staffList;
    /**
     * Holds the single live registration: listenStaffChanges removes any earlier one first, and
     * onDestroy removes and clears it.
     */
    public ListenerRegistration staffListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(vu5.a);
        // When checkStaff returns true, the activity finishes before any view or listener is set
        // up, so staffListener is still null when onDestroy runs.
        if (StaffHelper.checkStaff(this, true)) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(ft5.h0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fragmentManager11 = getSupportFragmentManager();

        findViewById(ft5.K).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the number of listed accounts, so a helpdesk account does not count
                // toward the limit here.
                if (Subscribe.checkStaffLimit(staffAccounts.size(),
                        StaffManagerActivity.this, true)) {
                    showAddStaffFragment(null);
                }
            }
        });
        staffList = findViewById(ft5.Z);
        staffAdapter = new j77(StaffManagerActivity.this, staffAccounts);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        staffList.setLayoutManager(llm);
        staffList.setAdapter(staffAdapter);
        dialog = new gb4.d(this)
                .L("lato_bold.ttf",
                        "lato_regular.ttf")
                .E(true, 0)
                .d();
        // Started only after staffAdapter is assigned, because each snapshot ends by calling
        // staffAdapter.u().
        listenStaffChanges();

        // The options button is hidden only for white-label apps; its click listener is attached
        // either way.
        if (Common.isWhiteLabel(this)) {
            findViewById(ft5.f0).setVisibility(View.GONE);
        } else {
            findViewById(ft5.f0).setVisibility(View.VISIBLE);
        }
        findViewById(ft5.f0).setOnClickListener(view -> {
            showStaffOptionsSheet();
        });

        loadMascot();
        // For Ejmaly apps the sync-state link gets no listener, and e0 is hidden instead.
        if (!Common.isEjmaly(this)) {
            findViewById(ft5.E).setOnClickListener(view -> {
                startActivity(new Intent(this, StaffSyncStateActivity.class));
            });
        } else {
            findViewById(ft5.e0).
                    setVisibility(View.GONE);
        }
    }

    public final void showStaffOptionsSheet() {
        View view = getLayoutInflater().inflate(vu5.b, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // In landscape the sheet is forced to STATE_EXPANDED. When the screen is also wider than
        // 450 dp, its window width is capped as well.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = this.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                //if the orientation is landscape limit its width to 450
                float density = Resources.getSystem().getDisplayMetrics().density;
                // Converts 450 dp to pixels with rounding, using the system density. For example,
                // density 2.0 gives 450 * 2.0 + 0.5 = 900.5, which truncates to 900 px. The height
                // argument -1 is MATCH_PARENT.
                int pWidth = (int) (450 * density + 0.5f);
                bottomSheetDialog.getWindow().setLayout(pWidth, -1);
            }
        }

        // The a0 option is offered only while a helpdesk document id is known.
        if (demoStaffId != null) {
            bottomSheetDialog.findViewById(ft5.a0).setVisibility(View.VISIBLE);
        } else {
            bottomSheetDialog.findViewById(ft5.a0).setVisibility(View.GONE);
        }

        bottomSheetDialog.findViewById(ft5.a0).setOnClickListener(v -> {
            // demoStaffId is cleared and the success toast shown after the call; the id is passed
            // only when it is non-null.
            if (demoStaffId != null) {
                Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(this))
                        .S(demoStaffId).j();
            }
            demoStaffId = null;
            Constant.toastSucess(this, getString(tw5.G));
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.findViewById(ft5.G).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.findViewById(ft5.i0).setOnClickListener(v -> {
            addSupportAccount();

            bottomSheetDialog.dismiss();
        });
    }

    // Adds the support staff account with every permission granted
    public final void addSupportAccount() {
        StaffAccount staffAccount = new StaffAccount();
        // The id comes from R().o() on the business staff reference and is reused below as the
        // document key for the write.
        staffAccount.setId(Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(this)).R().o());
        staffAccount.setName("Helpdesk Team");
        staffAccount.setBy(Reff.getUserId(this));
        staffAccount.setBid(LocalSave.getSelectedBusinessId(this));
        staffAccount.setEmail("helpdesk@mail.example");
        staffAccount.setItem(true);
        staffAccount.setCustomer(true);
        staffAccount.setDiscount(true);
        staffAccount.setReport(true);
        staffAccount.setInvoice(true);
        staffAccount.setExpense(true);
        staffAccount.setInvoiceCreate(true);
        staffAccount.setInvoiceEdit(true);
        staffAccount.setInvoiceReturn(true);
        staffAccount.setSaleChargers(true);
        staffAccount.setSaleTax(true);
        staffAccount.setSaleCredit(true);
        staffAccount.setGift(true);
        staffAccount.setFree(true);
        staffAccount.setItemView(true);
        staffAccount.setItemCreate(true);
        staffAccount.setItemEdit(true);
        staffAccount.setCustomerView(true);
        staffAccount.setCustomerCreate(true);
        staffAccount.setCustomerEdit(true);
        staffAccount.setExpenseAdd(true);
        staffAccount.setStaff(true);
        staffAccount.setInvoiceView(true);
        staffAccount.setBusiness(true);
        staffAccount.setbSettings(true);
        staffAccount.setSfSettings(true);
        staffAccount.setSfItemsPublish(true);
        staffAccount.setSfOrders(true);
        staffAccount.setSfManageBanners(true);
        staffAccount.setType("partner");
        // Written with SetOptions.merge, so other fields already on a document with this id are
        // kept. handleStaffSnapshot later recognises this account by its email and keeps it out of
        // the list.
        Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(this))
                .S(staffAccount.getId()).x(staffAccount, SetOptions.merge());
        Constant.toastSucess(this, getString(tw5.G));
    }

    private void onLimitBannerClick(View v) {

        // Does nothing under a hard limit. Otherwise, white-label apps other than Ejmaly open help
        // chat tagged with this screen, and all others call n0 on the shared home listener when
        // one is registered.
        if (!Subscribe.getHardLimit(this)) {
            if (Common.isWhiteLabel(this) &&
                    !Common.isEjmaly(this)) {
                Common.openHelpChat(this, "screen", "StaffBlockActivity");
            } else {
                r87 stateHomeBaseListener = StateValue.stateHomeBaseListener;
                if (stateHomeBaseListener != null)
                    stateHomeBaseListener.n0();
            }
        }
    }

    private void handleStaffSnapshot(QuerySnapshot snaps, FirebaseFirestoreException e) {
        // A null snapshot leaves the list, the banner and demoStaffId as they were.
        if (snaps != null) {
            staffAccounts.clear();
            if (snaps.size() > 0) {
                for (DocumentSnapshot snap : snaps) {
                    CrashlyticsReff.logMessage("StaffAccount",
                            snap.getReference().q(), snap.getId());
                    // The match ignores case. When several documents match, the last one's id is
                    // kept in demoStaffId and none of them is listed. demoStaffId is only ever set
                    // here, never cleared.
                    if (snap.toObject(StaffAccount.class).getEmail() != null &&
                            snap.toObject(StaffAccount.class)
                                    .getEmail().equalsIgnoreCase("helpdesk@mail.example")) {
                        demoStaffId = snap.getId();

                    } else {
                        staffAccounts.add(snap.toObject(StaffAccount.class));
                    }
                }
            }


            // Gets the raw document count, helpdesk account included. For example, four documents
            // with one helpdesk account leave three in staffAccounts, while this check gets 4.
            updateStaffLimitBanner(snaps.size());
            if (staffAccounts.size() == 0) {
                //set empty layout from here
                findViewById(ft5.Q).setVisibility(View.VISIBLE);
            } else {
                findViewById(ft5.Q).setVisibility(View.GONE);

            }
            // Runs after the list is rebuilt; the value sent under staffCount is read from the
            // adapter after this call.
            staffAdapter.u();
            Reff.business.S(LocalSave
                    .getSelectedBusinessId(getApplicationContext()))
                    .z("staffCount", staffAdapter.e.size());
        }
    }

    public void showAddStaffFragment(String id) {
        // Hidden while the form is open; onBackPressed shows it again when it pops the entry.
        findViewById(ft5.K).setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = fragmentManager11.beginTransaction();
        // Named back-stack entry so that back navigation removes the fragment. id is null for a
        // new account, as when called from the add button.
        fragmentTransaction.addToBackStack("AddStaffFragment");
        fragmentTransaction.add(ft5.H,
                AddStaffFragment.newInstance(id, ""), "AddStaffFragment");
        fragmentTransaction.commit();
    }


    public void updateStaffLimitBanner(int staffCount) {
        // Called with false, unlike the add button's true. When the check returns false, the
        // banner shows the tw5.H text and routes taps to onLimitBannerClick.
        if (!Subscribe.checkStaffLimit(staffCount, this, false)) {
            findViewById(ft5.Y).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ft5.O)).setText(tw5.H);
            findViewById(ft5.Y).setOnClickListener(this::onLimitBannerClick);
        } else {
            findViewById(ft5.Y).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing the registration stops snapshot callbacks from reaching a destroyed activity's
        // views and adapter.
        if (staffListener != null) {
            staffListener.remove();
            staffListener = null;
        }
        super.onDestroy();
    }

    public final void listenStaffChanges() {
        // Removing the old registration first keeps a repeated call from leaving two listeners
        // rebuilding the same list.
        if (staffListener != null) {
            staffListener.remove();
        }
        staffListener = Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(this)).d((snaps, e) -> {
            handleStaffSnapshot(snaps, e);
        });
    }


    public void hideKeyboard() {
        // Needs a focused view with a window token. HIDE_NOT_ALWAYS leaves the keyboard up if it
        // was shown with SHOW_FORCED.
        if (getCurrentFocus() != null && getCurrentFocus()
                .getWindowToken() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void loadMascot() {
        Constant.loadImage(this, Constant.MASCOT_SAD, (ImageView) findViewById(ft5.N));
    }


    public void sendStaffInvite(StaffAccount staffAccount, Context context) {
        Map data = new HashMap<>();
        // Name and email are added only when non-empty. bname falls back to an empty string, and
        // appId is always set. The toast appends the email entry before kc2.a receives the map.
        if (staffAccount.getName() != null && !staffAccount.getName().isEmpty())
            data.put("name", staffAccount.getName());
        if (staffAccount.getEmail() != null && !staffAccount.getEmail().isEmpty())
            data.put("email", staffAccount.getEmail());
        if (StateValue.businessValue.getName() != null)
            data.put("bname", StateValue.businessValue.getName());
        else
            data.put("bname", "");
        if (getString(tw5.s) != null)
            data.put("wlId", getString(tw5.s));
        data.put("appId", Common.getAppId(context));
        Toast.makeText(this, getString(tw5.F) + data.get("email").toString(), Toast.LENGTH_LONG).show();
        kc2.a(data, this);
    }

    @Override
    public void onBackPressed() {
        // Pops one entry, restores the add button hidden by showAddStaffFragment and hides the
        // keyboard. With an empty stack, the superclass back handling runs.
        if (fragmentManager11.getBackStackEntryCount() > 0) {
            fragmentManager11.popBackStack();
            findViewById(ft5.K).setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            super.onBackPressed();
        }

    }
}
