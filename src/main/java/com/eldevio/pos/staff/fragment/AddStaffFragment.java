/*
 * A form fragment that creates a staff account when opened without a staff id and edits the stored
 * one when given an id, linking role radio buttons to permission checkboxes and writing the result
 * as a StaffAccount. onCreateView inflates the layout and wires every listener. For a new entry it
 * then checks the V role radio; otherwise it calls loadStaffAccount, whose success callback fills
 * the form through populateFromAccount and applyRoleFromAccount. The rolePresetEnabled field
 * decides whether a role radio change overwrites the checkboxes through applyRolePreset, and it
 * must turn on only after the initial role is shown. The checkbox listeners form parent-child
 * chains in which checking a box checks and locks its dependents, and a setChecked call made by
 * one handler fires the next handler in turn. onSaveClick checks the name and emails, and
 * saveStaff copies every box into a StaffAccount, writes it under the selected business and leaves
 * the screen.
 */
package com.eldevio.pos.staff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.ft5;
import com.synevik.library.gb4;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.pp5;
import com.synevik.library.ri1;
import com.google.firebase.firestore.Source;
import com.synevik.library.tw5;
import com.synevik.library.vu5;
import com.eldevio.pos.common.activity.HelpActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.StaffAccount;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.staff.activity.StaffManagerActivity;

/**
 * Keeps the form state in public fields shared with DeleteStaffListener: staffId decides between
 * create and edit mode, and rootView must be inflated before any handler, loader or save method
 * runs, since each looks its widgets up through it.
 */
public class AddStaffFragment extends Fragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate; the first carries the staff id,
     * the second the value stored into secondArgument.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String staffId;
    public String secondArgument;


    /**
     * Empty defaults keep the comparison in onSaveClick off null when StateValue has no business
     * or the owner fields are missing.
     */
    public String ownerId = "";
    public String ownerEmail = "";

    public View rootView;
    /**
     * Starts false so role radios checked while the form is being filled don't wipe the
     * checkboxes; onCreateView sets it before checking the default role for a new entry, and
     * applyRoleFromAccount sets it after showing the stored role.
     */
    public boolean rolePresetEnabled = false;


    public AddStaffFragment() {
        // Required empty public constructor
    }

    /**
     * Bound to the u checkbox, which saveStaff stores as expense: checking u checks and locks b
     * (expenseAdd), unchecking clears and unlocks b, so b can be changed by hand only while u is
     * off.
     */
    private void onExpenseAddToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.b)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.b)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.b)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.b)).setEnabled(true);
        }
    }

    /**
     * Bound to the W radio. The four role radios are kept exclusive by hand, each handler clearing
     * the other three when its own radio turns on; an uncheck event does nothing.
     */
    private void onManagerRoleChecked(CompoundButton b, boolean b1) {
        if (b1) {
            ((RadioButton)rootView.findViewById(ft5.X)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.V)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.U)).setChecked(false);
            // Skipped while the form is being filled, so stored permissions aren't replaced by the
            // manager preset.
            if (rolePresetEnabled) applyRolePreset("manager");
        }
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Bound to the U radio, which getSelectedRole reports as custom and applyRoleFromAccount picks
     * for a null or unrecognized type.
     */
    private void onCustomRoleChecked(CompoundButton b, boolean b1) {
        if (b1) {
            ((RadioButton)rootView.findViewById(ft5.X)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.W)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.V)).setChecked(false);
            // The custom preset only runs the clearing step and checks nothing, leaving the
            // permissions to the user.
            if (rolePresetEnabled) applyRolePreset("custom");
        }
    }

    private void showDeleteDialog(View view) {
        new gb4.d(getActivity())
                .H(tw5.q)
                .K(pp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(tw5.d)
                .C(tw5.o)
                .B(new DeleteStaffListener(this))
                .v(tw5.v)
                .G();
    }

    // Deletes the staff entry and closes the screen when the dialog is confirmed
    public static class DeleteStaffListener implements gb4.m {

        /**
         * Back-reference used to reach the fragment's activity and staffId when the callback runs;
         * the fragment must still be attached then, since getActivity() is dereferenced.
         */
        private final AddStaffFragment addStaffFragment;

        @Override
        public void a(gb4 dialog, ri1 which) {
            // Resolves the staff collection of the business chosen in LocalSave and calls j() on
            // the entry for staffId; no listener is attached to that call, and the next line
            // leaves the screen straight away.
            Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(addStaffFragment.getActivity())).S(addStaffFragment.staffId).j();
            addStaffFragment.getActivity().onBackPressed();
        }

        public DeleteStaffListener(AddStaffFragment addStaffFragment) {
            this.addStaffFragment = addStaffFragment;
        }
    }

    /**
     * Save handler: a non-empty name in P is required, and an email matching, ignoring case,
     * either the signed-in user's email or the business owner's blocks the save with a toast;
     * otherwise saveStaff runs its own email format check.
     */
    private void onSaveClick(View view) {
        String email = "";
        if (((EditText)rootView.findViewById(ft5.J)).getText().length()>0) {
            email = ((EditText)rootView.findViewById(ft5.J)).getText().toString();
        }

        if (((EditText)rootView.findViewById(ft5.P)).getText().length() > 0) {
            // getCurrentUser() is dereferenced without a null check, so this handler needs a
            // signed-in user.
            if (FirebaseAuth.getInstance().getCurrentUser().getEmail()!=null &&
                    FirebaseAuth.getInstance().getCurrentUser().getEmail().equalsIgnoreCase(email)) {
                Toast.makeText(getActivity(), "You cannot add yourself as a staff", Toast.LENGTH_LONG).show();
            } else if (ownerEmail.equalsIgnoreCase(email)) {
                Toast.makeText(getActivity(), tw5.p, Toast.LENGTH_LONG).show();
            } else {
                saveStaff();
            }
        } else {
            // Shown when P is empty; the email is optional here but the name is not.
            Toast.makeText(getActivity(), tw5.f, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Bound to the t checkbox, stored as invoiceEdit: checking it checks and locks D
     * (invoiceView); unchecking clears and unlocks D, even if D had been ticked by hand before.
     */
    private void onInvoiceViewToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.D)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.D)).setEnabled(true);
        }
    }

    private void onHelperRoleChecked(CompoundButton b, boolean b1) {
        if (b1) {
            ((RadioButton)rootView.findViewById(ft5.X)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.W)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.U)).setChecked(false);
            if (rolePresetEnabled) applyRolePreset("helper");
        }
    }

    /**
     * Bound to the c checkbox, stored as invoice: on check, t, w and D are checked and then
     * locked, and checking t also fires onInvoiceViewToggled, which locks D first; on uncheck all
     * three are cleared and unlocked. x (invoiceCreate) is outside this group.
     */
    private void onInvoiceAllToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.t)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.w)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.t)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.w)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.D)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.t)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.w)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.t)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.w)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.D)).setEnabled(true);
        }
    }

    /**
     * Bound to the m checkbox (itemCreate): m forces p (itemView) on and locked, and unchecking m
     * clears and unlocks p.
     */
    private void onItemCreateToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(true);
        }
    }

    /**
     * Bound to the o checkbox (item). The setChecked calls cascade: changing m fires
     * onItemCreateToggled and changing n fires onItemViewCreateToggled, which set p and m to the
     * same state again, so the final setEnabled lines leave all three locked or all three unlocked
     * together.
     */
    private void onItemAllToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.m)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.n)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.m)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.n)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.m)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.n)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.m)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.n)).setEnabled(true);
        }
    }

    /**
     * Bound to the n checkbox (itemEdit): n forces both p and m on and locked; checking m here
     * also fires onItemCreateToggled, which repeats the change to p.
     */
    private void onItemViewCreateToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.m)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.m)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.p)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.p)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.m)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.m)).setEnabled(true);
        }
    }

    /**
     * Bound to the f checkbox (customerCreate): f forces i (customerView) on and locked, and
     * unchecking f clears and unlocks i.
     */
    private void onCustomerViewToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(true);
        }
    }

    /**
     * Bound to the g checkbox (customerEdit): g forces i and f on; changing f here fires
     * onCustomerViewToggled, which sets i again.
     */
    private void onCustomerViewCreateToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.f)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.f)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.f)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.f)).setEnabled(true);
        }
    }

    /**
     * Bound to the h checkbox (customer): the same chain as the item group, with i, f and g stored
     * as customer view, create and edit.
     */
    private void onCustomerAllToggled(CompoundButton b, boolean b1) {
        if (b1) {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.f)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.g)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.f)).setEnabled(false);
            ((CheckBox)rootView.findViewById(ft5.g)).setEnabled(false);
        } else {
            ((CheckBox)rootView.findViewById(ft5.i)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.f)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.g)).setChecked(false);
            ((CheckBox)rootView.findViewById(ft5.i)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.f)).setEnabled(true);
            ((CheckBox)rootView.findViewById(ft5.g)).setEnabled(true);
        }
    }

    /**
     * Bound to the X radio, which getSelectedRole saves as partner while the preset run here is
     * admin; applyRolePreset has no partner branch.
     */
    private void onAdminRoleChecked(CompoundButton b, boolean b1) {
        if (b1) {
            ((RadioButton)rootView.findViewById(ft5.W)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.V)).setChecked(false);
            ((RadioButton)rootView.findViewById(ft5.U)).setChecked(false);
            if (rolePresetEnabled) applyRolePreset("admin");
        }
    }

    /**
     * Opens HelpActivity with the single extra type=staff.
     */
    private void openHelp(View view) {
        Intent i = new Intent(getActivity(), HelpActivity.class);
        i.putExtra("type", "staff");
        startActivity(i);
    }

    private void openPermissionsGuide(View view) {
        Common.openURL(getActivity(),
                "https://" + getString(tw5.r)+"/staff-management/modify-staff-roles-permissions");

    }

    /**
     * Factory: param1 is the staff id, null for a new entry, and param2 ends up in secondArgument;
     * both travel in the arguments Bundle, which Android restores when it re-creates the fragment.
     */
    public static AddStaffFragment newInstance(String param1, String param2) {
        AddStaffFragment fragment = new AddStaffFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the plain constructor, staffId stays null and the form opens
        // in create mode.
        if (getArguments() != null) {
            staffId = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Accepts every name; the non-empty name check is made in onSaveClick.
     */
    public final boolean isNameValid(View rootView) {
        return true;
    }

    /**
     * Static, so it works on any view that holds J; an empty field passes because the email is
     * optional.
     */
    public static boolean isEmailValid(View rootView) {
        if (((EditText)rootView.findViewById(ft5.J)).getText().length()>0) {
            String emailText = ((EditText) rootView.findViewById(ft5.J)).getText().toString();
            // Whole-string match: the local part is runs of letters, digits, underscore or hyphen
            // joined by single dots; the domain is one such label, optional dot-labels without
            // hyphens, and a final dot with at least two letters. A domain without a dot, a plus
            // sign, or a dot just before @ all fail.
            String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            return emailText.matches(emailPattern);
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(vu5.c, container, false);

        // StateValue.businessValue is a shared singleton; either owner field may be absent, in
        // which case the empty default stays.
        if (StateValue.businessValue!=null && StateValue.businessValue.getOwnerId()!=null) {
            ownerId = StateValue.businessValue.getOwnerId();
        }

        if (StateValue.businessValue!=null && StateValue.businessValue.getOwnerEmail()!=null) {
            ownerEmail = StateValue.businessValue.getOwnerEmail();
        }

        if (staffId == null) {
            ((TextView) rootView.findViewById(ft5.g0)).setText(tw5.j);
            rootView.findViewById(ft5.I).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(ft5.g0)).setText(tw5.m);
            rootView.findViewById(ft5.I).setVisibility(View.VISIBLE);
        }

        // Each click target is bound to its handler above by method reference.
        rootView.findViewById(ft5.a).setOnClickListener(this::onBackClicked);

        rootView.findViewById(ft5.c0).setOnClickListener(this::onSaveClick);

        rootView.findViewById(ft5.L).setOnClickListener(this::openPermissionsGuide);

        rootView.findViewById(ft5.I).setOnClickListener(this::showDeleteDialog);

        rootView.findViewById(ft5.M).setOnClickListener(this::openHelp);

        ((RadioButton)rootView.findViewById(ft5.X)).setOnCheckedChangeListener((compoundButton, b) -> onAdminRoleChecked(compoundButton, b));
        ((RadioButton)rootView.findViewById(ft5.W)).setOnCheckedChangeListener((compoundButton, b) -> onManagerRoleChecked(compoundButton, b));
        ((RadioButton)rootView.findViewById(ft5.V)).setOnCheckedChangeListener((compoundButton, b) -> onHelperRoleChecked(compoundButton, b));
        ((RadioButton)rootView.findViewById(ft5.U)).setOnCheckedChangeListener((compoundButton, b) -> onCustomRoleChecked(compoundButton, b));

        ((CheckBox)rootView.findViewById(ft5.c)).setOnCheckedChangeListener((compoundButton, b) -> onInvoiceAllToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.o)).setOnCheckedChangeListener((compoundButton, b) -> onItemAllToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.m)).setOnCheckedChangeListener((compoundButton, b) -> onItemCreateToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.n)).setOnCheckedChangeListener((compoundButton, b) -> onItemViewCreateToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.f)).setOnCheckedChangeListener((compoundButton, b) -> onCustomerViewToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.g)).setOnCheckedChangeListener((compoundButton, b) -> onCustomerViewCreateToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.t)).setOnCheckedChangeListener((compoundButton, b) -> onInvoiceViewToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.u)).setOnCheckedChangeListener((compoundButton, b) -> onExpenseAddToggled(compoundButton, b));
        ((CheckBox)rootView.findViewById(ft5.h)).setOnCheckedChangeListener((compoundButton, b) -> onCustomerAllToggled(compoundButton, b));


        // in case employee
        if (staffId!=null) {
            // Edit mode: rolePresetEnabled stays false here, so the radio change made while the
            // stored account is applied runs no preset; the load finishes later, so the form first
            // shows its layout defaults.
            loadStaffAccount();
        } else {
            // Set before V is checked on the next line, so V's listener fills the checkboxes with
            // the helper preset for a new entry.
            rolePresetEnabled = true;
            ((RadioButton)rootView.findViewById(ft5.V)).setChecked(true);
        }

        return rootView;
    }


    /**
     * Requests the entry for staffId with Source.CACHE and fills the form in the success listener
     * only; on failure the form keeps its defaults and rolePresetEnabled stays false, so later
     * role changes apply no preset.
     */
    public final void loadStaffAccount() {
        Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(getActivity())).S(staffId).m(Source.CACHE).addOnSuccessListener(snapshot -> populateFromAccount(snapshot));
    }


    /**
     * Fills the name and email, then the role radio, then the checkboxes. When a group flag (item,
     * customer or invoice) is true only the parent box is checked and its listener cascades to the
     * children; otherwise each child is set from its own field.
     */
    private void populateFromAccount(DocumentSnapshot snapshot) {
        if (snapshot!=null) {
            StaffAccount staffAccount = snapshot.toObject(StaffAccount.class);
            if (staffAccount!=null) {
                if (staffAccount.getName()!=null) ((EditText)rootView.findViewById(ft5.P)).setText(staffAccount.getName());
                // A stored email locks J, so an existing entry's address can't be edited here; a
                // null or empty email leaves J editable.
                if (staffAccount.getEmail()!=null && !staffAccount.getEmail().isEmpty()) {
                    ((EditText)rootView.findViewById(ft5.J)).setEnabled(false);
                    ((EditText)rootView.findViewById(ft5.J)).setText(staffAccount.getEmail());
                }

                // Runs before the checkboxes: the radio change applies no preset while
                // rolePresetEnabled is false, and once the flag turns true the preset or
                // setChecked calls below decide the boxes.
                applyRoleFromAccount(staffAccount);
                // An admin flag replaces the stored per-permission values with the admin preset,
                // so the fields below are read only for non-admin accounts.
                if (staffAccount.getAdmin()) {
                    applyRolePreset("admin");
                } else {
                    // For example, item=true checks o, whose listener checks and locks p, m and n;
                    // item=false sets p, m and n from itemView, itemCreate and itemEdit, and the m
                    // and n listeners may then force p and m on.
                    if (staffAccount.getItem()) {
                        ((CheckBox) rootView.findViewById(ft5.o)).setChecked(staffAccount.getItem());
                    } else {
                        ((CheckBox) rootView.findViewById(ft5.p)).setChecked(staffAccount.getItemView());
                        ((CheckBox) rootView.findViewById(ft5.m)).setChecked(staffAccount.getItemCreate());
                        ((CheckBox) rootView.findViewById(ft5.n)).setChecked(staffAccount.getItemEdit());
                    }

                    if (staffAccount.getCustomer()) {
                        ((CheckBox) rootView.findViewById(ft5.h)).setChecked(staffAccount.getCustomer());
                    } else {
                        ((CheckBox) rootView.findViewById(ft5.i)).setChecked(staffAccount.getCustomerView());
                        ((CheckBox) rootView.findViewById(ft5.f)).setChecked(staffAccount.getCustomerCreate());
                        ((CheckBox) rootView.findViewById(ft5.g)).setChecked(staffAccount.getCustomerEdit());
                    }

                    // x (invoiceCreate) is set only in the else branch; when invoice is true it
                    // keeps whatever state it had.
                    if (staffAccount.getInvoice()) {
                        ((CheckBox) rootView.findViewById(ft5.c)).setChecked(staffAccount.getInvoice());
                    } else {
                        ((CheckBox) rootView.findViewById(ft5.x)).setChecked(staffAccount.getInvoiceCreate());
                        ((CheckBox) rootView.findViewById(ft5.t)).setChecked(staffAccount.getInvoiceEdit());
                        ((CheckBox) rootView.findViewById(ft5.w)).setChecked(staffAccount.getInvoiceReturn());
                        ((CheckBox) rootView.findViewById(ft5.D)).setChecked(staffAccount.getInvoiceView());
                    }

                    ((CheckBox) rootView.findViewById(ft5.A)).setChecked(staffAccount.getSfSettings());
                    ((CheckBox) rootView.findViewById(ft5.y)).setChecked(staffAccount.getSfItemsPublish());
                    ((CheckBox) rootView.findViewById(ft5.z)).setChecked(staffAccount.getSfOrders());
                    ((CheckBox) rootView.findViewById(ft5.s)).setChecked(staffAccount.getSfManageBanners());
                    ((CheckBox) rootView.findViewById(ft5.j)).setChecked(staffAccount.getDiscount());
                    ((CheckBox) rootView.findViewById(ft5.v)).setChecked(staffAccount.getReport());
                    ((CheckBox) rootView.findViewById(ft5.u)).setChecked(staffAccount.getExpense());
                    ((CheckBox) rootView.findViewById(ft5.b)).setChecked(staffAccount.getExpenseAdd());
                    ((CheckBox) rootView.findViewById(ft5.d)).setChecked(staffAccount.getSaleChargers());
                    ((CheckBox) rootView.findViewById(ft5.C)).setChecked(staffAccount.getSaleTax());
                    ((CheckBox) rootView.findViewById(ft5.e)).setChecked(staffAccount.getSaleCredit());
                    ((CheckBox) rootView.findViewById(ft5.l)).setChecked(staffAccount.getGift());
                    ((CheckBox) rootView.findViewById(ft5.k)).setChecked(staffAccount.getFree());
                    ((CheckBox) rootView.findViewById(ft5.B)).setChecked(staffAccount.getStaff());
                    ((CheckBox) rootView.findViewById(ft5.q)).setChecked(staffAccount.getBusiness());
                    ((CheckBox) rootView.findViewById(ft5.r)).setChecked(staffAccount.getbSettings());
                }

            }
        }
    }

    /**
     * Maps the stored type to a radio, ignoring case: partner to X, manager to W, helper to V, and
     * any other value or null to U. getSelectedRole is the reverse mapping used on save.
     */
    public final void applyRoleFromAccount(StaffAccount staffAccount) {
        if (staffAccount.getType()!=null) {
            if (staffAccount.getType().equalsIgnoreCase("partner")) {
                ((RadioButton)rootView.findViewById(ft5.X)).setChecked(true);
            } else if (staffAccount.getType().equalsIgnoreCase("manager")) {
                ((RadioButton)rootView.findViewById(ft5.W)).setChecked(true);
            } else if (staffAccount.getType().equalsIgnoreCase("helper")) {
                ((RadioButton)rootView.findViewById(ft5.V)).setChecked(true);
            } else {
                ((RadioButton)rootView.findViewById(ft5.U)).setChecked(true);
            }
        } else {
            ((RadioButton)rootView.findViewById(ft5.U)).setChecked(true);
        }
        // Set last so the radio change above runs no preset while later changes by the user do;
        // callers that restore stored checkboxes must do so after this call.
        rolePresetEnabled = true;
    }

    /**
     * Returns true, after a tw5.k toast, when the email fails isEmailValid; returns false
     * otherwise.
     */
    public final boolean hasInputError(View rootView) {
        if (isNameValid(rootView)) {
            if (isEmailValid(rootView)) {
                return false;
            }
            Toast.makeText(getActivity(), tw5.k, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Builds a new StaffAccount from the whole form rather than changing a loaded one, so every
     * permission field is written on each save.
     */
    public final void saveStaff() {
        // Returns early on a detached fragment, since the business id, the user id and the final
        // navigation all need the activity.
        if (getActivity()==null) return;
        if (hasInputError(rootView)) return;

        StaffAccount staffAccount = new StaffAccount();

        // A new entry takes its id from the R().o() chain on the staff reference; an edit keeps
        // staffId, so the same entry is written again.
        if (staffId==null) {
            staffAccount.setId(Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(getActivity())).R().o());
        } else {
            staffAccount.setId(staffId);
        }
        staffAccount.setName(((EditText)rootView.findViewById(ft5.P)).getText().toString());

        // by takes Reff.getUserId's value, and bid takes the business from LocalSave, the same
        // business the write below targets.
        staffAccount.setBy(Reff.getUserId(getActivity()));
        staffAccount.setBid(LocalSave.getSelectedBusinessId(getActivity()));
        // This condition reads P; when reached from onSaveClick P is non-empty, so J's text is
        // stored lowercased, possibly as an empty string, which the invite check below treats as
        // having no email.
        if (((EditText)rootView.findViewById(ft5.P)).getText().length()>0) {
            staffAccount.setEmail(((EditText)rootView.findViewById(ft5.J)).getText().toString().toLowerCase());
        }


        // all
        staffAccount.setItem(((CheckBox)rootView.findViewById(ft5.o)).isChecked());
        staffAccount.setCustomer(((CheckBox)rootView.findViewById(ft5.h)).isChecked());
        staffAccount.setDiscount(((CheckBox)rootView.findViewById(ft5.j)).isChecked());
        staffAccount.setReport(((CheckBox)rootView.findViewById(ft5.v)).isChecked());
        staffAccount.setInvoice(((CheckBox)rootView.findViewById(ft5.c)).isChecked());
        staffAccount.setExpense(((CheckBox) rootView.findViewById(ft5.u)).isChecked());


        // Child permissions are read straight from their boxes, locked ones included, so a child
        // forced on by its parent is stored as true as well.
        staffAccount.setInvoiceCreate(((CheckBox)rootView.findViewById(ft5.x)).isChecked());
        staffAccount.setInvoiceEdit(((CheckBox)rootView.findViewById(ft5.t)).isChecked());
        staffAccount.setInvoiceReturn(((CheckBox)rootView.findViewById(ft5.w)).isChecked());
        staffAccount.setSaleChargers(((CheckBox)rootView.findViewById(ft5.d)).isChecked());
        staffAccount.setSaleTax(((CheckBox)rootView.findViewById(ft5.C)).isChecked());
        staffAccount.setSaleCredit(((CheckBox)rootView.findViewById(ft5.e)).isChecked());
        staffAccount.setGift(((CheckBox)rootView.findViewById(ft5.l)).isChecked());
        staffAccount.setFree(((CheckBox)rootView.findViewById(ft5.k)).isChecked());

        staffAccount.setItemView(((CheckBox)rootView.findViewById(ft5.p)).isChecked());
        staffAccount.setItemCreate(((CheckBox)rootView.findViewById(ft5.m)).isChecked());
        staffAccount.setItemEdit(((CheckBox)rootView.findViewById(ft5.n)).isChecked());

        staffAccount.setCustomerView(((CheckBox)rootView.findViewById(ft5.i)).isChecked());
        staffAccount.setCustomerCreate(((CheckBox)rootView.findViewById(ft5.f)).isChecked());
        staffAccount.setCustomerEdit(((CheckBox)rootView.findViewById(ft5.g)).isChecked());

        staffAccount.setExpenseAdd(((CheckBox) rootView.findViewById(ft5.b)).isChecked());
        staffAccount.setStaff(((CheckBox)rootView.findViewById(ft5.B)).isChecked());
        staffAccount.setInvoiceView(((CheckBox)rootView.findViewById(ft5.D)).isChecked());

        staffAccount.setBusiness(((CheckBox)rootView.findViewById(ft5.q)).isChecked());
        staffAccount.setbSettings(((CheckBox)rootView.findViewById(ft5.r)).isChecked());

        staffAccount.setSfSettings(((CheckBox)rootView.findViewById(ft5.A)).isChecked());
        staffAccount.setSfItemsPublish(((CheckBox)rootView.findViewById(ft5.y)).isChecked());
        staffAccount.setSfOrders(((CheckBox)rootView.findViewById(ft5.z)).isChecked());
        staffAccount.setSfManageBanners(((CheckBox)rootView.findViewById(ft5.s)).isChecked());
        // Stored as partner, manager, helper or custom from the radios; applyRoleFromAccount reads
        // it back on the next load.
        staffAccount.setType(getSelectedRole());


        // Both branches make the same call: the StaffAccount and SetOptions.merge() are passed to
        // x on the entry keyed by the account's id.
        if (staffId==null) {
            Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(getActivity())).S(staffAccount.getId()).x(staffAccount, SetOptions.merge());
        } else {
            Reff.getBusinessStaff(LocalSave.getSelectedBusinessId(getActivity())).S(staffAccount.getId()).x(staffAccount, SetOptions.merge());
        }

        // notify
        if (staffId==null && staffAccount.getEmail()!=null && !staffAccount.getEmail().isEmpty()) {
            ((StaffManagerActivity)getActivity()).sendStaffInvite(staffAccount, getContext());
        }

        // Leaves the screen right after issuing the write and the invite, with no listener on
        // either. The invite above goes only to new entries with a non-empty email and needs the
        // host to be a StaffManagerActivity, since getActivity() is cast to it.
        getActivity().onBackPressed();

    }

    /**
     * Clears 18 parent and standalone boxes, then checks the role's set: helper checks e, d, j, D
     * and b; admin checks exactly the 18 cleared; manager checks 19 boxes but not B, A, c or u;
     * any other role, custom included, leaves all cleared. Children t, w, D, p, m, n, i, f, g and
     * b are cleared only through their parents' listeners, which fire only when a parent actually
     * changes, and x is never touched.
     */
    public final void applyRolePreset(String role) {
        ((CheckBox)rootView.findViewById(ft5.c)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.h)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.o)).setChecked(false);
        ((CheckBox) rootView.findViewById(ft5.u)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.j)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.l)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.k)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.d)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.C)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.e)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.v)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.B)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.q)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.r)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.s)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.A)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.y)).setChecked(false);
        ((CheckBox)rootView.findViewById(ft5.z)).setChecked(false);

        // Example, helper chosen on a full admin form: unchecking c, h, o and u above cascades
        // their children off and unlocks them, then e, d, j, D and b are checked, with D and b
        // left unlocked because t and u are off.
        if (role.equalsIgnoreCase("helper")) {
            ((CheckBox)rootView.findViewById(ft5.e)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.d)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.j)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.b)).setChecked(true);
        } else if (role.equalsIgnoreCase("admin")) {
            ((CheckBox)rootView.findViewById(ft5.c)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.h)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.o)).setChecked(true);
            ((CheckBox) rootView.findViewById(ft5.u)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.j)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.l)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.k)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.v)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.B)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.q)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.r)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.d)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.C)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.e)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.s)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.A)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.y)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.z)).setChecked(true);

        } else if (role.equalsIgnoreCase("manager")) {
            ((CheckBox)rootView.findViewById(ft5.t)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.w)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.d)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.C)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.e)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.b)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.j)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.l)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.k)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.v)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.h)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.o)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.n)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.D)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.q)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.r)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.s)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.z)).setChecked(true);
            ((CheckBox)rootView.findViewById(ft5.y)).setChecked(true);

        }
    }

    /**
     * Reads the radios in the order X, W, V; if none of them is checked, whether or not U is, the
     * role is custom.
     */
    public final String getSelectedRole() {
        if (((RadioButton)rootView.findViewById(ft5.X)).isChecked()) {
            return "partner";
        } else if (((RadioButton)rootView.findViewById(ft5.W)).isChecked()) {
            return "manager";
        } else if (((RadioButton)rootView.findViewById(ft5.V)).isChecked()) {
            return "helper";
        } else {
            return "custom";
        }
    }
}
