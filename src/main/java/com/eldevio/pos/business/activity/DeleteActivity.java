/*
 * Screen that deletes every document in either the selected business's category collection or its
 * item collection, chosen by the "type" intent extra. onCreate shows a dialog built with gb4.d.
 * The listener handed to B reveals the progress view, sets isDeleting and calls runCategoryDelete
 * or runItemDelete. Those read the collection and pass the snapshot to deleteCategories or
 * deleteItems, which run deleteDocuments and then finish the activity. While isDeleting is true,
 * back and toolbar navigation are blocked with a toast.
 */
package com.eldevio.pos.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.synevik.library.cp5;
import com.synevik.library.dw5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.gu5;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pv;
import com.synevik.library.ri1;
import com.synevik.library.rs5;
import com.synevik.library.sq5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

public class DeleteActivity extends pv {
    public TextView titleView, countView, subtitleView, descriptionView;
    /**
     * Set before any deletion starts and read by onBackPressed; deleteCategories and deleteItems
     * clear it once deleteDocuments returns.
     */
    public boolean isDeleting = false;

    @Override
    public void onBackPressed() {
        if (isDeleting) {
            Toast.makeText(getApplicationContext(), dw5.K, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(gu5.b);
        Toolbar toolbar = findViewById(rs5.L1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Routing the toolbar's up button through onBackPressed keeps it under the same isDeleting
        // guard.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        titleView = findViewById(rs5.K1);
        countView = findViewById(rs5.C0);
        subtitleView = findViewById(rs5.y0);
        descriptionView = findViewById(rs5.x0);

        // A missing extra closes the screen at once, so updateProgress, reached only from the
        // dialog paths, reads a non-null "type". A non-null value other than category or item, in
        // any letter case, opens no dialog and leaves the screen open.
        if (getIntent().getStringExtra("type") == null) {
            Toast.makeText(getApplicationContext(), dw5.c1, Toast.LENGTH_SHORT).show();
            finish();
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("category")) {
            titleView.setText(dw5.H);

            new gb4.d(this)
                    .H(dw5.a)
                    .n(sq5.a)
                    .K(cp5.a)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .f(dw5.N)
                    .C(dw5.P)
                    .B(new gb4.m() {
                        @Override
                        public void a(gb4 gb, ri1 ri) {
                            findViewById(rs5.M1).setVisibility(View.VISIBLE);
                            isDeleting = true;
                            runCategoryDelete(DeleteActivity.this);
                        }
                    })
                    .v(dw5.S)
                    .z((gb, ri) -> finish())
                    .G();
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("item")) {
            titleView.setText(dw5.I);

            new gb4.d(this)
                    .H(dw5.a)
                    .n(sq5.a)
                    .K(cp5.a)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .f(dw5.O)
                    .C(dw5.P)
                    .B(new gb4.m() {
                        @Override
                        public void a(gb4 gb, ri1 ri) {
                            // The item collection is read once here before the progress view
                            // appears, and runItemDelete then reads it again to get the snapshot
                            // that is deleted.
                            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                    .l()
                                    .addOnSuccessListener(it -> {
                                        findViewById(rs5.M1).setVisibility(View.VISIBLE);
                                        isDeleting = true;
                                        runItemDelete(DeleteActivity.this);
                                    });
                        }
                    })
                    .v(dw5.S)
                    .z((gb, ri) -> finish())
                    .G();
        }
    }

    private void deleteCategories(QuerySnapshot pn) {
        isDeleting = true;
        deleteDocuments(pn, "category");
        isDeleting = false;
        finish();
    }

    private void deleteItems(QuerySnapshot pn) {
        isDeleting = true;
        deleteDocuments(pn, "items");
        isDeleting = false;
        finish();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Only the category path updates the count; with 5 documents the last call shows position 4
     * against a total of 4, since the total is size minus one.
     */
    public final void updateProgress(QuerySnapshot pn, int position) {
        if (getIntent().getStringExtra("type").equalsIgnoreCase("category")) {
            countView.setText(position + " " + getString(dw5.J) + " " + (pn.size() - 1));
        }
    }

    /**
     * @param type Supports category or items
     */
    public final void deleteDocuments(QuerySnapshot pn, String type) {
        // Stays null for a null or empty snapshot, so the call after the loop is skipped in both
        // cases.
        com.google.firebase.firestore.f b = null;
        if (pn != null) {
            int i = 0;
            for (DocumentSnapshot obj : pn) {
                // Commit the current batch and start a new one every 450 deletes
                if ((i % 450) == 0) {
                    if (b != null) {
                        b.a();
                    }
                    b = Reff.db
                            .b();
                }
                // The type strings compared here are "category" and "items", so the item path
                // passes "items" even though its intent value is "item".
                if (type.equals("category")) {
                    b
                            .b(Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                    .S(obj.getId()));
                } else if (type.equals("items")) {
                    b
                            .b(Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getApplicationContext()))
                                    .S(obj.getId()));
                }
                // Called before i is incremented, so the first document reports position 0.
                updateProgress(pn, i);
                i++;
            }
        }
        if (b != null) {
            b.a();
        }
    }

    public static void runCategoryDelete(DeleteActivity sync) {
        sync.fetchCategoriesAndDelete();
    }

    public static void runItemDelete(DeleteActivity sync) {
        sync.fetchItemsAndDelete();
    }

    public final void fetchCategoriesAndDelete() {
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(getApplicationContext()))
                .l()
                .addOnSuccessListener(this::deleteCategories);
    }

    public final void fetchItemsAndDelete() {
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getApplicationContext()))
                .l()
                .addOnSuccessListener(this::deleteItems);
    }
}
