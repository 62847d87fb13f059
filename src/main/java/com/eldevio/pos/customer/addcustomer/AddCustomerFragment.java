/*
 * A fragment form that either creates a customer or edits the one whose id arrives as argument
 * "param1". onViewCreated wires click and check listeners on the binding's views. When an id is
 * present, loadCustomer observes c8.C and fillForm copies the loaded record into the fields.
 * Submitting runs validateForm, then fills a Customers object from the fields and the gender,
 * favorite and date-changed fields, then calls saveCustomer through c8.G. Delete and reassign each
 * ask for confirmation in a gb4 dialog and then observe c8.B or c8.E. The shared dialog field
 * holds the progress dialog that those later callbacks dismiss.
 */
package com.eldevio.pos.customer.addcustomer;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.synevik.library.c8;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.synevik.library.ep5;
import com.synevik.library.gb4;
import com.synevik.library.hw5;
import com.synevik.library.FragmentAddCustomerBinding;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.synevik.library.ku5;
import androidx.lifecycle.Observer;
import com.google.firebase.Timestamp;
import com.synevik.library.ri1;
import com.synevik.library.ta1;
import com.synevik.library.u95;
import com.synevik.library.uq5;
import com.synevik.library.us5;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.eldevio.pos.common.base.BaseFragment;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.StateData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.customer.customerprofile.CustomerProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddCustomerFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null means create mode and non-null means edit mode. It decides which views are visible,
     * whether the number field is enabled, and whether submitForm builds a new Customers.
     */
    public String customerId;
    public String extraParam;
    public c8 viewModel;
    public FragmentAddCustomerBinding binding;
    /**
     * Holds the most recently built progress dialog. deleteCustomer, openCustomerProfile,
     * saveCustomer and the cancel buttons dismiss it, so it must be assigned before any of them
     * runs.
     */
    public gb4 dialog;
    public Customers customer;
    public u95 searchAdapter;
    /**
     * Captured once when the fragment is constructed; both date pickers use it as their latest
     * allowed date.
     */
    public Calendar currentDate = Calendar.getInstance();
    /**
     * Reset to now in onViewCreated and replaced by fillForm when the record has a date. It only
     * reaches the customer when dobChanged is true.
     */
    public Calendar dobCalendar = null;
    public Calendar anniversaryCalendar = null;
    /**
     * Stays null until a gender is chosen or loaded; submitForm writes it only when it is
     * non-null.
     */
    public String gender = null;
    public boolean favorite = false;
    /**
     * These flags become true only in the picker callbacks, and only then does submitForm write
     * the matching date.
     */
    public boolean anniversaryChanged = false;
    public boolean dobChanged = false;

    /**
     * onCreate reads param1 as customerId and param2 as extraParam. Passing null for param1 opens
     * the form in create mode.
     */
    public static AddCustomerFragment newInstance(String param1, String param2) {
        AddCustomerFragment fragment = new AddCustomerFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay null, so the fragment behaves as a create form.
        if (getArguments() != null) {
            customerId = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = (FragmentAddCustomerBinding) ta1.f(inflater, ku5.e, container, false);
        // The view model is scoped to this fragment and must exist before onViewCreated, which
        // calls loadCustomer.
        viewModel = ViewModelProviders.of(this).get(c8.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.x.setOnClickListener(this);
        // In create mode H is shown and d0 and y are hidden. In edit mode fillForm shows H once
        // the record arrives.
        if (customerId == null) {
            binding.H.setVisibility(View.VISIBLE);
            binding.d0.setVisibility(View.GONE);
            binding.y.setVisibility(View.GONE);

        }
        if (Constant.isDemo(getActivity()))
            binding.z.setVisibility(View.VISIBLE);
        // The number field is editable only in create mode, the only mode in which submitForm
        // derives oId from the number.
        binding.N.setEnabled(customerId == null);
        // Starts with the phone code from LocalSave; fillForm overwrites it when the record has a
        // code.
        binding.O.setText(LocalSave.getphoneCode(getActivity()));
        // Both calendars default to now, so a picker opens on today when no date has been loaded.
        dobCalendar = Calendar.getInstance();
        binding.A.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        anniversaryCalendar = Calendar.getInstance();
        binding.X.setOnClickListener(this);
        binding.B.setOnClickListener(this);
        binding.Y.setOnCheckedChangeListener(this);
        binding.C.setOnCheckedChangeListener(this);

        binding.d0.setOnClickListener(this);
        binding.y.setOnClickListener(this);


        // Called after the click listeners are attached; it does nothing when customerId is null.
        loadCustomer();


        binding.f0.setOnClickListener(this);
        binding.D.setOnClickListener(this);


    }

    public final void loadCustomer() {
        if(customerId != null) {
            // Only SUCCESS is handled, and other statuses leave the form unchanged. The record is
            // kept in customer so that submitForm updates that same object in edit mode.
            viewModel.C(customerId).observe(this, new Observer<StateData<Customers>>() {
                @Override
                public void onChanged(StateData<Customers> customersStateData) {
                    switch (customersStateData.getStatus()) {
                        case SUCCESS:
                            Customers customers = customersStateData.getData();
                            customer = customers;
                            fillForm(customers);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Each us5 id leads to one action. A view carries a single id, so one click runs at most
        // one branch.
        int i = v.getId();
        if (i == us5.m) {
            getActivity().onBackPressed();

        }
        if (i == us5.z) {
            showDobPicker();

        }
        if (i == us5.h) {
            showAnniversaryPicker();

        }
        if (i == us5.r0) {
            chooseMale();

        }
        if (i == us5.I) {
            chooseFemale();

        }
        if (i == us5.V0) {
            confirmReassign();

        }
        if (i == us5.x) {
            confirmDelete();

        }
        if (i == us5.Y0) {
            submitForm();

        }
        if (i == us5.K) {
            showPhoneCodePicker();

        }
    }

    public final void showPhoneCodePicker() {
        // Builds and shows the picker from layout ku5.d, then finds its list and search field
        // through dialog.h(). The u95 adapter receives the phone code field and the dialog, and
        // its data comes from viewModel.D().
        final gb4 dialog = new gb4.d(getActivity())
                .i(ku5.d, false)
                .c(false)
                .G();
        RecyclerView recyclerView = (RecyclerView) dialog.h().findViewById(us5.U0);
        searchAdapter = new u95(getActivity(), binding.O, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.U(viewModel.D());
        EditText edittext = (EditText) dialog.h().findViewById(us5.a1);
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and passes the whole current text to the adapter's V.
                searchAdapter.V(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public final void confirmDelete() {
        // Does nothing unless the fragment is attached, an id exists and a business is selected.
        // The business id itself is not used further.
        if (getActivity() != null && customerId != null) {
            String businessId = LocalSave.getSelectedBusinessId(getActivity());
            if (businessId != null) {
                // Continues only when StaffHelper.checkCustomerAdmin returns false.
                if (!StaffHelper.checkCustomerAdmin(getActivity(), true)) {
                    // The progress dialog is shown and stored before the confirmation opens. The
                    // positive button runs deleteCustomer, which dismisses it once a result
                    // arrives. The negative button dismisses it directly.
                    dialog = new gb4.d(getActivity())
                            .h(getString(hw5.a))
                            .L("lato_bold.ttf", "lato_regular.ttf")
                            .E(true, 0)
                            .G();
                    new gb4.d(getActivity())
                            .H(hw5.f)
                            .f(hw5.d)
                            .n(uq5.a)
                            .K(ep5.a)
                            .L("lato_bold.ttf", "lato_regular.ttf")
                            .C(hw5.Q)
                            .B(new gb4.m() {
                                @Override
                                public void a(gb4 dialog, ri1 which) {
                                    deleteCustomer();
                                }
                            })
                            .v(hw5.R)
                            .z(new gb4.m() {
                                @Override
                                public void a(gb4 dialog, ri1 which) {

                                    AddCustomerFragment.this.dialog.dismiss();
                                }
                            })
                            .G();
                }
            }
        }
    }

    public final void fillForm(Customers customer) {
        // Each field is set only when its value is non-null, so the defaults, such as the
        // LocalSave phone code, remain otherwise.
        if (customer.getName() != null)
            binding.L.setText(customer.getName());
        if (customer.getNumber() != null)
            binding.N.setText(customer.getNumber());
        if (customer.getPhoneCode() != null)
            binding.O.setText(customer.getPhoneCode());
        if (customer.getEmail() != null)
            binding.J.setText(customer.getEmail());
        if (customer.getGstin() != null)
            binding.K.setText(customer.getGstin());
        if (customer.getAddress() != null)
            binding.I.setText(customer.getAddress());
        if (customer.getNote() != null)
            binding.M.setText(customer.getNote());
        // The stored Timestamp is turned into a Calendar and formatted. dobChanged stays false,
        // and the loaded date already sits on customer.
        if (customer.getDob() != null) {
            dobCalendar = Calendar.getInstance();
            dobCalendar.setTime(customer.getDob().toDate());
            SimpleDateFormat sdf1;
            sdf1 = new SimpleDateFormat((getDateFormatPattern()), Locale.US);
            binding.A.setText(sdf1.format(dobCalendar.getTime()));
        }
        if (customer.getAnniversary() != null) {
            anniversaryCalendar = Calendar.getInstance();
            anniversaryCalendar.setTime(customer.getAnniversary().toDate());
            SimpleDateFormat sdf1;
            sdf1 = new SimpleDateFormat((getDateFormatPattern()), Locale.US);
            binding.w.setText(sdf1.format(anniversaryCalendar.getTime()));
        }
        // Any non-empty gender other than "male" (case ignored) is shown and kept as "female". For
        // example, "MALE" becomes male and "other" becomes female. Calling setChecked here also
        // fires onCheckedChanged, which sets the same state again.
        if (customer.getGender() != null && !customer.getGender().isEmpty()) {
            if (customer.getGender().equalsIgnoreCase("male")) {
                binding.Y.setChecked(true);
                binding.C.setChecked(false);
                gender = "male";
            } else {
                binding.Y.setChecked(false);
                binding.C.setChecked(true);
                gender = "female";
            }
        }
        binding.H.setVisibility(View.VISIBLE);
    }

    public final void submitForm() {
        if (validateForm()) {
            String number = binding.N.getText().toString().trim();
            String phoneCode = binding.O.getText().toString().trim();
            if (customerId == null) {
                customer = new Customers();
                // In create mode whitespace is removed, then the phone code is removed from the
                // number. For example, code "+91" and input "+91 98765 43210" give
                // "+919876543210", then "9876543210", and oId becomes "+919876543210" with any
                // slashes stripped.
                number = number.replaceAll("\\s+","");
                number = number.replace(phoneCode, "");
                customer.setoId((phoneCode + number).replace("/", ""));
            }
            customer.setName(binding.L.getText().toString().trim());
            // In edit mode the number is only trimmed.
            customer.setNumber(number);
            customer.setPhoneCode(phoneCode);
            customer.setS();
            customer.setuAt();
            // The visit time is set to now on every save, whether creating or editing.
            customer.setVisit(Timestamp.now());
            customer.setFav(favorite);
            if (dobChanged) {
                customer.setDob(new Timestamp(dobCalendar.getTime()));
            }
            if (anniversaryChanged)
                customer.setAnniversary(new Timestamp(anniversaryCalendar.getTime()));
            // Empty optional fields are skipped, so the Customers object keeps whatever value it
            // already holds for them.
            if (binding.J.getText().length() > 0)
                customer.setEmail(binding.J.getText().toString());
            if (binding.K.getText().length() > 0)
                customer.setGstin(binding.K.getText().toString());
            if (binding.I.getText().length() > 0)
                customer.setAddress(binding.I.getText().toString());
            if (binding.M.getText().length() > 0)
                customer.setNote(binding.M.getText().toString());
            if (gender != null)
                customer.setGender(gender);
            // The progress dialog must be stored here before saveCustomer, which dismisses it.
            dialog = new gb4.d(getActivity())
                    .h(getString(hw5.S))
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .E(true, 0)
                    .G();
            saveCustomer();
        }

    }

    public final boolean validateForm() {
        // The keyboard is hidden whatever the outcome. The only check is that the number field is
        // not empty.
        hideKeyboard();
        if (!hasPhoneNumber()) {
            Snackbar snackbar =
                    Snackbar.make(getView(), hw5.b, Snackbar.LENGTH_LONG);
            snackbar.show();
            return false;
        }
        return true;
    }

    public final void hideKeyboard() {
        // Does nothing when the fragment is detached or no view has focus. The flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS.
        if(getActivity() != null && getActivity().getCurrentFocus() != null
                && getActivity().getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Opens on dobCalendar's date and is limited to the range from 1 Jan 1950 (month 0 is January)
     * to currentDate.
     */
    public final void showDobPicker() {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based like Calendar's, so it is passed
                        // through unchanged. Hours, minutes and seconds are set to 0.
                        dobCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        SimpleDateFormat sdf1;
                        sdf1 = new SimpleDateFormat((getDateFormatPattern()), Locale.US);
                        binding.A.setText(sdf1.format(dobCalendar.getTime()));
                        dobChanged = true;
                    }
                })
                .showTitle(true)
                .defaultDate(dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH))
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .minDate(1950, 0, 1)
                .build()
                .show();
    }

    /**
     * Works the same way as showDobPicker but on anniversaryCalendar, the w field and
     * anniversaryChanged.
     */
    public final void showAnniversaryPicker() {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        anniversaryCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        SimpleDateFormat sdf1;
                        sdf1 = new SimpleDateFormat((getDateFormatPattern()), Locale.US);
                        binding.w.setText(sdf1.format(anniversaryCalendar.getTime()));
                        anniversaryChanged = true;
                    }
                })
                .showTitle(true)
                .defaultDate(anniversaryCalendar.get(Calendar.YEAR), anniversaryCalendar.get(Calendar.MONTH), anniversaryCalendar.get(Calendar.DAY_OF_MONTH))
                .maxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
                .minDate(1950, 0, 1)
                .build()
                .show();
    }

    /**
     * For example, a system setting of "dd-mm-yyyy" gives "dd/MMM/yyyy", such as "05/Mar/1990"
     * with US month names. Any other value, including null, gives "MMM/dd/yyyy".
     */
    public final String getDateFormatPattern() {
        Boolean isDayFirst = isDayFirstFormat();
        if (isDayFirst)
            return "dd/MMM/yyyy";
        else
            return "MMM/dd/yyyy";
    }

    public final Boolean isDayFirstFormat() {
        String timestamp = LocalSave.getTimestampSystem(getContext());
        // TextUtils.equals accepts null, so this never returns null and the unboxing in
        // getDateFormatPattern cannot fail.
        return TextUtils.equals(timestamp, "dd-mm-yyyy");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The check ids us5.s0 and us5.J differ from the click ids us5.r0 and us5.I. Unchecking a
        // box does not clear gender.
        int i = buttonView.getId();
        if (i == us5.s0)
            onMaleChecked(isChecked);
        if (i == us5.J)
            onFemaleChecked(isChecked);
    }

    public final void deleteCustomer() {
        // On SUCCESS it closes the progress dialog and finishes the host activity. On ERROR it
        // shows the message in a Snackbar. Other statuses are ignored.
        viewModel.B(customerId).observe(this, new Observer<StateData<Integer>>() {
            @Override
            public void onChanged(StateData<Integer> integerStateData) {
                switch (integerStateData.getStatus()) {
                    case SUCCESS:
                        dialog.dismiss();
                        getActivity().finish();
                        break;
                    case ERROR:
                        dialog.dismiss();
                        Snackbar.make(getView(), String.valueOf(integerStateData.getMessage()), Snackbar.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    public final boolean hasPhoneNumber() {
        // Any non-zero length passes; the text is not trimmed here.
        return binding.N.getText().length() > 0;
    }

    public final void onFemaleChecked(boolean isChecked) {
        // Unchecking the other box fires onCheckedChanged with false, which is ignored. setChecked
        // notifies only when the state changes, so the calls do not loop.
        if (isChecked) {
            gender = "female";
            binding.Y.setChecked(false);
            binding.C.setChecked(true);
        }
    }

    public final void onMaleChecked(boolean isChecked) {
        if (isChecked) {
            gender = "male";
            binding.Y.setChecked(true);
            binding.C.setChecked(false);
        }
    }

    /**
     * Does the same as onMaleChecked without the isChecked condition; it serves the click handler.
     */
    public final void chooseMale() {
        gender = "male";
        binding.Y.setChecked(true);
        binding.C.setChecked(false);
    }

    public final void chooseFemale() {
        gender = "female";
        binding.Y.setChecked(false);
        binding.C.setChecked(true);
    }

    /**
     * Follows the same pattern as confirmDelete but without the id and business checks. The
     * positive button calls openCustomerProfile only while the fragment is attached.
     */
    public final void confirmReassign() {
        if (getActivity() != null) {
            if (!StaffHelper.checkCustomerAdmin(getActivity(), true)) {
                dialog = new gb4.d(getActivity())
                        .h(getString(hw5.S))
                        .L("lato_bold.ttf", "lato_regular.ttf")
                        .E(true, 0)
                        .G();
                new gb4.d(getActivity())
                        .H(hw5.f)
                        .f(hw5.c)
                        .n(uq5.a)
                        .K(ep5.a)
                        .L("lato_bold.ttf", "lato_regular.ttf")
                        .C(hw5.e)
                        .B(new gb4.m() {
                            @Override
                            public void a(gb4 dialog, ri1 which) {
                                if (getActivity() != null) {
                                    openCustomerProfile(customerId);
                                }
                            }
                        })
                        .v(hw5.R)
                        .z(new gb4.m() {
                            @Override
                            public void a(gb4 dialog, ri1 which) {

                                AddCustomerFragment.this.dialog.dismiss();
                            }
                        })
                        .G();
            }
        }
    }

    public final void openCustomerProfile(String customerId) {
        // On SUCCESS it reloads the host's profile using the activity intent's "id" extra and then
        // goes back. This assumes the host is a CustomerProfileActivity; the cast throws
        // otherwise.
        viewModel.E(customerId).observe(this, new Observer<StateData<Integer>>() {
            @Override
            public void onChanged(StateData<Integer> integerStateData) {
                switch (integerStateData.getStatus()) {
                    case SUCCESS:
                        dialog.dismiss();
                        String id = getActivity().getIntent().getStringExtra("id");
                        ((CustomerProfileActivity) getActivity()).loadCustomer(id);
                        getActivity().onBackPressed();
                        break;
                    case ERROR:
                        dialog.dismiss();
                        Snackbar.make(getView(), String.valueOf(integerStateData.getMessage()), Snackbar.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    public final void saveCustomer() {
        // G receives the customer, the demo flag and customerId, which is null when creating. The
        // observer only logs errors.
        viewModel.G(customer, Constant.isDemo(getActivity()), customerId).observe(this, new Observer<StateData<Integer>>() {
            @Override
            public void onChanged(StateData<Integer> integerStateData) {
                switch (integerStateData.getStatus()) {
                    case SUCCESS:
                        break;
                    case ERROR:
                        System.out.println("Exception " + integerStateData.getMessage());
                        break;
                }

            }
        });
        // These steps run right after subscribing: the onboarding flag is set to 1, the progress
        // dialog is closed and the fragment navigates back, without waiting for the save result.
        LocalSave.saveOnboardHasCustomer(getActivity(), 1L);
        dialog.dismiss();
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


}
