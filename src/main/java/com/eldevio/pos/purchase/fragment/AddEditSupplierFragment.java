/*
 * A form for creating or editing a supplier, including coloured labels picked in a bottom sheet.
 * onCreate reads the supplier id from "param1". A null id means add mode: it changes the title and
 * hides binding.B. A non-null id makes observeSupplier fill the form, collect the supplier's
 * labels into selectedLabels and keep the loaded Supplier. Labels are matched everywhere through
 * the key title + ":_:" + colour, for example "vip:_:red". Saving requires a non-empty binding.H,
 * copies the fields into a Supplier, hands it with selectedLabels to the view model's G, and goes
 * back.
 */
package com.eldevio.pos.purchase.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.synevik.library.at5;
import com.synevik.library.cw3;
import com.google.firebase.firestore.FieldValue;
import com.synevik.library.fw3;
import com.synevik.library.gb4;
import com.synevik.library.hj1;
import com.synevik.library.jp5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.k8;
import com.synevik.library.ki2;
import androidx.lifecycle.Observer;
import com.synevik.library.nw5;
import com.synevik.library.pu5;
import com.synevik.library.ri1;
import com.synevik.library.ta1;
import com.synevik.library.yq5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.common.model.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEditSupplierFragment extends Fragment implements View.OnClickListener {
    public k8 viewModel;

    /**
     * supplierId comes from "param1" and stays null in add mode; secondParam is read from
     * "param2".
     */
    public String supplierId, secondParam;
    public fw3 tagsAdapter;
    public cw3 labelsAdapter;
    public List<Labels> selectedLabels = new ArrayList<>();
    /**
     * Keys of labels already taken from the loaded supplier's tags, so repeated deliveries in
     * observeSupplier do not add the same label twice.
     */
    public List<String> selectedKeys = new ArrayList<>();
    public View root;
    public ki2 binding;
    /**
     * Keys matching allLabels; replaced wholesale by the view model's D() stream and extended in
     * showTagSheet when a selected label is not yet among them.
     */
    public List<String> tagKeys = new ArrayList<>();
    public List<Labels> allLabels = new ArrayList<>();
    /**
     * Set when a new label is added from the sheet, so the next dismiss keeps selectedLabels
     * instead of rebuilding it from the sheet's checked items; the dismiss listener then resets
     * it.
     */
    public boolean labelsChanged = false;
    /**
     * Last supplier delivered by observeSupplier; when set, saveSupplier edits this object instead
     * of creating one with a fresh id.
     */
    public Supplier supplier = null;

    /**
     * Builds {"tags": {key: value}} and passes it with SetOptions.merge() to x on the selected
     * business's reference; key "vip" and value "red" give {"tags": {"vip": "red"}}. Afterwards
     * the view with id at5.e is shown only when selectedLabels is empty, and the keyboard is
     * hidden.
     */
    public final void saveTag(String key, String value) {
        Map<String, Object> tagListValues = new HashMap<>();
        Map<String, Object> tagValues = new HashMap<>();
        tagValues.put(key, value);
        tagListValues.put("tags", tagValues);
        Reff.business.S(LocalSave.getSelectedBusinessId(getActivity())).x(tagListValues, SetOptions.merge());
        if (selectedLabels.size() == 0) {
            root.findViewById(at5.e).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(at5.e).setVisibility(View.GONE);
        }
        hideKeyboard();
    }

    /**
     * Writes the same {"tags": {title: ...}} shape as saveTag, with the value taken from FieldValue.delete().
     */
    public void saveLabel(Labels label) {
        Map<String, Object> tagListValues = new HashMap<>();
        Map<String, Object> tagValues = new HashMap<>();
        // FieldValue.delete() is the Firestore marker for removing a field, here the label's title
        // inside the nested tags map.
        tagValues.put(label.getTitle(), FieldValue.delete());
        tagListValues.put("tags", tagValues);
        Reff.business.S(LocalSave.getSelectedBusinessId(getActivity())).x(tagListValues, SetOptions.merge());
    }

    public AddEditSupplierFragment() {
    }

    /**
     * Colour names for the sheet's spinner; the chosen name becomes a label's colour and the
     * second half of its key.
     */
    public final List<String> getColors() {

        List<String> list = new ArrayList<String>();
        list.add("red");
        list.add("blue");
        list.add("pink");
        list.add("purple");
        list.add("green");
        list.add("yellow");
        list.add("orange");
        list.add("cyan");
        list.add("brown");
        list.add("indigo");
        return list;
    }

    public void hideKeyboard() {
        if (getActivity().getCurrentFocus() != null
                && getActivity().getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onClick(View v) {

        // The checks are separate ifs on different ids, so one click runs at most one branch.
        if (v.getId() == at5.m) {
            getActivity().onBackPressed();
        }
        // at5.e is also the view saveTag shows or hides, so it opens the same sheet.
        if (v.getId() == at5.l1 || v.getId() == at5.e) {
            showTagSheet();
        }
        if (v.getId() == at5.S0) {
            // Only the name in binding.H is required; when it is empty, a long toast with nw5.x
            // appears and nothing is saved.
            if (binding.H.getText().length() > 0) {
                saveSupplier();
            } else {
                Toast.makeText(getActivity(), getString(nw5.x), Toast.LENGTH_LONG).show();
            }
        }
    }
    public final void setupViews(ki2 binding) {
        initViewModel();

        // The title is one string followed by nw5.c: nw5.a in add mode, nw5.s in edit mode.
        if (supplierId == null) {
            binding.Y.setText(getString(nw5.a) + " " + getString(nw5.c));
        } else {
            binding.Y.setText(getString(nw5.s) + " " + getString(nw5.c));
        }
        binding.A.setOnClickListener(this);
        binding.W.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        binding.U.setOnClickListener(this);
        // Starts with the locally saved phone code; observeSupplier overwrites it only when the
        // loaded supplier has a non-null code.
        binding.F.setText(LocalSave.getphoneCode(getActivity()));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        binding.T.setLayoutManager(flexboxLayoutManager);
        binding.T.setItemAnimator(new DefaultItemAnimator());
        binding.T.setNestedScrollingEnabled(false);

        // selectedLabels is replaced before labelsAdapter is built below and is not reassigned
        // afterwards; later code clears or adds to it and then calls labelsAdapter.u().
        selectedLabels = new ArrayList<>();
        viewModel.H();
        observeLabels();
        observeTagKeys();

        // binding.B is shown and opens showLabelDialog only in edit mode, so that dialog's
        // callback always has a non-null supplierId.
        if (supplierId == null) {
            binding.B.setVisibility(View.GONE);
        } else {
            observeSupplier();
            binding.B.setVisibility(View.VISIBLE);
            binding.B.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLabelDialog();
                }
            });
        }

        // Same rule as after every later change: binding.w is visible only while selectedLabels is
        // empty.
        if (selectedLabels.size() == 0) {
            binding.w.setVisibility(View.VISIBLE);
        } else {
            binding.w.setVisibility(View.GONE);
        }

        labelsAdapter = new cw3(selectedLabels, null);
        labelsAdapter.Q(this);
        binding.T.setAdapter(labelsAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing bundle or key leaves supplierId null, which every later branch treats as
            // add mode; SuppliersActivity sends no arguments for its add button.
            supplierId = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

    }
    public final void showLabelDialog() {
        // On confirmation the callback dismisses the dialog, passes supplierId to viewModel.B,
        // hides the keyboard and goes back through the host activity.
        new gb4.d(getContext())
                .H(nw5.r)
                .n(yq5.a)
                .K(jp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(nw5.b)
                .C(nw5.d)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog, ri1 which) {
                        dialog.dismiss();
                        viewModel.B(supplierId);
                        hideKeyboard();
                        getActivity().onBackPressed();
                    }
                }).v(nw5.y).G();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first because setupViews reads binding, and saveTag later uses root.
        binding = (ki2) ta1.f(inflater, pu5.e, container, false);
        root = binding.getRoot();
        setupViews(binding);
        return root;
    }

    public void showTagSheet() {
        // Opens a sheet that lists allLabels with the current selection pre-checked, plus a text
        // field and colour spinner for adding a label; nothing happens while the fragment has no
        // activity.
        if (getActivity() != null) {
            final hj1 sheetBinding = (hj1) ta1.f(getLayoutInflater(), pu5.d, null, false);
            final BottomSheetDialog labelsSheet = new BottomSheetDialog(getActivity());
            labelsSheet.setContentView(sheetBinding.getRoot());
            labelsSheet.show();
            int orientation = getResources().getConfiguration().orientation;
            // In landscape the sheet opens fully expanded. On screens wider than 450dp its window
            // is narrowed to 450dp in pixels: density 2.0 gives (int)(900 + 0.5) = 900 px, and
            // 2.625 gives (int)(1181.25 + 0.5) = 1181 px.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                BottomSheetBehavior.from((FrameLayout) labelsSheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

                // Cap the sheet's width at 450dp on wide landscape screens
                Configuration cfg = getResources().getConfiguration();
                if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE && cfg.screenWidthDp > 450) {
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    int mWidth = (int) ((450 * scale) + 0.5f);

                    labelsSheet.getWindow().setLayout(mWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
            labelsSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Without an added label, selectedLabels is rebuilt from allLabels, keeping
                    // those whose key is in tagsAdapter.e. If the sheet held "vip:_:red" and
                    // "new:_:blue" and only the first is in e, the result is just vip/red. After
                    // an add, the rebuild is skipped once so the appended label survives.
                    if (!labelsChanged) {
                        // Keep only the labels still checked in the sheet
                        selectedLabels.clear();
                        for (Labels labels : allLabels) {
                            if (tagsAdapter.e.contains(labels.getTitle() + ":_:" + labels.getColour())) {
                                selectedLabels.add(labels);
                            }
                        }
                        if (selectedLabels.size() == 0) {
                            binding.w.setVisibility(View.VISIBLE);
                        } else {
                            binding.w.setVisibility(View.GONE);
                        }
                        labelsAdapter.u();
                    } else {
                        labelsChanged = false;
                    }
                }
            });
            // Keys of the labels selected before the sheet opened, given to fw3 together with
            // allLabels.
            List<String> localKeys = new ArrayList<>();
            for (Labels labels : selectedLabels) {
                localKeys.add(labels.getTitle() + ":_:" + labels.getColour());
            }
            // A selected label missing from tagKeys is appended to both allLabels and tagKeys, so
            // it appears in the sheet and can survive the rebuild on dismiss.
            for (Labels labels : selectedLabels) {
                if (!tagKeys.contains(labels.getTitle() + ":_:" + labels.getColour())) {
                    allLabels.add(labels);
                    tagKeys.add(labels.getTitle() + ":_:" + labels.getColour());
                }
            }
            tagsAdapter = new fw3(allLabels, localKeys);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            sheetBinding.D.setLayoutManager(mLayoutManager);
            sheetBinding.D.setItemAnimator(new DefaultItemAnimator());
            sheetBinding.D.setAdapter(tagsAdapter);
            sheetBinding.D.setNestedScrollingEnabled(false);
            tagsAdapter.R(this);

            // The spinner lists getColors(); its selected item later supplies the new label's
            // colour.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), pu5.w, getColors());
            spinnerArrayAdapter.setDropDownViewResource(pu5.v);
            sheetBinding.E.setAdapter(spinnerArrayAdapter);
            sheetBinding.E.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Items selected

                    hideKeyboard();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sheetBinding.z.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    labelsSheet.dismiss();
                }
            });
            sheetBinding.G.findViewById(at5.m1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text must be non-empty and is lower-cased, so "VIP" with "red" becomes
                    // label vip/red and tag {"vip": "red"}. The label is appended and saved before
                    // labelsChanged is set, and dismissing then triggers the listener above. Empty
                    // text shows a long toast with nw5.E.
                    if (sheetBinding.F.getText().length() > 0) {
                        selectedLabels.add(new Labels(sheetBinding.F.getText().toString().toLowerCase(), sheetBinding.E.getSelectedItem().toString()));
                        labelsAdapter.u();
                        saveTag(sheetBinding.F.getText().toString().toLowerCase(), sheetBinding.E.getSelectedItem().toString());
                        labelsChanged = true;
                        labelsSheet.dismiss();

                    } else {
                        Toast.makeText(getActivity(), getString(nw5.E), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    /**
     * Edits the loaded supplier if observeSupplier has delivered one; otherwise a new Supplier
     * takes its id from R().o() on the business's supplier reference. Every text field overwrites
     * its property even when empty, then G receives selectedLabels and the object before the form
     * closes.
     */
    public final void saveSupplier() {
        Supplier supplierObj = new Supplier();
        if (supplier != null) {
            supplierObj = supplier;
        } else {
            supplierObj.setId(Reff.getBusinessSupplier(LocalSave.getSelectedBusinessId(getActivity())).R().o());
        }
        supplierObj.setuAt();
        supplierObj.setName(binding.H.getText().toString());
        supplierObj.setPhoneCode(binding.F.getText().toString());
        supplierObj.setNumber(binding.N.getText().toString());
        supplierObj.setEmail(binding.C.getText().toString());
        supplierObj.setNote(binding.K.getText().toString());
        supplierObj.setAddress(binding.x.getText().toString());
        supplierObj.setPincode(binding.Q.getText().toString());
        supplierObj.setWebsite(binding.a0.getText().toString());
        viewModel.G(selectedLabels, supplierObj);
        getActivity().onBackPressed();
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(k8.class);
    }

    public final void observeTagKeys() {
        viewModel.D().observe(this, new Observer<ArrayList<String>>()
        {
            @Override
            public void onChanged(ArrayList<String> tags)
            {
                // Each delivery replaces tagKeys with the delivered list instead of merging into
                // it.
                tagKeys = tags;
            }
        });
    }

    public final void observeLabels() {
        viewModel.C().observe(this, new Observer<ArrayList<Labels>>()
        {
            @Override
            public void onChanged(ArrayList<Labels> labels)
            {
                // The delivered list becomes allLabels, replacing whatever showTagSheet had
                // appended.
                allLabels = labels;
            }
        });
    }

    public final void observeSupplier() {
        viewModel.E(supplierId).observe(this, new Observer<Supplier>()
        {
            @Override
            public void onChanged(Supplier supplierData)
            {
                // The name is set unconditionally; the other fields only when non-null, so a null
                // leaves the current text, such as the saved phone code.
                binding.H.setText(supplierData.getName());
                if (supplierData.getPhoneCode() != null) {
                    binding.F.setText(supplierData.getPhoneCode());
                }

                if (supplierData.getNumber() != null) {
                    binding.N.setText(supplierData.getNumber());
                }
                if (supplierData.getEmail() != null) {
                    binding.C.setText(supplierData.getEmail());
                }
                if (supplierData.getNote() != null) {
                    binding.K.setText(supplierData.getNote());
                }
                if (supplierData.getAddress() != null) {
                    binding.x.setText(supplierData.getAddress());
                }
                if (supplierData.getPincode() != null) {
                    binding.Q.setText(supplierData.getPincode());
                }
                if (supplierData.getWebsite() != null) {
                    binding.a0.setText(supplierData.getWebsite());
                }
                if (supplierData.getTags() != null) {
                    // Only the first element of getTags() is read, as a map from title to colour.
                    // Entry "vip" to "red" gives key "vip:_:red", and selectedKeys skips keys an
                    // earlier delivery already added.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) supplierData.getTags().get(0)).entrySet()) {
                        if (!selectedKeys.contains((String) entry.getKey() + ":_:" + entry.getValue().toString())) {
                            selectedKeys.add((String) entry.getKey() + ":_:" + entry.getValue().toString());
                            selectedLabels.add(new com.eldevio.pos.common.model.Labels((String) entry.getKey(), entry.getValue().toString()));
                        }
                    }
                    if (selectedLabels.size() == 0) {
                        binding.w.setVisibility(View.VISIBLE);
                    } else {
                        binding.w.setVisibility(View.GONE);
                    }
                    labelsAdapter.u();
                }
                // Stored after the form is filled so saveSupplier can reuse this object.
                supplier = supplierData;
            }
        });
    }
}
