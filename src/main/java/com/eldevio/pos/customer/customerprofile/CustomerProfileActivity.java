/*
 * Shows one customer's profile screen and lets staff record payments against that customer's
 * balance. The "id" intent extra drives everything: handleIntent passes it to loadCustomer, and
 * onCustomerLoaded stores the result in customer and calls bindCustomerDetails.
 * bindCustomerDetails fills the views, builds fresh invoice and due adapters, and starts observing
 * both lists and their DocumentSnapshot filters, which later page requests reuse. Most clicks,
 * including those inside the bottom sheet, reach the single onClick. The sheet's chosen
 * transaction type is kept in mode until a submit button passes it on to submitTransaction.
 */
package com.eldevio.pos.customer.customerprofile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.ep5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.hw5;
import com.synevik.library.j46;
import com.synevik.library.ku5;
import com.synevik.library.ActivityCustomerProfileBinding;
import com.synevik.library.p91;
import com.synevik.library.pv;
import com.synevik.library.DialogAddAmountCustomerBinding;
import com.synevik.library.ta1;
import com.synevik.library.us5;
import com.synevik.library.wq1;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.StateData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.DueT;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.addcustomer.AddCustomerFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerProfileActivity extends pv implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener {

    /**
     * Toggled by onClick and read by updateDetailsVisibility to show or hide binding.a0.
     */
    public boolean showDetails = false;
    /**
     * Toggled by onClick and read by updateExtraVisibility to show or hide binding.J.
     */
    public boolean showExtra = false;

    public Customers customer;
    public ActivityCustomerProfileBinding binding;

    /**
     * Both are replaced each time showTransactionSheet runs, so they always refer to the most
     * recently opened sheet.
     */
    public BottomSheetDialog bottomSheetDialog;
    public DialogAddAmountCustomerBinding sheetBinding;
    /**
     * The DocumentSnapshots last received from viewModel.E() and viewModel.B(). invoiceFilter is
     * passed to the next invoice page request, and a null value hides the load-more control.
     * dueFilter is passed to viewModel.N, and while it is null the next due click hides its button
     * instead of loading.
     */
    public DocumentSnapshot invoiceFilter = null;
    public DocumentSnapshot dueFilter = null;

    public j46 invoiceAdapter;
    public wq1 dueAdapter;

    public p91 viewModel;
    /**
     * Set by showTransactionSheet to "add", "old" or "return", then handed to the submit methods
     * when a sheet button is clicked.
     */
    public String mode;
    /**
     * paymentModes and paymentModeLabels are kept index-aligned, so a spinner position chosen from
     * the labels picks the matching mode id.
     */
    public List<String> paymentModes;
    public List<String> paymentModeLabels = new ArrayList<>();
    /**
     * False only while loadInvoicePage waits for a page, so refreshInvoices will not start a
     * second overlapping request.
     */
    public Boolean isLoaded = true;

    /**
     * The view model is obtained before init runs because handleIntent inside init calls
     * loadCustomer, which observes viewModel.M.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (ActivityCustomerProfileBinding) ta1.h(this, ku5.b);


        viewModel =
                ViewModelProviders.of(this).get(p91.class);

        init();


    }

    /**
     * Finishes the screen when StaffHelper.checkCanAddCustomer returns true and no "id" extra is
     * present. finish does not return, so the toolbar and listener setup below still runs.
     */
    public final void init() {

        if (StaffHelper.checkCanAddCustomer(this, true) && getIntent().getStringExtra("id") == null)
            finish();

        setSupportActionBar(binding.q0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.Z.setOnClickListener(this);
        binding.j0.setOnClickListener(this);
        binding.n0.setOnClickListener(this);
        binding.I.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        binding.x.setOnClickListener(this);

        // Runs last so the click listeners are already set when a sheet may be opened from the
        // "addAmount" extra.
        handleIntent(getIntent());

    }

    /**
     * The home arrow triggers onBackPressed, and the event is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each id is checked by its own if rather than an else-if chain, so a view whose id matched
     * two branches would run both. The same listener also receives clicks from the bottom-sheet
     * views set in showTransactionSheet.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == us5.x0) {
            showDetails = !showDetails;
            updateDetailsVisibility();
        }

        if (id == us5.L0) {
            toggleSectionVisibility();
        }

        // The add and return sheets open only when StaffHelper.checkCanEditCustomer returns false;
        // "old" opens without that check.
        if (id == us5.c && !StaffHelper.checkCanEditCustomer(this, true)) {
            showTransactionSheet("add");
        }

        if (id == us5.g) {
            showTransactionSheet("old");
        }

        if (id == us5.W0 && !StaffHelper.checkCanEditCustomer(this, true)) {
            showTransactionSheet("return");
        }

        if (id == us5.D) {
            showExtra = !showExtra;
            updateExtraVisibility();

        }

        // Both submit branches pass the mode that was stored when the sheet was opened, not a
        // value fixed by which button was pressed.
        if (id == us5.Y0) {
            submitReturnAmount(mode);
        }

        if (id == us5.X0) {
            submitAddAmount(mode);
        }

        if (id == us5.u) {
            bottomSheetDialog.dismiss();
        }

        // Flipping J fires onCheckedChanged, which forwards the new state to viewModel.K.
        if (id == us5.g1) {
            sheetBinding.J.setChecked(!sheetBinding.J.isChecked());
        }

        if (id == us5.F) {

            openEditCustomer(getIntent().getStringExtra("id"));

        }

        // Loads the next invoice page, or just refreshes the count label and hides the control
        // when there is nothing more to fetch.
        if (id == us5.J0) {

            refreshInvoices();

        }
        if (id == us5.C) {
            toggleDueFilter();
        }


    }

    /**
     * A null dueFilter means there is nothing to request, so the button is hidden. Otherwise
     * viewModel.N is observed with the current filter.
     */
    public final void toggleDueFilter() {
        if (dueFilter != null) {
            observeDuePayments();
        } else
            findViewById(us5.C).setVisibility(View.GONE);
    }

    /**
     * Either condition hides the control. For example, a click made while a page is still loading
     * (isLoaded false) hides it until the label is next reset.
     */
    public final void refreshInvoices() {
        if (invoiceFilter == null || !isLoaded) {
            ((TextView) findViewById(us5.K0)).setText(getString(hw5.t) +
                    " ( " + invoiceAdapter.k() + " )");
            findViewById(us5.J0).setVisibility(View.GONE);
            return;
        }
        loadInvoicePage();
    }

    public final void handleIntent(Intent receivedIntent) {

        String customerId = receivedIntent.getStringExtra("id");

        // finish only schedules the close, so the "addAmount" check below still runs even when the
        // id is missing.
        if (receivedIntent.getStringExtra("id") == null) {
            Toast.makeText(this, hw5.X, Toast.LENGTH_SHORT).show();
            finish();
        } else
            loadCustomer(customerId);

        // With "addAmount" true, the add sheet opens right away, before the customer has loaded,
        // so customer may still be null in showTransactionSheet.
        if (receivedIntent.getBooleanExtra("addAmount", false)) {
            showTransactionSheet("add");
        }


    }

    public final void updateExtraVisibility() {
        if (showExtra) {

            binding.J.setVisibility(View.VISIBLE);


        } else {
            //hide detail
            binding.J.setVisibility(View.GONE);

        }
    }

    /**
     * Unlike the other two toggles, this one reads the current visibility of k0 instead of a
     * stored flag.
     */
    public final void toggleSectionVisibility() {
        if ((binding.k0.getVisibility()) == View.GONE) {
            binding.k0.setVisibility(View.VISIBLE);
        } else {
            binding.k0.setVisibility(View.GONE);
        }
    }

    public final void updateDetailsVisibility() {
        if (showDetails) {

            binding.a0.setVisibility(View.VISIBLE);


        } else {
            //hide detail

            binding.a0.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a new sheet on every call. It stores mode, fixes the width in wide landscape, wires
     * the sheet's buttons to this activity, and fills the payment-mode spinner.
     */
    public final void showTransactionSheet(String transactionType) {

        mode = transactionType;

        sheetBinding = (DialogAddAmountCustomerBinding) ta1.f(getLayoutInflater(), ku5.c, null, false);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

        int orientation = getResources().getConfiguration().orientation;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        // Expanding the sheet fully prevents it from opening half-collapsed, for example in
        // landscape.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            // Caps the sheet at 450dp, converted to pixels and rounded. For example, density 2.0
            // gives (int)(900 + 0.5) = 900 px. Screens 450dp wide or narrower keep the default
            // width.
            if (configuration.screenWidthDp > 450) {
                bottomSheetDialog.getWindow().setLayout((int) (450 * density + 0.5f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

        }

        bottomSheetDialog.show();
        // On dismiss, onDismiss calls hideKeyboard so the keyboard opened for field z does not
        // stay on screen.
        bottomSheetDialog.setOnDismissListener(this);


        configureSheetForMode(transactionType, sheetBinding);

        if (customer != null && viewModel.C().equalsIgnoreCase("IN") && customer.getPhoneCode().equalsIgnoreCase("+91")) {
            sheetBinding.I.setVisibility(View.VISIBLE);

        }

        sheetBinding.F.setOnClickListener(this);
        sheetBinding.E.setOnClickListener(this);

        sheetBinding.y.setOnClickListener(this);
        sheetBinding.I.setOnClickListener(this);


        // The saved state is applied before the listener is attached, so this first setChecked
        // does not call viewModel.K.
        sheetBinding.J.setChecked(LocalSave.getSendInternetSMS(this));

        sheetBinding.J.setOnCheckedChangeListener(this);

        // Labels are built in the same order as the modes so positions match. Modes still missing
        // are then appended to both lists together. For example, if I() returns ["Cash","Cheque"],
        // both lists end with five entries, and position 3 maps to "Credit Card".
        paymentModes = viewModel.I();
        paymentModeLabels = new ArrayList<>();
        for (String paymentModeIdReceived : paymentModes) {
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(this, paymentModeIdReceived));
        }
        if (!paymentModes.contains("Cash")) {
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(this,"Cash"));
            paymentModes.add("Cash");
        }
        if (!paymentModes.contains("Debit Card")) {
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(this,"Debit Card"));
            paymentModes.add("Debit Card");
        }
        if (!paymentModes.contains("Credit Card")) {
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(this,"Credit Card"));
            paymentModes.add("Credit Card");
        }
        if (!paymentModes.contains("Credit")) {
            paymentModeLabels.add(Common.getDisplayStringForPaymentMode(this,"Credit"));
            paymentModes.add("Credit");
        }
        // The adapter shows paymentModeLabels, while submit methods read paymentModes at the
        // selected position.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                paymentModeLabels); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sheetBinding.L.setAdapter(spinnerArrayAdapter);

        //end payment modes,

        sheetBinding.z.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The listener ignores whether focus was gained or lost. post delays showSoftInput
                // until the view is ready, so the call at the end of this method that requests
                // focus also opens the keyboard.
                sheetBinding.z.post(() -> showKeyboard());
            }

            private void showKeyboard() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(sheetBinding.z, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The remaining count is appended to label G only when the business, its SMS map and a
        // "left" entry are all present.
        if (StateValue.businessValue != null && StateValue.businessValue.getSms() != null &&
                StateValue.businessValue.getSms().containsKey("left")) {

            sheetBinding.G.setText(getString(hw5.w)
                    + " (" + StateValue.businessValue.getSms().get("left") + ")");

        }

        sheetBinding.z.requestFocus();
    }

    /**
     * Each branch sets the title and chooses which of the two submit buttons, F or E, is visible.
     * Only "old" also shows checkbox C, which submitTransaction later uses to make the amount
     * negative. An unknown type leaves the layout as inflated.
     */
    public final void configureSheetForMode(String transactionType, DialogAddAmountCustomerBinding sheetBinding) {

        if (transactionType.equalsIgnoreCase("old")) {

            sheetBinding.N.setText(hw5.o);

            sheetBinding.C.setVisibility(View.VISIBLE);
            sheetBinding.F.setVisibility(View.VISIBLE);
            sheetBinding.E.setVisibility(View.GONE);

        }

        if (transactionType.equalsIgnoreCase("add")) {

            sheetBinding.N.setText(hw5.u);
            sheetBinding.F.setVisibility(View.VISIBLE);
            sheetBinding.E.setVisibility(View.GONE);

        }


        if (transactionType.equalsIgnoreCase("return")) {
            sheetBinding.N.setText(hw5.u);

            sheetBinding.F.setVisibility(View.GONE);
            sheetBinding.E.setVisibility(View.VISIBLE);

        }
    }

    public final void bindCustomerDetails() {

        // A missing or empty name falls back to the number in the title, with "-" in the detail
        // field.
        if (customer.getName() != null && !customer.getName().isEmpty()) {

            binding.p0.setText(customer.getName());
            binding.b0.setText(customer.getName());

        } else {

            binding.p0.setText(customer.getNumberWithCode());
            binding.b0.setText("-");
        }
        binding.e0.setText(customer.getNumberWithCode());

        // A missing date hides the whole row (X or T), not just the value view.
        if (customer.getcAt() != null) {
            binding.V.setText((new SimpleDateFormat("dd MMM yyyy",
                    Locale.US).format(customer.getcAt().toDate())));
        } else {
            binding.X.setVisibility(View.GONE);
        }

        if (customer.getVisit() != null) {
            binding.R.setText((new SimpleDateFormat("dd MMM yyyy",
                    Locale.US).format(customer.getVisit().toDate())));
        } else {
            binding.T.setVisibility(View.GONE);
        }

        // Prefixes the saved currency to the due amount, formatted with the saved number pattern
        // and common symbols.
        binding.D.setText(LocalSave.getcurrency(this) + (new DecimalFormat(LocalSave.getNumberSystem(this),
                Common.getDecimalFormatSymbols())
                .format(customer.getDue())));


        // The color and label change only for a positive or negative due. A due of exactly zero
        // keeps the layout's defaults.
        if (customer.getDue() > 0) {
            binding.D.setTextColor(Constant.getColor(this, ep5.b));
            binding.C.setText(getString(hw5.m) + " ( " + getString(hw5.k) + " )");

        }

        if (customer.getDue() < 0) {
            binding.D.setTextColor(Constant.getColor(this, ep5.c));
            binding.C.setText(getString(hw5.m) + " ( " + getString(hw5.n) + " )");
        }


        //profile extra

        if (customer.getEmail() != null) {
            // A null email or gender is shown as "-". An empty string is shown as is.
            binding.M.setText(customer.getEmail());
        } else {
            binding.M.setText("-");

        }

        if (customer.getGender() != null) {
            binding.P.setText(customer.getGender());
        } else {
            binding.P.setText("-");

        }

        binding.L.setOnClickListener(this);
        // end profile extra

        //invoice history
        invoiceAdapter = new j46(this, new ArrayList<>());
        // Adapters are recreated every time a customer loads, so rows from earlier pages are
        // dropped and the lists start again from the first observed results.
        binding.m0.setLayoutManager(new LinearLayoutManager(this));
        binding.m0.setItemAnimator(new DefaultItemAnimator());
        binding.m0.setAdapter(invoiceAdapter);
        binding.m0.setNestedScrollingEnabled(false);


        //due history
        dueAdapter = new wq1(this, new ArrayList<>());
        binding.l0.setLayoutManager(new LinearLayoutManager(this));
        binding.l0.setItemAnimator(new DefaultItemAnimator());
        binding.l0.setAdapter(dueAdapter);
        binding.l0.setNestedScrollingEnabled(false);
        //// end detail

        //toggels
        binding.i0.setText(getString(hw5.t) + " ( " +
                customer.getOrderCount() + " )");

        // Both the invoice load-more view h0 and view K are routed to onClick.
        binding.h0.setOnClickListener(this);
        binding.K.setOnClickListener(this);

        // Applies the current flags so a reload keeps the sections as the user left them.
        updateDetailsVisibility();
        updateExtraVisibility();


        // Each call adds new observers, because bindCustomerDetails runs again after every
        // loadCustomer result.
        observeInvoices();
        observeDueList();


    }

    /**
     * Passes the "id" intent extra to viewModel.O, then starts tracking the due filter for later
     * page requests.
     */
    public final void observeDueList() {

        String businessId = getIntent().getStringExtra("id");

        viewModel.O(businessId).observe(this, responseReceived -> {
            CloseDue(responseReceived);
        });
        observeDueFilter();
    }

    /**
     * Replaces the due list with the received data. On an error, the adapter is still cleared
     * before the message is printed.
     */
    private void CloseDue(StateData responseReceived) {
        dueAdapter.R();
        switch (responseReceived.getStatus()) {
            case ERROR:
                System.out.println(responseReceived.getMessage());
                break;
            case SUCCESS:
                // Called again on success, so the list is cleared before refilling even if other
                // code added rows in between.
                dueAdapter.R();
                if (((List<DueT>) responseReceived.getData()).size() > 0)
                    dueAdapter.Q((List<DueT>) responseReceived.getData());

                // When dueAdapter.k() is zero after refilling, view x is shown and n0 is hidden.
                // submitTransaction reverses this for "old" entries.
                if (dueAdapter.k() == 0) {
                    binding.x.setVisibility(View.VISIBLE);
                    binding.n0.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Stores the filter and shows h0 only while a filter exists.
     */
    private void setInvoiceFilter(DocumentSnapshot invoiceFilterReceived) {
        invoiceFilter = invoiceFilterReceived;

        if (invoiceFilter == null) {
            binding.h0.setVisibility(View.GONE);
        } else {
            binding.h0.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs customer to be set, since it reads customer.getoId().
     */
    public final void observeInvoices() {
        viewModel.G(customer.getoId())
                .observe(this, this::populateInvoiceList);
        observeInvoiceFilter();
    }

    public final void observeInvoiceFilter() {
        viewModel.E().observe(this, this::setInvoiceFilter);
    }

    /**
     * SUCCESS replaces the adapter's contents through V then U. Other statuses, apart from ERROR's
     * toast, leave the list unchanged.
     */
    private void populateInvoiceList(StateData response) {

        switch (response.getStatus()) {

            case SUCCESS:
                invoiceAdapter.V();
                invoiceAdapter.U((List<Invoice>) response.getData());
                break;

            case ERROR:
                Toast.makeText(getApplicationContext(), "An Error Has Occurred", Toast.LENGTH_SHORT).show();

                break;

        }

    }


    /**
     * Does nothing while invoiceFilter is null. Otherwise it requests the next page, passing the
     * customer's getoId value, the filter, the "id" extra and invoiceAdapter.k().
     */
    public final void loadInvoicePage() {
        String businessId = getIntent().getStringExtra("id");
        if (invoiceFilter != null) {
            // Cleared here and restored in swithchLoadPage, which is what blocks repeat requests
            // from refreshInvoices.
            isLoaded = false;

            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading..");
            progressDialog.show();
            viewModel.H(customer.getoId(), invoiceFilter, businessId, this.invoiceAdapter.k())
                    .observe(this, responseReceived -> {
                        swithchLoadPage(progressDialog, responseReceived);
                    });

            // Observing again lets invoiceFilter pick up the value that viewModel.E() publishes
            // after this page.
            observeInvoiceFilter();
        }

    }
    /**
     * The dialog is dismissed and isLoaded reset for every status, so a failed page still unblocks
     * loading.
     */
    private void swithchLoadPage(ProgressDialog progressDialog, StateData responseReceived) {
        switch (responseReceived.getStatus()) {
            case SUCCESS:
                // The label is built from invoiceAdapter.k() as read before this page's invoices
                // are appended below.
                binding.i0.setText(getString(hw5.t) + " ( " +
                        invoiceAdapter.k() + " )");
                for (Invoice invoice : (List<Invoice>) responseReceived.getData()) {
                    invoiceAdapter.T(invoice);
                }
                break;
        }
        isLoaded = true;
        progressDialog.dismiss();
    }

    /**
     * Only stores the value. toggleDueFilter reads it on the next click.
     */
    private void setDueFilter(DocumentSnapshot dueFilterReceived) {

        dueFilter = dueFilterReceived;
    }

    /**
     * Unlike CloseDue, results are appended with P, so earlier rows stay.
     */
    public final void observeDuePayments() {
        String businessId = getIntent().getStringExtra("id");
        viewModel.N(businessId, dueFilter).observe(this, responseReceived -> {
           DueUpdate(responseReceived);
        });
        observeDueFilter();
    }

    public final void observeDueFilter() {
        viewModel.B().observe(this, this::setDueFilter);
    }

    private void DueUpdate(StateData responseReceived) {
        switch (responseReceived.getStatus()) {

            case SUCCESS:
                for (DueT dueT : (List<DueT>) responseReceived.getData()) {
                    dueAdapter.P(dueT);
                }
                break;

            case ERROR:
                System.out.println(responseReceived.getMessage());
                break;

        }

    }

    /**
     * An empty amount field shows the hw5.l message and submits nothing. The payment defaults to
     * "Cash" when the spinner has no selection or an empty label.
     */
    public final void submitAddAmount(String mode) {

        if (sheetBinding.z.getText().length() > 0) {
            String paymentId = "Cash"; //default payment mode;

            boolean emptyCheck = (sheetBinding.L.getSelectedItem() == null) ||
                    (sheetBinding.L.getSelectedItem().toString().isEmpty());
            if (!emptyCheck) {

                // The spinner position indexes paymentModes directly, which depends on the two
                // lists staying aligned in showTransactionSheet.
                paymentId = paymentModes.get(sheetBinding.L.getSelectedItemPosition());

            }
            submitTransaction(sheetBinding.z.getText().toString(), sheetBinding.getRoot(), mode, paymentId, bottomSheetDialog);

        } else {
            Toast.makeText(this, hw5.l, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Same checks and defaults as submitAddAmount. The transaction type comes from the mode
     * argument.
     */
    public final void submitReturnAmount(String mode) {

        if (sheetBinding.z.getText().length() > 0) {
            String paymentId = "Cash"; //default payment mode;

            boolean emptyCheck = (sheetBinding.L.getSelectedItem() == null) ||
                    (sheetBinding.L.getSelectedItem().toString().isEmpty());
            if (!emptyCheck) {

                paymentId = paymentModes.get(sheetBinding.L.getSelectedItemPosition());

            }
            submitTransaction(sheetBinding.z.getText().toString(), sheetBinding.getRoot(), mode, paymentId, bottomSheetDialog);
        } else {
            Toast.makeText(this, hw5.l, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Returns silently while no customer has loaded, leaving the sheet open.
     */
    public final void submitTransaction(String Amount, View view, String type, String paymentId, BottomSheetDialog bottomSheetDialog) {
        if (customer == null)
            return;

        // With checkbox C ticked, the amount text gets a leading minus. For example, "250" becomes
        // "-250".
        if (type.equalsIgnoreCase("old")) {
            String cusId = sheetBinding.C.isChecked() ? "-" + Amount : Amount;
            Amount = cusId;

            // Shows the due list area ahead of the response, undoing the empty state that CloseDue
            // sets.
            binding.x.setVisibility(View.GONE);
            binding.n0.setVisibility(View.VISIBLE);

        }
        String businessId = getIntent().getStringExtra("id");

        // A non-null result is a DueT, which submitDuePayment passes on together with the current
        // customer.
        viewModel.J(paymentId, customer, type, Amount, businessId, sheetBinding.C.isChecked(), this)
                .observe(this, responseReceived -> {

                    if (responseReceived != null) {
                        submitDuePayment(responseReceived);

                    }
                });

        // Reloads the customer from the "id" extra to refresh the balance. Dismissing the sheet
        // then triggers onDismiss.
        loadCustomer(businessId);
        bottomSheetDialog.dismiss();
    }

    public final void submitDuePayment(DueT dueT) {
        viewModel.L(dueT, customer).observe(this, responseReceived -> {
           showStateMessage(responseReceived);

        });
    }

    /**
     * Only a NEUTRAL status produces a toast. Null results and other statuses are ignored.
     */
    private void showStateMessage(StateData responseReceived) {

        if (responseReceived != null)
        {
            if (responseReceived.getStatus() == StateData.DataStatus.NEUTRAL) {
                Toast.makeText(this, responseReceived.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only sheetBinding.J registers this listener, so every check change is forwarded to
     * viewModel.K.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.K(isChecked);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard();
    }

    /**
     * Needs a focused view with a window token. Otherwise there is nothing to hide and the call is
     * skipped.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }

    public void openEditCustomer(String customerId) {
        // A true result from checkCanEditCustomer stops the edit, matching the guards in onClick.
        if (StaffHelper.checkCanEditCustomer(this, true))
            return;

        // The fragment is created with the given id and an empty second argument, then handed to
        // z1 with container us5.L and the tag "AddCustomerFragment".
        AddCustomerFragment fragment = AddCustomerFragment.newInstance(customerId, "");
        z1(us5.L, fragment, "AddCustomerFragment");

    }
    /**
     * Each call attaches another observer to the result of viewModel.M.
     */
    public void loadCustomer(String customerId) {
        viewModel.M(customerId).observe(this, this::onCustomerLoaded);
    }
    /**
     * A null result shows hw5.r and closes the screen. Otherwise the customer is stored before
     * binding, because bindCustomerDetails and the observers it starts read it.
     */
    private void onCustomerLoaded(Customers customers) {
        if (customers != null) {
            customer = customers;
            bindCustomerDetails();
        }else {
            Toast.makeText(this, hw5.r, Toast.LENGTH_LONG).show();
            finish();
        }
    }



}
