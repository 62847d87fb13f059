/*
 * Lists and edits one category of business charges, chosen by the first argument: tax, discount,
 * delivery, package, service or other. loadSettings turns that category's map in
 * StateValue.businessValue into BusinessSettings entries in settingsList, which the fy6 adapter
 * shows, and toggles an empty-state view. showEditDialog adds, edits or deletes an entry by
 * merging into the "<type>_setting" field of the selected business document, keyed by entry id. It
 * calls loadSettings again once the write succeeds. type must be set before the view is created,
 * since loadSettings and showEditDialog call equalsIgnoreCase on it without a null check.
 */
package com.eldevio.pos.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.synevik.library.cp5;
import com.google.firebase.firestore.FieldValue;
import com.synevik.library.dw5;
import com.synevik.library.fy6;
import com.synevik.library.gb4;
import com.synevik.library.gu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.ri1;
import com.synevik.library.rs5;
import com.synevik.library.sq5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.BusinessSettings;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class SettingsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String type;
    public String argument2;

    public View rootView;

    public RecyclerView listRecycler;
    public FloatingTextButton addButton;
    /**
     * Cleared and refilled in place by loadSettings, so settingsAdapter, built over this same
     * list, keeps its reference.
     */
    public List<BusinessSettings> settingsList = new ArrayList<>();
    public fy6 settingsAdapter;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setting is null when adding a new entry. Each category branch sets the title and hints. All
     * branches except tax also show the percentage box and attach a listener that swaps the value
     * hint between its percent and currency forms. A type matching none of the six keeps the
     * layout's defaults and attaches no listener.
     */
    public void showEditDialog(final BusinessSettings setting) {
        final gb4 dialog = new gb4.d(getActivity()).i(gu5.j, false).c(false).L("lato_bold.ttf", "lato_regular.ttf").G();

        final EditText nameText = (EditText) dialog.h().findViewById(rs5.k0);
        final EditText valueText = (EditText) dialog.h().findViewById(rs5.l0);
        TextView titleText = (TextView) dialog.h().findViewById(rs5.K1);
        final TextInputLayout nameInput = (TextInputLayout) dialog.h().findViewById(rs5.m0);
        final TextInputLayout valueInput = (TextInputLayout) dialog.h().findViewById(rs5.n0);

        final CheckBox percentageCheck = (CheckBox) dialog.h().findViewById(rs5.U0);
        final CheckBox autoCheck = (CheckBox) dialog.h().findViewById(rs5.i);

        // The hidden box is still read by the text watcher below. An existing tax entry checks it
        // from its stored flag, which saving always sets true, so values of 100 or more are
        // cleared while editing it.
        if (type.equalsIgnoreCase("tax")) {
            percentageCheck.setVisibility(View.GONE);
            titleText.setText(dw5.t0);
            nameInput.setHint(getString(dw5.U0));
            valueInput.setHint(getString(dw5.T0));
        } else if (type.equalsIgnoreCase("discount")) {
            percentageCheck.setVisibility(View.VISIBLE);

            // The discount branch restores the saved percentage flag here. The other branches
            // restore it when the fields are pre-filled below.
            if (setting == null) {
                percentageCheck.setChecked(false);
            } else {
                percentageCheck.setChecked(setting.getPercentage());
            }

            titleText.setText(dw5.j0);
            nameInput.setHint(getString(dw5.H0));
            valueInput.setHint(getString(dw5.F0) + " " + LocalSave.getcurrency(getActivity()));

            percentageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        valueInput.setHint(getString(dw5.G0));

                        // Checking the box with a value already entered clears the field and shows
                        // dw5.u0 when the value is 100 or more. For example, 150 is cleared, 99.5
                        // is kept, and text that does not parse is kept.
                        if (valueText.getText().length() > 0) {
                            if (isAtLeastHundred(valueText.getText().toString())) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }

                    } else {
                        valueInput.setHint(getString(dw5.F0) + " " + LocalSave.getcurrency(getActivity()));
                    }
                }
            });
        } else if (type.equalsIgnoreCase("delivery")) {
            percentageCheck.setVisibility(View.VISIBLE);

            titleText.setText(dw5.i0);
            nameInput.setHint(getString(dw5.E0));
            valueInput.setHint(getString(dw5.C0) + " " + LocalSave.getcurrency(getActivity()));

            percentageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        valueInput.setHint(getString(dw5.D0));

                        // Same 100-or-more rule as the discount branch, and likewise in the
                        // package, service and other branches.
                        if (valueText.getText().length() > 0) {
                            if (isAtLeastHundred(valueText.getText().toString())) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        valueInput.setHint(getString(dw5.C0) + " " + LocalSave.getcurrency(getActivity()));
                    }
                }
            });
        } else if (type.equalsIgnoreCase("package")) {
            percentageCheck.setVisibility(View.VISIBLE);

            titleText.setText(dw5.r0);
            nameInput.setHint(getString(dw5.P0));
            valueInput.setHint(getString(dw5.N0) + " " + LocalSave.getcurrency(getActivity()));

            percentageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        valueInput.setHint(getString(dw5.O0));
                        if (valueText.getText().length() > 0) {
                            if (isAtLeastHundred(valueText.getText().toString())) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        valueInput.setHint(getString(dw5.N0) + " " + LocalSave.getcurrency(getActivity()));
                    }
                }
            });
        } else if (type.equalsIgnoreCase("service")) {
            percentageCheck.setVisibility(View.VISIBLE);

            titleText.setText(dw5.s0);
            nameInput.setHint(getString(dw5.S0));
            valueInput.setHint(getString(dw5.Q0) + " " + LocalSave.getcurrency(getActivity()));

            percentageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        valueInput.setHint(getString(dw5.R0));

                        if (valueText.getText().length() > 0) {
                            if (isAtLeastHundred(valueText.getText().toString())) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        valueInput.setHint(getString(dw5.Q0) + " " + LocalSave.getcurrency(getActivity()));
                    }
                }
            });
        } else if (type.equalsIgnoreCase("other")) {
            percentageCheck.setVisibility(View.VISIBLE);

            titleText.setText(dw5.q0);
            nameInput.setHint(getString(dw5.M0));
            valueInput.setHint(getString(dw5.K0) + " " + LocalSave.getcurrency(getActivity()));

            percentageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        valueInput.setHint(getString(dw5.L0));

                        if (valueText.getText().length() > 0) {
                            if (isAtLeastHundred(valueText.getText().toString())) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        valueInput.setHint(getString(dw5.K0) + " " + LocalSave.getcurrency(getActivity()));
                    }
                }
            });
        }

        // Applies the same limit while typing: when the box is checked and the text parses to 100
        // or more, the field is cleared. Clearing calls this listener again with empty text, which
        // does nothing. Partial input such as "-" or "." fails to parse and is swallowed by the
        // catch.
        valueText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        if (Double.parseDouble(s.toString()) >= 100) {
                            if (percentageCheck.isChecked()) {
                                valueText.setText("");
                                Toast.makeText(getActivity(), getString(dw5.u0), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Order matters here. The box is set after its listener is attached but before the value
        // text is filled in, and the value then passes through the text watcher. Concatenation
        // shows a stored 5.0 as "5.0". Only an existing entry shows the delete button (rs5.J) and
        // gets the other save-button label.
        if (setting != null) {
            nameText.setText(setting.getName());
            percentageCheck.setChecked(setting.getPercentage());
            autoCheck.setChecked(setting.getAuto());
            valueText.setText("" + setting.getValue());
            dialog.h().findViewById(rs5.J).setVisibility(View.VISIBLE);
            ((AppCompatButton) dialog.h().findViewById(rs5.q1)).setText(dw5.v0);
        }

        // Registered before requestFocus, so the focus that call gives posts the keyboard request.
        // The getActivity check skips it if the fragment is detached before the post runs.
        nameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                nameText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(nameText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        });
        nameText.requestFocus();

        dialog.h().findViewById(rs5.x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Delete asks for confirmation. On confirm, it writes FieldValue.delete() as this id's value under
        // "<type>_setting" and reloads only after the write succeeds.
        dialog.h().findViewById(rs5.J).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new gb4.d(getActivity()).H(dw5.a).n(sq5.a).K(cp5.a).L("lato_bold.ttf", "lato_regular.ttf").f(dw5.I0).C(
                        dw5.V0).B(new gb4.m() {
                    @Override
                    public void a(gb4 confirmDialog, ri1 action) {
                        confirmDialog.dismiss();
                        // The delete button is only visible when setting is non-null, and an entry
                        // without an id is not written.
                        if (setting != null) {
                            if (setting.getId() != null) {
                                Map<String, Object> settingData = new HashMap<>();

                                Map<String, Object> data = new HashMap<>();
                                settingData.put(setting.getId(), FieldValue.delete());
                                data.put(getSettingType(SettingsFragment.this) + "_setting", settingData);

                                Reff.business.S(LocalSave.getSelectedBusinessId(getActivity()))
                                        .x(data, SetOptions.merge())
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                reloadSettings(SettingsFragment.this);
                                            }
                                        });
                            }
                        }
                        // The edit dialog closes right after confirmation, without waiting for the
                        // delete, and also when nothing was written.
                        dialog.dismiss();
                    }
                }).v(dw5.S).G();
            }
        });

        dialog.h().findViewById(rs5.q1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; otherwise dw5.J0 is shown and the dialog stays
                // open.
                if (nameText.getText().length() > 0 && valueText.getText().length() > 0) {
                    Map<String, Object> settingData = new HashMap<>();

                    Map<String, Object> data = new HashMap<>();

                    // data goes into settingData before it is filled, so the write carries the
                    // values put into that same map below. Editing reuses the entry id, so the
                    // merge overwrites that entry's fields. A new entry takes its key from the
                    // Reff.db call chain.
                    if (setting != null) {
                        settingData.put(setting.getId(), data);
                    } else {
                        settingData.put(Reff.db.d("1").R().o(), data);
                    }

                    data.put("name", nameText.getText().toString());
                    // A value that does not parse, such as "1,5", shows dw5.J0 and returns before
                    // any write, leaving the dialog open.
                    try {
                        data.put("value", Double.parseDouble(valueText.getText().toString()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), dw5.J0, Toast.LENGTH_LONG).show();
                        return;
                    }
                    data.put("auto", autoCheck.isChecked());

                    if (getSettingType(SettingsFragment.this).equalsIgnoreCase("tax")) {
                        data.put("percentage", true);
                    } else {
                        data.put("percentage", percentageCheck.isChecked());
                    }

                    // For discount, the write has the shape {"discount_setting": {id: {name,
                    // value, auto, percentage}}}. It is merged, so other entries and document
                    // fields stay.
                    Map<String, Object> data2 = new HashMap<>();
                    data2.put(getSettingType(SettingsFragment.this) + "_setting", settingData);

                    Reff.business.S(LocalSave.getSelectedBusinessId(getActivity()))
                            .x(data2, SetOptions.merge())
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    reloadSettings(SettingsFragment.this);
                                }
                            });

                    // Closes without waiting; the list is reloaded only in the success callback,
                    // so a failed write leaves it unchanged.
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), dw5.J0, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Each key in the category map is an entry id, and each value is a map with "name", "value",
     * "percentage" and an optional "auto". Call this only after onCreateView has created
     * settingsAdapter and rootView, which it uses at the end. A type matching no category leaves
     * settings as an empty map, which gives an empty list.
     */
    public final void loadSettings() {
        Map<String, Object> settings = new HashMap<>();

        if (type.equalsIgnoreCase("tax")) {
            settings = StateValue.businessValue.getTax_setting();
        } else if (type.equalsIgnoreCase("discount")) {
            settings = StateValue.businessValue.getDiscount_setting();
        } else if (type.equalsIgnoreCase("delivery")) {
            settings = StateValue.businessValue.getDelivery_setting();
        } else if (type.equalsIgnoreCase("package")) {
            settings = StateValue.businessValue.getPackage_setting();
        } else if (type.equalsIgnoreCase("service")) {
            settings = StateValue.businessValue.getService_setting();
        } else if (type.equalsIgnoreCase("other")) {
            settings = StateValue.businessValue.getOther_setting();
        }

        Map<String, Object> map = new HashMap<>();
        settingsList.clear();

        if (settings != null) {
            for (Map.Entry<String, Object> data : settings.entrySet()) {
                // Entries with a null value are skipped. The rest need a "name" and a Double
                // "value" for the casts to succeed.
                if (data.getValue() != null) {
                    map = (Map<String, Object>) data.getValue();

                    BusinessSettings config = new BusinessSettings();
                    config.setName(map.get("name").toString());
                    config.setPercentage((Boolean) map.get("percentage"));
                    config.setId(data.getKey());
                    config.setValue((Double) map.get("value"));

                    // "auto" is only copied when present, so an entry without it keeps the
                    // BusinessSettings default.
                    if (((Boolean) map.get("auto")) != null) {
                        config.setAuto((Boolean) map.get("auto"));
                    }

                    settingsList.add(config);
                }
            }
        }

        settingsAdapter.u();

        // The empty-state view (rs5.F0) is visible only when no entries were loaded.
        if (settingsList.size() == 0) {
            rootView.findViewById(rs5.F0).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(rs5.F0).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(gu5.r, container, false);

        listRecycler = (RecyclerView) rootView.findViewById(rs5.d1);
        addButton = (FloatingTextButton) rootView.findViewById(rs5.a);

        settingsAdapter = new fy6(getActivity(), settingsList, type, this);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());

        listRecycler.setLayoutManager(gridLayoutManager);
        listRecycler.setItemAnimator(new DefaultItemAnimator());
        listRecycler.setAdapter(settingsAdapter);

        // For a null or unknown type, the title and button keep the layout's text.
        if (type != null) {
            if (type.equalsIgnoreCase("tax")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.B0);
                addButton.setTitle(getString(dw5.p0));
            } else if (type.equalsIgnoreCase("discount")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.x0);
                addButton.setTitle(getString(dw5.l0));
            } else if (type.equalsIgnoreCase("delivery")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.w0);
                addButton.setTitle(getString(dw5.k0));
            } else if (type.equalsIgnoreCase("package")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.z0);
                addButton.setTitle(getString(dw5.n0));
            } else if (type.equalsIgnoreCase("service")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.A0);
                addButton.setTitle(getString(dw5.o0));
            } else if (type.equalsIgnoreCase("other")) {
                ((TextView) rootView.findViewById(rs5.K1)).setText(dw5.y0);
                addButton.setTitle(getString(dw5.m0));
            }
        }

        // Runs after the adapter is attached, because loadSettings calls settingsAdapter.u() and
        // reads rootView.
        loadSettings();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showEditDialog builds its dialog from getActivity(), so taps after the fragment
                // is detached are ignored.
                if (getActivity() != null) {
                    showEditDialog(null);
                }
            }
        });

        rootView.findViewById(rs5.j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        return rootView;
    }

    /**
     * Static helpers used by the dialog's anonymous listeners through SettingsFragment.this.
     */
    public static String getSettingType(SettingsFragment fragment) {
        return fragment.type;
    }

    public static void reloadSettings(SettingsFragment fragment) {
        fragment.loadSettings();
    }

    /**
     * Returns true only when the text parses to 100 or more. "100" gives true, while "99.9" and
     * "abc" give false.
     */
    private static boolean isAtLeastHundred(String text) {
        try {
            return Double.parseDouble(text) >= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
