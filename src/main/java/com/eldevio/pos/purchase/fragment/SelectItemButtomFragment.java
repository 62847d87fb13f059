/*
 * Shows a bottom sheet that lists the host AddPurchaseActivity's itemList, with a search field
 * whose text goes to the list adapter on every change. onCreateView inflates the binding, builds
 * the adapter over that list and wires the click and text listeners. onViewCreated then waits for
 * the first layout to expand the sheet and, in wide landscape, to narrow it. The host activity is
 * cast directly in several places, so the fragment only works inside an AddPurchaseActivity. Any
 * dismissal asks the host to recalculate its totals.
 */
package com.eldevio.pos.purchase.fragment;

import android.content.DialogInterface;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.synevik.library.at5;
import com.synevik.library.cn3;
import com.synevik.library.jl2;
import com.synevik.library.pu5;
import com.synevik.library.ta1;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

public class SelectItemButtomFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Both strings are copied from the "param1" and "param2" bundle entries in onCreate, and stay
     * null when the fragment was created without arguments.
     */
    public String primaryArg;
    public String secondaryArg;
    /**
     * Both are created in onCreateView, so they are null until the view exists and nothing that
     * reads them may run before then.
     */
    public cn3 adapter;
    public jl2 binding;

    public SelectItemButtomFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the argument bundle rather than straight into fields, so they survive
     * the system re-creating the fragment and are read back in onCreate.
     */
    public static SelectItemButtomFragment newInstance(String primaryArg, String secondaryArg) {
        SelectItemButtomFragment fragment = new SelectItemButtomFragment();
        Bundle args = new Bundle();
        args.putString("param1", primaryArg);
        args.putString("param2", secondaryArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked independently: a view matching at5.u dismisses the sheet and one
        // matching at5.v clears the search text.
        int id = v.getId();
        if (id == at5.u) {
            dismiss();
        }
        if (id == at5.v) {
            // Setting empty text fires onTextChanged, which hides binding.x and passes an empty
            // query to the adapter.
            binding.z.setText("");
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
        binding = (jl2) ta1.f(inflater, pu5.j, container, false);
        // The adapter is built over the host's own itemList, so a host that is not an
        // AddPurchaseActivity fails here with a ClassCastException.
        adapter = new cn3(getActivity(), ((AddPurchaseActivity) getActivity()).itemList);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.y.setLayoutManager(llm);
        binding.y.setItemAnimator(new DefaultItemAnimator());
        binding.y.setAdapter(adapter);
        // Both binding.w and binding.x route to onClick, which dispatches on the clicked view's
        // id.
        binding.w.setOnClickListener(this);
        binding.x.setOnClickListener(this);
        // The watcher reads both binding and adapter, so it is attached only after both are set.
        setupSearchWatcher();
        return binding.getRoot();
    }

    /**
     * Runs for every dismissal, whether from the close click or from swiping the sheet away, and
     * asks the host to recalculate totals before the dialog's own dismiss handling runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ((AddPurchaseActivity) getActivity()).recalculateTotals();
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int mode = getResources().getConfiguration().orientation;
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the body run once, on the first layout pass,
                // when the dialog and its design_bottom_sheet container already exist.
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
                    // Converts 450dp to pixels with the system display density; at density 1.75
                    // this gives 787.5, and adding .5 before the int cast rounds it to 788 instead
                    // of truncating to 787.
                    float pixels = 450 *
                            r.getDisplayMetrics().density;
                    // Only the width is capped; the height still fills the parent.
                    dialog.getWindow().setLayout(
                            (int) (pixels + .5f),
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }
        });
    }

    public final void setupSearchWatcher() {
        binding.z.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // binding.x is visible only while the field holds text, so it disappears again
                // once the text is cleared.
                if (s.length() > 0) {
                    binding.x.setVisibility(View.VISIBLE);
                } else {
                    binding.x.setVisibility(View.GONE);
                }
                // The whole current text, not just the changed range, goes to the adapter on every
                // change, including the empty string after clearing.
                adapter.R(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // empty
            }
        });

    }

}
