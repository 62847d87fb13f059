/*
 * Shows a business's receipts, or storefront orders when the "order" intent extra is set, read
 * from Firestore for a date range and a payment mode, and from the archive collection when
 * "archive" is set. onCreate sets the starting range, picks the adapter and calls fetchReceipts,
 * which empties the list and passes the first result to onSnapshotLoaded. The refresh button calls
 * fetchNextPage, which continues after lastSnapshot and appends rows through onSnapshotReloaded,
 * while canLoad blocks another such request until the first returns. The date pickers and the
 * payment-mode dialog change startDate, endDate or selectedMode and restart from fetchReceipts.
 */
package com.eldevio.pos.receipt.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.ar5;
import com.synevik.library.bt5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.j46;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.synevik.library.kp5;
import com.synevik.library.n25;
import com.synevik.library.ov5;
import com.synevik.library.ow5;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pv;
import com.synevik.library.qu5;
import com.google.firebase.firestore.Source;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.model.storefront.SfOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class RecipeManagerActivity extends pv {

    public FloatingTextButton filterButton;
    public RecyclerView recyclerView;
    public j46 invoiceAdapter;
    /**
     * Both bounds start at the current time and are shifted and set to day edges in onCreate;
     * every query passes startDate and endDate together with its date field.
     */
    public Calendar startDate = Calendar.getInstance();
    public Calendar endDate = Calendar.getInstance();
    public Calendar todayDate = Calendar.getInstance();
    /**
     * Last document of the most recent non-empty result, whether first page or later;
     * fetchNextPage passes it to C, and it stays null until some result has at least one document.
     */
    public DocumentSnapshot lastSnapshot;
    /**
     * These lists are given to the adapters in onCreate and afterwards only cleared and appended
     * to, never reassigned, so the objects the adapters received are the ones later filled.
     */
    public List<Invoice> invoices = new ArrayList<>();
    public List<SfOrder> orders = new ArrayList<>();
    /**
     * Index-aligned pair filled by showPaymentModeDialog: the label at position i is shown for the
     * value at position i, and position 0 holds the "all" entry.
     */
    public List<String> paymentModeLabels = new ArrayList<>();
    public List<String> paymentModeValues = new ArrayList<>();
    public TextView startDateText, endDateText;
    public n25 orderAdapter;
    /**
     * Set back to 0 by each first page in onSnapshotLoaded and increased by every later page, so
     * it sums the rows loaded since the latest fetchReceipts result.
     */
    public double total = 0;
    /**
     * "all", in any letter case, means no mode filter; any other value is passed with "mode" in
     * the non-archive queries.
     */
    public String selectedMode = "all";
    /**
     * Set false by fetchNextPage and back to true only by onSnapshotReloaded or onLoadFailed;
     * fetchReceipts neither reads nor sets it.
     */
    public Boolean canLoad = true;

    /**
     * Handles the first page: fetchReceipts has already emptied the target list, so these rows are
     * appended to an empty list. A null snapshot skips every list and view change but still
     * reaches u() on the adapter and hides bt5.J0.
     */
    private void onSnapshotLoaded(QuerySnapshot documentSnapshots) {

        total = 0;
        if (documentSnapshots != null) {
            if (!documentSnapshots.isEmpty())
                lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
            // The "order" extra, not the collection that was queried, decides the parse, so in
            // order mode archive documents are read as SfOrder too.
            if (getIntent().getBooleanExtra("order", false)) {

                for (DocumentSnapshot doc : documentSnapshots) {
                    SfOrder item = doc.toObject(SfOrder.class);
                    CrashlyticsReff.logMessage("SfOrder", doc.getReference().q(), doc.getId());
                    // Orders whose getOrder() is null are logged under "Non_fault" and are neither
                    // listed nor added to total.
                    if (item != null && item.getOrder() != null) {
                        total += item.getOrder().getGrandTotal();
                        orders.add(item);
                    } else if (item.getOrder() == null) {
                        CrashlyticsReff.logMessage("Non_fault", doc.getReference().q(), "Order Null");
                    }
                }
            } else {

                for (DocumentSnapshot doc : documentSnapshots) {
                    Invoice item = doc.toObject(Invoice.class);
                    CrashlyticsReff.logMessage("Invoice", doc.getReference().q(), doc.getId());
                    // Deleted invoices are skipped, so they add nothing to total.
                    if (item != null && !item.isDeleted()) {
                        invoices.add(item);
                        total += item.getTotal();
                    }
                }
            }
            // Uses the raw document count, not the filtered lists: a page of three documents that
            // are all deleted invoices still shows bt5.l and hides bt5.R.
            if (documentSnapshots.size() == 0) {
                findViewById(bt5.l).setVisibility(View.GONE);
                findViewById(bt5.R).setVisibility(View.VISIBLE);
            } else {
                findViewById(bt5.R).setVisibility(View.GONE);
                findViewById(bt5.l).setVisibility(View.VISIBLE);
            }
        }
        if (getIntent().getBooleanExtra("order", false)) {

            orderAdapter.u();
        } else {

            invoiceAdapter.u();
        }
        findViewById(bt5.J0).setVisibility(View.GONE);
    }


    /**
     * Failure path of fetchNextPage only; restoring canLoad lets the refresh button ask for the
     * same page again, since lastSnapshot was not moved.
     */
    private void onLoadFailed(Exception e) {
        canLoad = true;
        System.out.println(e);
    }

    /**
     * Appends a later page to the rows already listed; unlike onSnapshotLoaded it does not reset
     * total and does not touch bt5.R, and it restores canLoad once the page is applied.
     */
    private void onSnapshotReloaded(QuerySnapshot snapshots) {


        if (snapshots != null) {
            if (!snapshots.isEmpty())
                lastSnapshot = snapshots.getDocuments().get(snapshots.size() - 1);
            if (getIntent().getBooleanExtra("order", false)) {

                for (DocumentSnapshot doc : snapshots) {
                    SfOrder item = doc.toObject(SfOrder.class);
                    CrashlyticsReff.logMessage("SfOrder", doc.getReference().q(), doc.getId());
                    if (item != null && item.getOrder() != null) {
                        // Only on later pages is an order's grand total gated on getMode() being
                        // non-null; the order is listed either way.
                        if (item.getMode() != null) {
                            total += item.getOrder().getGrandTotal();
                        }
                        orders.add(item);
                    } else if (item.getOrder() == null) {
                        CrashlyticsReff.logMessage("Non_fault", doc.getReference().q(), "Order Null");
                    }
                }
            } else {

                for (DocumentSnapshot doc : snapshots) {
                    Invoice item = doc.toObject(Invoice.class);
                    CrashlyticsReff.logMessage("Invoice", doc.getReference().q(), doc.getId());
                    if (item != null && !item.isDeleted()) {
                        invoices.add(item);
                        total += item.getTotal();
                    }
                }
            }
            // Only bt5.l is toggled here; bt5.R keeps the state the first page left. An empty
            // further page leaves the rows already loaded in view.
            if (snapshots.size() == 0 && invoices.isEmpty() && orders.isEmpty()) {
                findViewById(bt5.l).setVisibility(View.GONE);
            } else {
                findViewById(bt5.l).setVisibility(View.VISIBLE);



            }
        }
        if (getIntent().getBooleanExtra("order", false)) {

            orderAdapter.u();
        } else {

            invoiceAdapter.u();
        }
        findViewById(bt5.J0).setVisibility(View.GONE);
        canLoad = true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(qu5.b);

        // When this check returns true the activity finishes before any toolbar, adapter or query
        // is set up.
        if (StaffHelper.checkCanViewALLReceipt(this, true)) {
            finish();
        } else {

            Toolbar toolbar = (Toolbar) findViewById(bt5.v1);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
            // Archive mode hides bt5.e, the same view assigned to filterButton below; the archive
            // queries never use selectedMode.
            if (!getIntent().getBooleanExtra("archive", false)) {
                ((TextView) findViewById(bt5.s1)).setText(ow5.q0);


                findViewById(bt5.e).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(bt5.s1)).setText(ow5.T);
                findViewById(bt5.e).setVisibility(View.GONE);
            }


            startDateText = (TextView) findViewById(bt5.V);
            endDateText = (TextView) findViewById(bt5.t1);

            // Worked example, opened at 10:00 on day 15 of a month: with "today" the range becomes
            // day 12 00:00:00.000 to day 14 23:59:59.999; without it, day 13 00:00:00.000 to day
            // 15 23:59:59.999.
            if (getIntent().getBooleanExtra("today", false)) {

                startDate.add(Calendar.DAY_OF_MONTH, -3);
                endDate.add(Calendar.DAY_OF_MONTH, -1);

            } else {

                startDate.add(Calendar.DAY_OF_MONTH, -2);
            }
            // Calendar.set leaves MILLISECOND unchanged, so it is set here once for both bounds,
            // and the date pickers below keep it.
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            startDate.set(Calendar.MILLISECOND, 0);

            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            endDate.set(Calendar.MILLISECOND, 999);

            filterButton = (FloatingTextButton) findViewById(bt5.e);
            recyclerView = (RecyclerView) findViewById(bt5.Q0);


            // The "order" extra decides which one of orderAdapter and invoiceAdapter is created;
            // the other stays null, and every later branch on the same extra uses only the created
            // one.
            if (getIntent().getBooleanExtra("order", false)) {

                orderAdapter = new n25(this, orders, null);
                if (getIntent().getBooleanExtra("archive", false)) {

                    orderAdapter.b0(true);
                }

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                recyclerView.setAdapter(orderAdapter);
            } else {
                invoiceAdapter = new j46(this, invoices);
                if (getIntent().getBooleanExtra("archive", false)) {

                    invoiceAdapter.a0(true);
                }

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                recyclerView.setAdapter(invoiceAdapter);
            }

            // fetchReceipts calls u() on the adapter made above and updateFilterTitle uses
            // filterButton, so these calls must stay after both are assigned.
            findViewById(bt5.m).setOnClickListener(this::onRefreshClicked);
            findViewById(bt5.W).setOnClickListener(this::onStartDateClicked);
            findViewById(bt5.u1).setOnClickListener(this::onEndDateClicked);
            updateStartDateText();
            updateEndDateText();
            fetchReceipts();

            updateFilterTitle();
            filterButton.setOnClickListener(this::onFilterClicked);
            showEmptyImage();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ov5.b, menu);
        // The archive opens from the receipts, not from itself.
        menu.findItem(com.elnevia.cjbem.pos.R.id.recipe_menu_archive).setVisible(!getIntent().getBooleanExtra("archive", false));


        // mutate() gives each icon its own drawable state, so the colour filter does not carry
        // over to other users of the same icon resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(Constant.getColor(this, kp5.a), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.elnevia.cjbem.pos.R.id.recipe_menu_archive) {
            // The new screen gets only the "archive" extra, so it runs in invoice mode with
            // invoiceAdapter even when opened from the order list.
            startActivity(new Intent(this, RecipeManagerActivity.class).putExtra("archive", true));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The title names selectedMode, or the ow5.w string for "all", but the icon is chosen from the
     * filter option stored in LocalSave, not from selectedMode.
     */
    public final void updateFilterTitle() {
        filterButton.setTitle(getString(ow5.U) + " : " + (selectedMode.equals("all") ? getString(ow5.w) : Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, selectedMode)));
        if (LocalSave.getFilterOption(getApplicationContext()).equalsIgnoreCase("all")) {
            filterButton.setLeftIconDrawable(Constant.setTint(getResources().getDrawable(ar5.g), kp5.f));
        } else {

            filterButton.setLeftIconDrawable(Constant.setTint(getResources().getDrawable(ar5.h), kp5.f));
        }
    }

    /**
     * Failure handler for the first-page query in fetchReceipts; it only prints the exception.
     */
    public static void logLoadError(Exception e) {
        System.out.println(e);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void onFilterClicked(View v) {
        loadPaymentModes();
    }

    public final void loadPaymentModes() {
        // Only a success listener is attached, so the dialog opens only when the business document
        // read with Source.CACHE succeeds; on failure the click has no visible effect.
        Reff.business.S(LocalSave.getSelectedBusinessId(getApplicationContext())).m(Source.CACHE).addOnSuccessListener((DocumentSnapshot documentSnapshot) -> this.showPaymentModeDialog(documentSnapshot));
    }

    private void showPaymentModeDialog(DocumentSnapshot documentSnapshot) {
        // Stops when Common.isValidContext(this) is false, before either list is touched.
        if (!Common.isValidContext(this)) {
            return;
        }
        if (paymentModeLabels == null) {
            paymentModeLabels = new ArrayList<>();
        }
        if (paymentModeValues == null) {
            paymentModeValues = new ArrayList<>();
        }
        // Both lists are cleared and rebuilt on every open, so repeated opens do not stack
        // entries, and position 0 is always the "all" choice.
        paymentModeLabels.clear();
        paymentModeValues.clear();
        paymentModeLabels.add(getString(ow5.w));
        paymentModeValues.add("all");
        // Without a Business object or its payment setting the four fixed modes below are offered;
        // their values, not their display labels, become selectedMode.
        if (documentSnapshot.toObject(Business.class) != null && documentSnapshot.toObject(Business.class).getPaymentSetting() != null) {

            try {
                for (String mode : documentSnapshot.toObject(Business.class).getPaymentSetting()) {
                    paymentModeLabels.add(Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, mode));
                    paymentModeValues.add(mode);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, "Cash"));
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, "Debit Card"));
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, "Credit Card"));
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(RecipeManagerActivity.this, "Credit"));
            paymentModeValues.add("Cash");
            paymentModeValues.add("Debit Card");
            paymentModeValues.add("Credit Card");
            paymentModeValues.add("Credit");
        }

        int selectedItem = 0;
        try {
            // indexOf gives -1 when selectedMode is not among the current values, and that -1 is
            // what the dialog then receives as the selected position.
            selectedItem = paymentModeValues.indexOf(selectedMode);
        } catch (Exception e) {

        }

        new gb4.d(this)
                .H(ow5.V)
                .r(paymentModeLabels)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .K(kp5.a)
                .t(selectedItem, (dialog, view, which, text) -> onPaymentModeSelected(dialog, view, which, text))
                .a()
                .G();
    }

    private void onRefreshClicked(View v) {
        // Before any row is loaded there is no cursor, and so no next page.
        if (canLoad && lastSnapshot != null) {
            fetchNextPage();
        }
    }

    private void onStartDateClicked(View v) {
        Calendar now = Calendar.getInstance();
        // The start picker allows any day from the fixed minimum (2018, 0, 1) up to today; months
        // are passed 0-based, as Calendar.MONTH gives them.
        new SpinnerDatePickerDialogBuilder().context(this).callback((DatePicker view, int year, int monthofYear, int dayOfMonth) -> onStartDateSet(view, year, monthofYear, dayOfMonth)).showTitle(true).defaultDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).maxDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).minDate(2018, 0, 1).build().show();
    }

    private void onEndDateClicked(View v) {
        Calendar now = Calendar.getInstance();
        // The end picker is bounded below by the current startDate and above by today; any
        // exception while building or showing it is swallowed, so the click then does nothing.
        try {
            new SpinnerDatePickerDialogBuilder().context(this).callback((DatePicker view, int year, int monthofYear, int dayOfMonth) -> onEndDateSet(view, year, monthofYear, dayOfMonth))

                    .showTitle(true).defaultDate(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH)).maxDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).minDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).build().show();
        } catch (Exception e) {

        }


    }

    /**
     * which indexes paymentModeValues, kept aligned with the labels shown, so the stored value
     * rather than its label becomes selectedMode before the list reloads from its first page.
     */
    private boolean onPaymentModeSelected(gb4 dialog, View itemView, int which, CharSequence text) {

        selectedMode = paymentModeValues.get(which);
        updateFilterTitle();
        fetchReceipts();
        return true;
    }

    /**
     * Sets the chosen day at 00:00:00 and restarts from the first page instead of appending.
     */
    private void onStartDateSet(DatePicker view, int year, int month, int day) {
        startDate.set(year, month, day, 0, 0, 0);
        updateStartDateText();
        fetchReceipts();
    }

    private void onEndDateSet(DatePicker view, int year, int month, int day) {

        // The end bound covers the whole chosen day, up to 23:59:59.
        endDate.set(year, month, day, 23, 59, 59);
        updateEndDateText();
        fetchReceipts();
    }

   /**
    * Starts a fresh listing: shows bt5.J0, empties the list and calls u() on its adapter before
    * the query is built. Archive mode queries getBusinessArchives on "uAt" and ignores
    * selectedMode; otherwise storefront orders or business receipts are queried on "cAt".
    */
   public final void fetchReceipts() {
       findViewById(bt5.J0).setVisibility(View.VISIBLE);
       com.google.firebase.firestore.Query query;
       if (getIntent().getBooleanExtra("order", false)) {

           orders.clear();
           orderAdapter.u();
           if (getIntent().getBooleanExtra("archive", false)) {

               query = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(this)).O("uAt", startDate.getTime()).Q("uAt", endDate.getTime()).x("uAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
            } else {

               query = Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
              // When a mode is chosen the unfiltered query above is replaced, not extended; the
              // comparison ignores case, so "ALL" also means no filter.
              if (!selectedMode.equalsIgnoreCase("all")) {

                   query = Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).M("mode", selectedMode).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
               }
            }
        } else {

           invoices.clear();
           invoiceAdapter.u();
           if (getIntent().getBooleanExtra("archive", false)) {

               query = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(this)).O("uAt", startDate.getTime()).Q("uAt", endDate.getTime()).x("uAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
            } else {

               query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
               if (!selectedMode.equalsIgnoreCase("all")) {

                   query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).M("mode", selectedMode).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).t(10);
                }
           }
        }
        // Success goes to onSnapshotLoaded, failure only to logLoadError.
        query.l().addOnSuccessListener((QuerySnapshot querySnapshot) -> this.onSnapshotLoaded(querySnapshot)).addOnFailureListener((Exception e) -> logLoadError(e));
    }

    // Loads the next page, starting after the last fetched snapshot.
    public final void fetchNextPage() {
        findViewById(bt5.J0).setVisibility(View.VISIBLE);
        // Cleared before the query is built so a second refresh click during this request is
        // ignored; onSnapshotReloaded or onLoadFailed sets it back.
        canLoad = false;
        com.google.firebase.firestore.Query query;
        if (getIntent().getBooleanExtra("order", false)) {


            // Each chain matches its counterpart in fetchReceipts with C(lastSnapshot) added
            // before t(10), so a change to one query must be made to both. The lists are not
            // cleared here, so the new rows append.
            if (getIntent().getBooleanExtra("archive", false)) {

                query = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(this)).O("uAt", startDate.getTime()).Q("uAt", endDate.getTime()).x("uAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
            } else {

                query = Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
                if (!selectedMode.equalsIgnoreCase("all")) {

                    query = Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).M("mode", selectedMode).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
                }
            }
        } else {

            if (getIntent().getBooleanExtra("archive", false)) {

                query = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(this)).O("uAt", startDate.getTime()).Q("uAt", endDate.getTime()).x("uAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
            } else {

                query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
                if (!selectedMode.equalsIgnoreCase("all")) {

                    query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(this)).O("cAt", startDate.getTime()).Q("cAt", endDate.getTime()).M("mode", selectedMode).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING).C(lastSnapshot).t(10);
                }
            }
        }
        query.l().addOnSuccessListener((QuerySnapshot querySnapshot) -> this.onSnapshotReloaded(querySnapshot)).addOnFailureListener((Exception e) -> this.onLoadFailed(e));
    }

    public void updateStartDateText() {
        // Locale.US keeps the month abbreviation in English whatever the device locale, giving a
        // two-digit day, short month name and four-digit year.
        startDateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(startDate.getTime()));
    }

    public void updateEndDateText() {
        endDateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(endDate.getTime()));
    }

    public final void showEmptyImage() {
        // Loads Constant.MASCOT_SAD into the bt5.y0 image view; onCreate calls it once, after the
        // first fetch has started.
        Constant.loadImage(this, Constant.MASCOT_SAD, (ImageView) findViewById(bt5.y0));
    }
}
