/*
 * Lists the items of one category sorted from highest to lowest value, by either quantity or total
 * price, and lets the user change the sort and a tag filter in a bottom sheet. onViewCreated wires
 * the back and sort buttons and builds the list adapter from sortedItemEntries using sortKey.
 * Tapping a sort card in the sheet changes sortKey immediately. The apply and reset buttons hand
 * the freshly sorted entries, the key and the tag selection to the list adapter. sortKey and
 * selectedTags live in fields, so a reopened sheet shows the current key and the tags from the
 * last apply or reset.
 */
package com.eldevio.pos.report.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.dt5;
import com.synevik.library.np5;
import com.synevik.library.q96;
import com.synevik.library.ra6;
import com.synevik.library.su5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.A2Category;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class CategoryItemListFragment extends Fragment {

    public q96 adapter;
    public RecyclerView recyclerView;
    public String argument1;
    public String argument2;
    /**
     * Must be non-null before onViewCreated runs, because bindAdapter sorts its maps immediately.
     */
    public A2Category category;
    /**
     * It starts at "qty". Only "qty" and "price" are checked, ignoring case.
     */
    public String sortKey = "qty";
    public List<String> selectedTags = new ArrayList<>();

    public CategoryItemListFragment() {

    }

    public static <K, V extends Comparable<? super V>> List<Map.Entry<String, Double>> sortedItemEntries(A2Category category, String key) {
        List<Map.Entry<String, Double>> itemEntries;
        // Any key other than "qty", ignoring case, falls through to the total-price map, so
        // "price" and an unknown key sort the same way.
        if (key.equalsIgnoreCase("qty")) {
            itemEntries = new ArrayList<>(category.getItemQty().entrySet());
        } else {
            itemEntries = new ArrayList<>(category.getItemTotalPrice().entrySet());
        }
        // Sorts the copied entries, not the category's maps, in descending order of value. For
        // example, {A: 2.0, B: 5.0, C: 3.0} comes out as B, C, A. Entries with equal values keep
        // the order of the entry set because Collections.sort is stable.
        Collections.sort(itemEntries, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        return itemEntries;
    }

    public final void showSortSheet() {
        View sheetView = this.getLayoutInflater().inflate(su5.i, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(sheetView);


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                // Convert the dps to pixels, based on density scale
                float dp = Resources.getSystem().getDisplayMetrics().density;
                // Converts 450 dp to pixels with rounding. At density 2.0, 450 × 2.0 + 0.5 =
                // 900.5, which is cast to 900 pixels. The sheet then uses this width and the full
                // height.
                int dpX = (int) ((450f * dp) + 0.5f);
                mBottomSheetDialog.getWindow().setLayout(dpX, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Show the BottomSheet Dialog
        mBottomSheetDialog.show();
        // Marks the card for the current sortKey. The chosen card gets np5.b with np5.s text, and
        // the other card gets np5.s with np5.k text. A key matching neither leaves both cards as
        // inflated.
        if (sortKey.equalsIgnoreCase("qty")) {
            ((CardView) sheetView.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
            ((TextView) sheetView.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.s));
            ((CardView) sheetView.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
            ((TextView) sheetView.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.k));
        } else if (sortKey.equalsIgnoreCase("price")) {
            ((CardView) sheetView.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
            ((TextView) sheetView.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.s));
            ((CardView) sheetView.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
            ((TextView) sheetView.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.k));
        }
        // Tapping a card changes sortKey and the highlight at once but does not reorder the list.
        // Only the apply or reset button refreshes it. The new key stays in the field even if the
        // sheet is closed some other way.
        sheetView.findViewById(dt5.F1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortKey = "qty";
                ((CardView) sheetView.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
                ((TextView) sheetView.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.s));
                ((CardView) sheetView.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
                ((TextView) sheetView.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.k));
            }
        });
        sheetView.findViewById(dt5.Q1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortKey = "price";
                ((CardView) sheetView.findViewById(dt5.Q1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.b));
                ((TextView) sheetView.findViewById(dt5.R1)).setTextColor(Constant.getColor(getActivity(), np5.s));
                ((CardView) sheetView.findViewById(dt5.F1)).setCardBackgroundColor(Constant.getColor(getActivity(), np5.s));
                ((TextView) sheetView.findViewById(dt5.G1)).setTextColor(Constant.getColor(getActivity(), np5.k));
            }
        });
        // Stores the sheet's tag list in the same recyclerView field that onViewCreated filled, so
        // from here on the field refers to the sheet's list.
        recyclerView = (RecyclerView) mBottomSheetDialog.findViewById(dt5.R0);
        ra6 tagAdapter = new ra6(getActivity(), StateValue.businessValue.getItemTags(), null);
        // selectedTags, which holds the tags from the last apply, is passed to the new tag adapter
        // through S.
        tagAdapter.S(selectedTags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tagAdapter);
        mBottomSheetDialog.findViewById(dt5.f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list adapter receives the re-sorted entries first. Only after that is the
                // tag selection copied into selectedTags for the next time the sheet opens.
                adapter.P(sortedItemEntries(category, sortKey), sortKey, tagAdapter.g);
                selectedTags.clear();
                selectedTags.addAll(tagAdapter.g);
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.findViewById(dt5.W0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset empties both tag selections and returns to quantity order before
                // refreshing the list, whatever was chosen in the sheet.
                tagAdapter.g.clear();
                selectedTags.clear();
                sortKey = "qty";
                adapter.P(sortedItemEntries(category, sortKey), sortKey, tagAdapter.g);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    public final void bindAdapter() {
        // Builds a new list adapter on every call from the current sortKey. recyclerView must
        // already refer to the screen's list.
        this.adapter = new q96(sortedItemEntries(category, sortKey), category);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the optional param1 and param2 strings. Without arguments, both stay null.
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(su5.j, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(dt5.j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        recyclerView = view.findViewById(dt5.R0);
        // The field and its layout manager are set before bindAdapter, which attaches the adapter
        // to this recyclerView field.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bindAdapter();
        view.findViewById(dt5.P).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortSheet();
            }
        });
    }
}
