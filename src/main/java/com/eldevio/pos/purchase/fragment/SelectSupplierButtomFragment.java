/*
 * Shows a bottom sheet for picking the supplier of a purchase in the host AddPurchaseActivity,
 * with a search field forwarded to the list adapter and buttons for no supplier or a self
 * purchase. onCreateView inflates the binding, creates the adapter and hands it this fragment,
 * obtains a view model scoped to the fragment and calls its B method. onViewCreated expands the
 * sheet after the first layout. Each choice ends the same way: the host's setSupplierLabel is
 * called with a label and a Supplier or null, and the sheet is dismissed.
 */
package com.eldevio.pos.purchase.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.synevik.library.at5;
import com.synevik.library.dv6;
import com.synevik.library.kg7;
import com.synevik.library.ll2;
import com.synevik.library.pu5;
import com.synevik.library.ta1;
import com.eldevio.pos.common.model.Supplier;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

public class SelectSupplierButtomFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Both strings are copied from the "param1" and "param2" bundle entries in onCreate, and stay
     * null when no arguments were set.
     */
    public String primaryArg;
    public String secondaryArg;
    /**
     * All three are created in onCreateView; the click handlers and the search watcher read them,
     * so they must not run before the view is built.
     */
    public kg7 adapter;
    public ll2 binding;
    public dv6 viewModel;

    public SelectSupplierButtomFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the argument bundle so they survive the system re-creating the fragment
     * and are read back in onCreate.
     */
    public static SelectSupplierButtomFragment newInstance(String primaryArg, String secondaryArg) {
        SelectSupplierButtomFragment fragment = new SelectSupplierButtomFragment();
        Bundle args = new Bundle();
        args.putString("param1", primaryArg);
        args.putString("param2", secondaryArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // at5.u clears the selection: the host gets a null label and a null supplier before the
        // sheet closes.
        if (id == at5.u) {
            ((AddPurchaseActivity) getActivity()).setSupplierLabel(null, null);
            dismiss();
        }
        // Clearing the field fires the search watcher, which hides binding.y and passes an empty
        // query to the adapter.
        if (id == at5.v) {
            binding.A.setText("");
        }
        // A self purchase is recorded as a fixed label with no Supplier object, so the host must
        // accept a null supplier alongside a non-null label.
        if (id == at5.V0) {
            ((AddPurchaseActivity) getActivity()).setSupplierLabel("Self Purchase", null);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            primaryArg = getArguments().getString("param1");
            secondaryArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ll2) ta1.f(inflater, pu5.l,
                container, false);
        // The adapter is given this fragment as well as the activity; selectSupplier is the public
        // method here that sets the host's supplier and closes the sheet.
        adapter = new kg7(getActivity());
        adapter.Z(this);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes but not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(dv6.class);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.z.setLayoutManager(llm);
        binding.z.setItemAnimator(new DefaultItemAnimator());
        binding.z.setAdapter(adapter);
        // binding.y, binding.x and binding.B all route to onClick, which dispatches on the clicked
        // view's id.
        binding.y.setOnClickListener(this);
        binding.x.setOnClickListener(this);
        binding.B.setOnClickListener(this);
        setupSearchWatcher();
        // Called once per view creation, after the adapter and watcher are in place, so a
        // recreated view calls it again.
        viewModel.B();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the body run only on the first layout pass,
                // when the dialog's design_bottom_sheet container exists.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Forces the sheet fully open instead of starting at its collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                Configuration configuration = getActivity().getResources().getConfiguration();
                // In wide landscape layouts, limit the sheet to 450dp
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        configuration.screenWidthDp > 450) {
                    Resources r = Resources.getSystem();
                    // Converts 450dp to pixels with the system display density; at density 3 this
                    // is 1350, and the added .5 rounds fractional results such as 787.5 up to 788.
                    float pixels = 450 *
                            r.getDisplayMetrics().density;
                    dialog.getWindow().setLayout(
                            (int) (pixels + .5f),
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }
        });
    }

    /**
     * supplier must be non-null, since its name is read before the host call; the name becomes the
     * label, the object is passed along, and then the sheet closes.
     */
    public void selectSupplier(Supplier supplier) {
        ((AddPurchaseActivity) getActivity()).setSupplierLabel(supplier.getName(), supplier);
        dismiss();
    }

    public final void setupSearchWatcher() {
        binding.A.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // binding.y is visible only while the field holds text.
                if (s.length() > 0) {
                    binding.y.setVisibility(View.VISIBLE);
                } else {
                    binding.y.setVisibility(View.GONE);
                }
                // The whole current text goes to the adapter on every change, including the empty
                // string after clearing.
                adapter.V(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // empty
            }
        });
    }

}
