/*
 * Runs the business settings screen: it shows summaries of the stored charge settings, payment
 * methods and receipt prefix, and opens SettingsFragment or PaymentSettingsFragment into one
 * container on a back stack. Summaries come from the shared StateValue.businessValue, which
 * onResume reads again each time the screen returns. If that value is null, onResume closes the
 * screen. Edits go to Firestore through Reff, and some are also written to LocalSave. A "type"
 * intent extra can open one fragment directly, and then leaving that fragment closes the whole
 * screen. Bulk deletion of customers and expenses is driven by Firestore queries whose success
 * callbacks chain the follow-up work.
 */
package com.eldevio.pos.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.synevik.library.cp5;
import com.synevik.library.dw5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.gu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pv;
import com.synevik.library.ri1;
import com.synevik.library.rs5;
import com.synevik.library.sq5;
import com.google.firebase.firestore.Source;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
import com.eldevio.pos.business.fragment.SettingsFragment;
import com.eldevio.pos.common.activity.HelpActivity;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen's state is the fragment manager and customerIds, the queue of customer ids that
 * processCustomerDeletion works through.
 */
public class SettingsActivity extends pv {
    /**
     * Set in onCreate; showPaymentSettings, showSettingsFragment and onBackPressed all depend on
     * it, so none of them may run before onCreate.
     */
    public FragmentManager fragmentManager3;
    /**
     * Filled by deleteAllCustomers (and by batchDeleteByIds when type is "customer") and drained
     * one id at a time by processCustomerDeletion.
     */
    public List<String> customerIds = new ArrayList<>();
    public List<String> pendingIds = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();

    /**
     * Works through customerIds one id at a time. It always handles the head of the list, fetches
     * that customer's documents under "t", and calls j() on each child reference. It then removes
     * the id and calls itself again from inside the success callback. So the steps run one after
     * another, not in parallel, and the dialog is dismissed only once the list is empty. For
     * example, the ids [a, b] take two queries, and the dismiss happens on the third call.
     */
    public final void processCustomerDeletion(
            final gb4 dialog) {
        if (customerIds.size() == 0) {
            dialog.dismiss();
        } else {
            // The id is captured before the async call so that the same value is removed later,
            // even if the list changes in between.
            final String customerId = customerIds.get(0);
            Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(getApplicationContext()))
                    .S(customerIds.get(0)).i("t").l()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(final QuerySnapshot queryDocumentSnapshots) {
                            // A null or empty result skips the child loop but still falls through
                            // to the removal, so the chain keeps moving.
                            if (queryDocumentSnapshots != null && queryDocumentSnapshots.size() > 0) {
                                for (final DocumentSnapshot document : queryDocumentSnapshots) {
                                    Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                            .S(customerIds.get(0)).i("t")
                                            .S(document.getId()).j();
                                }
                            }
                            // remove(Object) drops only the first matching entry, so a duplicated
                            // id would be processed once for each time it appears.
                            customerIds.remove(customerId);
                            processCustomerDeletion(dialog);
                        }
                    });
        }

    }

    /**
     * Only informs the user: the callback passed to B is empty, so confirming takes no action
     * here.
     */
    public final void showCustomerDeleteNotice() {
        new gb4.d(this)
                .H(dw5.a)
                .n(sq5.a)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h(getString(dw5.Y0))
                .C(dw5.b1)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog,
                                   ri1 which) {
                    }
                })
                .v(dw5.S)
                .G();
    }

    /**
     * Same informational dialog as the customer notice, with the category message dw5.Z0 and an
     * empty confirm callback.
     */
    public final void showCategoryDeleteNotice() {
        new gb4.d(this)
                .H(dw5.a)
                .n(sq5.a)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h(getString(dw5.Z0))
                .C(dw5.b1)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog,
                                   ri1 which) {
                    }
                })
                .v(dw5.S)
                .G();
    }

    /**
     * Does nothing while StateValue.businessValue is null, because the payment fragment depends on
     * the loaded business.
     */
    public void showPaymentSettings(String needToAdd) {
        if (StateValue.businessValue == null) {
            return;
        }
        FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
        // The back stack entry is what lets onBackPressed pop this fragment instead of leaving the
        // activity.
        fragmentTransaction3.addToBackStack("PaymentSettingsFragment");
        // add, not replace, so the fragment is layered into the rs5.Z container above what is
        // already there.
        fragmentTransaction3.add(rs5.Z,
                PaymentSettingsFragment.newInstance(needToAdd, ""), "PaymentSettingsFragment");
        fragmentTransaction3.commit();
    }

    /**
     * When a fragment is stacked, back pops it. When the screen was started with a "type" extra, a
     * fragment was opened directly, so the screen closes as well and the user goes straight back
     * to the caller.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager3.getBackStackEntryCount() > 0) {
            fragmentManager3.popBackStack();
            if (getIntent().getStringExtra("type") != null) {
                finish();
            }
        } else {
            // finish() follows super so the activity also closes in cases where the default back
            // handling does not close it.
            super.onBackPressed();
            finish();
        }
    }

    /**
     * The needToAdd key ("tax", "discount", "delivery", "package", "service" or "other") is handed
     * to SettingsFragment.newInstance to pick which charge list it edits.
     */
    public void showSettingsFragment(String needToAdd) {
        FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
        fragmentTransaction3.addToBackStack("SettingsFragment");
        fragmentTransaction3.add(rs5.Z,
                SettingsFragment.newInstance(needToAdd, ""), "SettingsFragment");
        fragmentTransaction3.commit();
    }

    /**
     * Hands off to DeleteActivity in category mode and finishes this screen, so coming back from
     * deletion does not return here.
     */
    public final void openCategoryDeletion() {
        Intent intent = new Intent(this, DeleteActivity.class);
        intent.putExtra("type", "category");
        startActivity(intent);
        finish();
    }

    /**
     * The confirm callback loads every customer of the selected business. It records each id in
     * customerIds and calls j() on each customer reference. It then calls processCustomerDeletion
     * to handle each customer's "t" documents. With no customers, the dialog is dismissed at once.
     */
    public final void deleteAllCustomers() {
        new gb4.d(this)
                .H(dw5.a)
                .n(sq5.a)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(dw5.f0)
                .C(dw5.b1)
                .B(new gb4.m() {
                    @Override
                    public void a(final gb4 dialog,
                                   final ri1 which) {
                        Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                .l()
                                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                                    @Override
                                    public void onSuccess(final QuerySnapshot queryDocumentSnapshots) {
                                        // Cleared first so ids left over from an earlier run are
                                        // not processed again.
                                        customerIds.clear();
                                        if (queryDocumentSnapshots != null && queryDocumentSnapshots.size() > 0) {
                                            for (final DocumentSnapshot document : queryDocumentSnapshots) {
                                                customerIds.add(document.getId());
                                                Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                                        .S(document.getId()).j();
                                            }
                                            processCustomerDeletion(dialog);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    }
                })
                .v(dw5.S)
                .G();
    }

    /**
     * Loads every expense of the selected business and deletes them in batches. The dialog is
     * dismissed right after the commits are issued, without waiting for them to finish.
     */
    public final void deleteAllExpenses() {
        new gb4.d(this)
                .H(dw5.a)
                .n(sq5.a)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(dw5.g0)
                .C(dw5.b1)
                .B(new gb4.m() {
                    @Override
                    public void a(final gb4 dialog,
                                   ri1 which) {
                        Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                .l()
                                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                                    @Override
                                    public void onSuccess(final QuerySnapshot queryDocumentSnapshots) {
                                        batchDeleteByIds(queryDocumentSnapshots, "expense");
                                        dialog.dismiss();
                                    }
                                });
                    }
                })
                .v(dw5.S)
                .G();
    }

    /**
     * Like openCategoryDeletion, but opens DeleteActivity in "item" mode.
     */
    public final void openItemDeletion() {
        Intent intent = new Intent(this, DeleteActivity.class);
        intent.putExtra("type", "item");
        startActivity(intent);
        finish();
    }

    /**
     * Informational dialog with the item message dw5.a1; confirming does nothing.
     */
    public final void showItemDeleteNotice() {
        new gb4.d(this)
                .H(dw5.a)
                .n(sq5.a)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h(getString(dw5.a1))
                .C(dw5.b1)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog,
                                   ri1 which) {
                    }
                })
                .v(dw5.S)
                .G();
    }

    /**
     * Deletes the queried documents through Firestore WriteBatches of at most 450 deletes each,
     * which stays under Firestore's 500-write batch limit. For example, 1000 documents start a
     * batch at i=0, commit it and start another at i=450 and again at i=900, and the final 100 are
     * committed after the loop. Each delete targets the document's id in the business expense
     * collection. When type is "customer", each id is also appended to customerIds. A null
     * snapshot leaves batch null, so nothing is committed.
     */
    public final void batchDeleteByIds(final QuerySnapshot queryDocumentSnapshots, final String type) {
        int i = 0;
        com.google.firebase.firestore.WriteBatch batch = null;
        if (queryDocumentSnapshots != null) {
            for (final DocumentSnapshot item : queryDocumentSnapshots) {
                if (type.equalsIgnoreCase("customer")) {
                    customerIds.add(item.getId());
                }
                // a new batch is started every 450 deletes
                if (i % 450 == 0) {
                    if (batch != null) {
                        batch.commit();
                    }
                    // The batch is created lazily when i is a multiple of 450, so the first
                    // document always creates it before any delete.
                    batch = Reff.db.b();
                }
                batch.delete(Reff.getBusinessExpense(LocalSave
                        .getSelectedBusinessId(getApplicationContext()))
                        .S(item.getId()));
                i++;
            }

        }
        if (batch != null) {
            batch.commit();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set early so the caller receives RESULT_OK however the screen is left.
        setResult(RESULT_OK);
        setContentView(gu5.c);
        fragmentManager3 = getSupportFragmentManager();
        final Toolbar toolbar = (Toolbar) findViewById(rs5.L1);
        setSupportActionBar(toolbar);
        // Needs the toolbar set as the support action bar on the line above, or
        // getSupportActionBar() would return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // finish() only schedules closing, so the rest of onCreate still runs after it.
        if (StaffHelper.checkBusinessSettings(this, true)) {
            finish();
        }
        // A "upi" extra opens payment settings at once; the type chain at the end of onCreate
        // handles the other values.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equalsIgnoreCase("upi")) {
            showPaymentSettings("upi");
        }
        // The "roundoff" extra shows a long Snackbar with the message dw5.h0 over the rs5.o1 view.
        if (getIntent().getBooleanExtra("roundoff", false)) {
            Snackbar.make(findViewById(rs5.o1),
                    getString(dw5.h0), Snackbar.LENGTH_LONG).show();
        }
        findViewById(rs5.g0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
                intent.putExtra("type", "businessSettings");
                startActivity(intent);
            }
        });
        // Opens the receipt prefix dialog, filled with the stored prefix and counter and with both
        // cursors moved to the end of the text.
        findViewById(rs5.c1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final gb4 dialog = new gb4.d(SettingsActivity.this)
                        .K(cp5.a)
                        .L("lato_bold.ttf", "lato_regular.ttf")
                        .i(gu5.h, false).G();
                ((EditText) dialog.h().findViewById(rs5.o0)).setText(LocalSave.getReceiptPrefix(getApplicationContext()));
                ((EditText) dialog.h().findViewById(rs5.p0)).setText("" + LocalSave.getReceiptPrefixCount(getApplicationContext()));
                ((EditText) dialog.h().findViewById(rs5.p0)).setSelection(((EditText) dialog.h().findViewById(rs5.p0)).getText().length());
                ((EditText) dialog.h().findViewById(rs5.o0)).setSelection(((EditText) dialog.h().findViewById(rs5.o0)).getText().length());
                dialog.h().findViewById(rs5.z).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Replaces the prefix field with a freshly generated prefix from
                // Constant.generateRPrefix(true).
                dialog.h().findViewById(rs5.a1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) dialog.h().findViewById(rs5.o0)).setText(Constant.generateRPrefix(true));
                    }
                });
                // Saves only when the prefix field is not empty. The counter is parsed once first
                // as a check. The empty-field watcher keeps that field at least "0", so parsing
                // fails only on text that is not a number or does not fit in an int. For example,
                // "99999999999" shows the dw5.c toast and saves nothing.
                dialog.h().findViewById(rs5.q1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((EditText) dialog.h().findViewById(rs5.o0)).getText().length() > 0) {
                            try {
                                int i = Integer.parseInt(((EditText) dialog.h().findViewById(rs5.p0)).getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getApplicationContext(), dw5.c, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The prefix is upper-cased under "pt" and the counter stored under
                            // "pn" in the business document below the user. The same values then
                            // go to LocalSave, and the summary line shows them as "PREFIX-count",
                            // e.g. "INV-12".
                            Map<String, Object> updates = new HashMap<>();
                            updates.put("pt", ((EditText) dialog.h().findViewById(rs5.o0)).getText().toString().toUpperCase());
                            updates.put("pn", Integer.parseInt(((EditText) dialog.h().findViewById(rs5.p0)).getText().toString()));
                            Reff.users.S(Reff.getUserId(SettingsActivity.this)).i("business")
                                    .S(LocalSave.getSelectedBusinessId(getApplicationContext())).A(updates);
                            LocalSave.saveReceiptPrefix(getApplicationContext(), ((EditText) dialog.h().findViewById(rs5.o0)).getText().toString().toUpperCase());
                            LocalSave.saveReceiptPrefixCount(getApplicationContext(), Integer.parseInt(((EditText) dialog.h().findViewById(rs5.p0)).getText().toString()));
                            if (LocalSave.getReceiptPrefix(getApplicationContext()) != null) {
                                ((TextView) findViewById(rs5.b1)).setText(LocalSave.getReceiptPrefix(getApplicationContext()) + "-" + LocalSave.getReceiptPrefixCount(getApplicationContext()));
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), dw5.W0, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                ((EditText) dialog.h().findViewById(rs5.p0)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                    }

                    @Override
                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                        if (s.length() == 0) {
                            ((EditText) dialog.h().findViewById(rs5.p0)).setText("0");
                            ((EditText) dialog.h().findViewById(rs5.p0)).setSelection(((EditText) dialog.h().findViewById(rs5.p0)).getText().length());
                        }
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {

                    }
                });
            }
        });
        findViewById(rs5.O).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tax opens without the StaffHelper.checkChargers check that the other charge rows run.
        findViewById(rs5.F1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingsFragment("tax");
            }
        });
        // When checkChargers returns true, the fragment is not opened.
        findViewById(rs5.T).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffHelper.checkChargers(SettingsActivity.this, true)) {
                    return;
                }
                showSettingsFragment("discount");
            }
        });
        findViewById(rs5.N).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffHelper.checkChargers(SettingsActivity.this, true)) {
                    return;
                }
                showSettingsFragment("delivery");
            }
        });
        findViewById(rs5.Q0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffHelper.checkChargers(SettingsActivity.this, true)) {
                    return;
                }
                showSettingsFragment("package");
            }
        });
        findViewById(rs5.v1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffHelper.checkChargers(SettingsActivity.this, true)) {
                    return;
                }
                showSettingsFragment("service");
            }
        });

        findViewById(rs5.O0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffHelper.checkChargers(SettingsActivity.this, true)) {
                    return;
                }
                showSettingsFragment("other");
            }
        });

        findViewById(rs5.S0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentSettings("upi");
            }
        });

        ((Switch) findViewById(rs5.p1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                Reff.business.S(LocalSave.getSelectedBusinessId(getApplicationContext())).z("roundOff", isChecked);
            }
        });

        ((Switch) findViewById(rs5.z1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                LocalSave.saveShowTable(getApplicationContext(), isChecked);
                Reff.business.S(LocalSave.getSelectedBusinessId(getApplicationContext())).z("table", isChecked);
            }
        });

        // Opens the deletion menu. Each option starts its action and then closes the menu: the
        // category, customer and item notices, item or category deletion in DeleteActivity, or
        // bulk deletion of all customers or all expenses.
        findViewById(rs5.L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final gb4 dialog = new gb4.d(SettingsActivity.this)
                        .L("lato_bold.ttf", "lato_regular.ttf")
                        .i(gu5.g, false).G();
                dialog.h().findViewById(rs5.g1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCategoryDeleteNotice();
                        dialog.dismiss();
                    }
                });
                dialog.h().findViewById(rs5.J).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomerDeleteNotice();
                        dialog.dismiss();
                    }
                });
                dialog.h().findViewById(rs5.k1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openItemDeletion();
                        dialog.dismiss();
                    }
                });
                dialog.h().findViewById(rs5.h1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCategoryDeletion();
                        dialog.dismiss();
                    }
                });
                dialog.h().findViewById(rs5.l1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showItemDeleteNotice();
                        dialog.dismiss();
                    }
                });
                dialog.h().findViewById(rs5.i1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAllCustomers();
                        dialog.dismiss();
                    }
                });

                dialog.h().findViewById(rs5.j1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAllExpenses();
                        dialog.dismiss();
                    }
                });
            }
        });

        // Runs only when no prefix is stored locally. The user document is read from the Firestore
        // cache only, and the prefix is looked up in the field named by the selected business id.
        // If that field is missing, a prefix is generated with generateRPrefix(false), saved
        // locally and written back to the same field.
        if (LocalSave.getReceiptPrefix(getApplicationContext()) == null) {
            Reff.users.S(Reff.getUserId(this)).m(Source.CACHE).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(final DocumentSnapshot documentSnapshot) {
                    // Without a selected business there is no field to read, so nothing is saved.
                    if (LocalSave.getSelectedBusinessId(getApplicationContext()) != null) {
                        if (documentSnapshot.getString(LocalSave.getSelectedBusinessId(getApplicationContext())) != null) {
                            LocalSave.saveReceiptPrefix(getApplicationContext(), documentSnapshot.getString(LocalSave.getSelectedBusinessId(getApplicationContext())));
                        } else {
                            LocalSave.saveReceiptPrefix(getApplicationContext(), Constant.generateRPrefix(false));
                            Reff.users.S(Reff.getUserId(SettingsActivity.this)).z(LocalSave.getSelectedBusinessId(getApplicationContext()), LocalSave.getReceiptPrefix(getApplicationContext()));
                        }
                    }
                }
            });
        }

        // Lists the payment methods separated by commas. For ["cash", "upi"], pay becomes "cash,
        // upi, ". Trimming gives length 10, and substring(0, 9) gives "cash, upi". The text is set
        // again on each pass, so the last pass holds the full list. A null or empty list shows
        // dw5.e0.
        if (StateValue.businessValue != null) {
            if (StateValue.businessValue.getPaymentSetting() != null &&
                    (StateValue.businessValue.getPaymentSetting() == null || StateValue.businessValue.getPaymentSetting().size() != 0)) {
                String pay = null;
                for (final String payment : StateValue.businessValue.getPaymentSetting()) {
                    if (pay != null) {
                        pay += payment + ", ";
                    } else {
                        pay = payment + ", ";
                    }
                    ((TextView) findViewById(rs5.R0)).setText(pay.substring(0, pay.trim().length() - 1));
                }
            } else {
                ((TextView) findViewById(rs5.R0)).setText(dw5.e0);
            }
        }

        // Maps the display labels of the "type" extra to fragment keys, ignoring case; a value
        // that matches none of them opens no fragment.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("Tax Charge")) {
                showSettingsFragment("tax");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Discount")) {
                showSettingsFragment("discount");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Delivery Fee")) {
                showSettingsFragment("delivery");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Package Fee")) {
                showSettingsFragment("package");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Service Charge/Fee")) {
                showSettingsFragment("service");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Other Fee")) {
                showSettingsFragment("other");
            } else if (getIntent().getStringExtra("type").equalsIgnoreCase("payment")) {
                showPaymentSettings("upi");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Asks for RESULT_OK again as the screen is torn down.
        setResult(RESULT_OK);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StateValue.businessValue != null) {
            // Each charge row shows the entry count followed by dw5.X0, e.g. 3 tax entries give "3
            // " plus that string; a null or empty list shows "-".
            if (StateValue.businessValue.getTax_setting() != null &&
                    (StateValue.businessValue.getTax_setting() == null || StateValue.businessValue.getTax_setting().size() != 0)) {
                ((TextView) findViewById(rs5.E1)).setText(StateValue.businessValue.getTax_setting().size()
                        + " " + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.E1)).setText("-");
            }

            if (StateValue.businessValue.getDiscount_setting() != null &&
                    (StateValue.businessValue.getDiscount_setting() == null || StateValue.businessValue.getDiscount_setting().size() != 0)) {
                ((TextView) findViewById(rs5.R)).setText(StateValue
                        .businessValue.getDiscount_setting().size()
                        + " " + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.R)).setText("-");
            }

            if (StateValue.businessValue.getDelivery_setting() != null &&
                    (StateValue.businessValue.getDelivery_setting() == null || StateValue.businessValue.getDelivery_setting().size() != 0)) {
                ((TextView) findViewById(rs5.M)).setText(StateValue.businessValue.getDelivery_setting().size()
                        + " " + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.M)).setText("-");
            }

            if (StateValue.businessValue.getPackage_setting() != null &&
                    (StateValue.businessValue.getPackage_setting() == null || StateValue.businessValue.getPackage_setting().size() != 0)) {
                ((TextView) findViewById(rs5.P0)).setText(StateValue.businessValue.getPackage_setting().size()
                        + " " + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.P0)).setText("-");
            }


            if (StateValue.businessValue.getService_setting() != null &&
                    (StateValue.businessValue.getService_setting() == null || StateValue.businessValue.getService_setting().size() != 0)) {
                ((TextView) findViewById(rs5.u1)).setText(StateValue.businessValue.getService_setting().size() + " "
                        + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.u1)).setText("-");
            }


            if (StateValue.businessValue.getOther_setting() != null &&
                    (StateValue.businessValue.getOther_setting() == null || StateValue.businessValue.getOther_setting().size() != 0)) {
                ((TextView) findViewById(rs5.N0)).setText(StateValue.businessValue.getOther_setting().size()
                        + " " + getString(dw5.X0));
            } else {
                ((TextView) findViewById(rs5.N0)).setText("-");
            }

            // The receipt summary is set only when a prefix exists, so a missing prefix leaves the
            // row as it was.
            if (LocalSave.getReceiptPrefix(getApplicationContext()) != null) {
                ((TextView) findViewById(rs5.b1)).setText(LocalSave.getReceiptPrefix(getApplicationContext()) + "-"
                        + LocalSave.getReceiptPrefixCount(getApplicationContext()));
            }

            ((Switch) findViewById(rs5.p1)).setChecked(StateValue.businessValue.getRoundOff());
            ((Switch) findViewById(rs5.z1)).setChecked(StateValue.businessValue.getTable());

        } else {
            finish();
        }
    }
}
