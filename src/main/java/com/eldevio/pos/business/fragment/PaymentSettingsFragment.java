/*
 * Shows the business's payment methods in one list and suggested extra methods in another, and
 * lets the user add a custom method. onCreateView loads the stored list and the fixed defaults
 * first. buildOptions then inserts the built-in methods and derives the suggestions, and only
 * after that are the two adapters built over savedMethods and suggestions. Adding a method appends
 * it to savedMethods, merges the whole list into the selected business document under
 * "paymentSetting", and calls u on both adapters.
 */
package com.eldevio.pos.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.dw5;
import com.synevik.library.gb4;
import com.synevik.library.gu5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.r85;
import com.synevik.library.rs5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentSettingsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String type;
    public String argument2;

    public View rootView;
    /**
     * loadPaymentSettings replaces this object, so it must run before listAdapter is built over
     * it.
     */
    public List<String> savedMethods = new ArrayList<>();
    public RecyclerView listRecycler;
    public RecyclerView suggestionRecycler;
    public r85 listAdapter;
    public r85 suggestionAdapter;
    public View addButton;
    public Map<String, Object> paymentData = new HashMap<>();
    public List<String> suggestions = new ArrayList<>();

    public List<String> defaultMethods = new ArrayList<>();

    public static PaymentSettingsFragment newInstance(String param1, String param2) {
        PaymentSettingsFragment fragment = new PaymentSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refills suggestions in place as defaultMethods minus savedMethods, keeping the list object
     * that suggestionAdapter was given. For example, if savedMethods contains "Google Pay",
     * suggestions ends as ["Store Credit"].
     */
    public void updateSuggestions() {
        suggestions.clear();
        suggestions.addAll(defaultMethods);
        for (String s : defaultMethods) {
            if (savedMethods.contains(s)) {
                suggestions.remove(s);
            }
        }
    }

    /**
     * Must run before buildOptions, which reads both lists. It swaps in the stored list, or a new
     * empty list when none is stored, and refills the fixed defaults.
     */
    public final void loadPaymentSettings() {
        savedMethods.clear();
        defaultMethods.clear();
        savedMethods = StateValue.businessValue.getPaymentSetting();
        if (savedMethods == null) {
            savedMethods = new ArrayList<>();
        }

        defaultMethods.add("Store Credit");
        defaultMethods.add("Google Pay");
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
        rootView = inflater.inflate(gu5.q, container, false);

        loadPaymentSettings();

        buildOptions();

        suggestionRecycler = (RecyclerView) rootView.findViewById(rs5.e1);
        listRecycler = (RecyclerView) rootView.findViewById(rs5.d1);
        addButton = rootView.findViewById(rs5.a);

        suggestionAdapter = new r85(getActivity(), suggestions, "sugg_list", this);
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestionRecycler.setItemAnimator(new DefaultItemAnimator());
        suggestionRecycler.setAdapter(suggestionAdapter);

        // Drops the first stored "ADD NEW" entry, if any, before the list reaches listAdapter.
        if (savedMethods != null && savedMethods.contains("ADD NEW")) {
            savedMethods.remove("ADD NEW");
        }

        listAdapter = new r85(getActivity(), savedMethods, "list", this);
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecycler.setItemAnimator(new DefaultItemAnimator());
        listRecycler.setAdapter(listAdapter);

        rootView.findViewById(rs5.j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final gb4 dialog = new gb4.d(getActivity()).i(gu5.i, false).c(false).L("lato_bold.ttf", "lato_regular.ttf").G();

                final EditText editText = (EditText) dialog.h().findViewById(rs5.k0);

                // Posted so the keyboard request runs after requestFocus below. It checks
                // getActivity because the fragment may be detached by then.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
                editText.requestFocus();
                dialog.h().findViewById(rs5.q1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text shows dw5.X and leaves the dialog open. Names are not
                        // compared with existing entries, so a duplicate is appended again.
                        if (editText.getText().length() > 0) {
                            Map<String, Object> data = new HashMap<>();

                            // The whole list, built-in methods included, is written, and
                            // SetOptions.merge keeps the document's other fields. The write is not
                            // awaited, and suggestions are not recomputed here.
                            savedMethods.add(editText.getText().toString());
                            data.put("paymentSetting", savedMethods);

                            Reff.business.S(LocalSave.getSelectedBusinessId(getActivity()))
                                    .x(data, SetOptions.merge());
                            update();

                            dialog.dismiss();
                            Toast.makeText(getActivity(), dw5.W, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), dw5.X, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.h().findViewById(rs5.x).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        if (type != null) {
            if (type.equalsIgnoreCase("upi")) {
                listAdapter.T();
            }
        }

        return rootView;
    }

    public void update() {
        listAdapter.u();
        suggestionAdapter.u();
    }

    /**
     * Puts the built-in methods at the front of savedMethods: "UPI / BHIM" goes at index 4 for
     * India and is removed elsewhere. Each add(i, …) cannot go out of range because the i names
     * checked before it are in the list by then. Example: ["Cash", "Cheque"] becomes ["Cash",
     * "Debit Card", "Credit Card", "Credit", "Cheque"].
     */
    public void buildOptions() {
        suggestions.clear();
        suggestions.addAll(defaultMethods);

        if (!savedMethods.contains("Cash")) {
            savedMethods.add(0, "Cash");
        }
        if (!savedMethods.contains("Debit Card")) {
            savedMethods.add(1, "Debit Card");
        }
        if (!savedMethods.contains("Credit Card")) {
            savedMethods.add(2, "Credit Card");
        }
        if (!savedMethods.contains("Credit")) {
            savedMethods.add(3, "Credit");
        }

        if (LocalSave.getCountryName(getActivity()).equalsIgnoreCase("india")) {
            if (!savedMethods.contains("UPI / BHIM")) {
                savedMethods.add(4, "UPI / BHIM");
            }
        } else {
            if (savedMethods.contains("UPI / BHIM")) {
                savedMethods.remove("UPI / BHIM");
            }
        }

        // Same filter as updateSuggestions, applied after the built-in names are inserted.
        for (String s : defaultMethods) {
            if (savedMethods.contains(s)) {
                suggestions.remove(s);
            }
        }
    }
}
