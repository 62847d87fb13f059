/*
 * Collects an item name, a category name and a price, checks them in validateInputs, then saveItem
 * builds a category and an item with a single price variant and passes both to Reff for writing.
 * The trackStock flag set by the n and p click listeners is copied into the item at save time. One
 * second after saving, the ws5.R container is replaced with MiniInventoryFragment, which gets the
 * item and the BUSINESS_NAME argument. Three text watchers give a companion view of each field the
 * gp5.d colour filter while the field is empty and the gp5.a filter once it has text.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.synevik.library.FragmentCreateItemBinding;
import com.synevik.library.gp5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.kw5;
import androidx.core.view.ViewCompat;
import com.synevik.library.wq5;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

import java.util.ArrayList;

public class CreateItemFragment extends Fragment {
    /**
     * Assigned in onCreateView, and every method that touches a view reads it, so none of them may
     * run before the view is created.
     */
    public FragmentCreateItemBinding binding;
    /**
     * Starts false and changes only through selectTrackStock or deselectTrackStock; saveItem reads
     * whatever value it holds at the moment of saving.
     */
    public boolean trackStock;
    // Posts the step to the next screen; onDestroyView drops it if it is still pending.
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sets the flag and gives o the wq5.b background and q the wq5.a one; deselectTrackStock swaps
     * the two, so after either click the pair shows opposite drawables.
     */
    private void selectTrackStock(View view) {
        trackStock = true;
        binding.o.setBackground(getContext().getResources().getDrawable(wq5.b));
        binding.q.setBackground(getContext().getResources().getDrawable(wq5.a));
    }

    private void deselectTrackStock(View view) {
        trackStock = false;
        binding.o.setBackground(getContext().getResources().getDrawable(wq5.a));
        binding.q.setBackground(getContext().getResources().getDrawable(wq5.b));
    }


    /**
     * Checks j, g and l in that order and shows the toast for the first empty one, or l's toast
     * when its text is no number. saveItem runs only when all three hold text and l parses as a
     * double; whitespace counts as text in j and g.
     */
    private void validateInputs(View view) {
        if (binding.j.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), kw5.H, Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.g.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), kw5.G, Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.l.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), kw5.I, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Double.parseDouble(binding.l.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), kw5.I, Toast.LENGTH_SHORT).show();
            return;
        }
        saveItem();
    }

    /**
     * The business name is stored under BUSINESS_NAME because showMiniInventory reads it back from
     * getArguments; a fragment built without this factory would have null arguments there.
     */
    public static CreateItemFragment newInstance(String businessName) {
        CreateItemFragment fragment = new CreateItemFragment();
        Bundle args = new Bundle();
        args.putString("BUSINESS_NAME", businessName);
        fragment.setArguments(args);
        return fragment;
    }

    public void saveItem() {
        // Hiding b, whose click listener runs validateInputs, stops a second save from starting
        // while this one is under way.
        binding.b.setVisibility(View.INVISIBLE);
        binding.c.setVisibility(View.VISIBLE);

        binding.c.setAlpha(0f);
        ViewCompat.animate(binding.c)
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(new AccelerateInterpolator());
        Category category = new Category();
        // The category id has to be set here, because the write path and the item's catId both
        // read getoId.
        category.setoId();
        category.setName(binding.g.getText().toString());
        category.setPosition(0);
        category.setColour("");
        // SetOptions.merge() writes only the fields in the category map and keeps any other fields
        // a document at that id already has.
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(getContext())).S(category.getoId()).x(category.map, SetOptions.merge());
        String businessId = LocalSave.getSelectedBusinessId(getContext());
        Items items = new Items();
        items.setoId();
        items.setName(binding.j.getText().toString());
        items.setCatId(category.getoId());
        items.setCatName(category.getName());
        // The item gets the trackStock value current at save time; toggling afterwards has no
        // effect on it.
        items.setF(trackStock);

        FirestoreVariant variant = new FirestoreVariant();
        // The variant gets its own id from Reff.getNewId, separate from the item's oId.
        variant.setId(Reff.getNewId());
        // validateInputs has checked that the price text parses as a double.
        variant.setPrice(Double.parseDouble(binding.l.getText().toString()));
        // Colour and shape are fixed values here, not user input.
        variant.setColor("red");
        variant.setShape("circle_shape");

        // The list always holds exactly one variant, and the later onboarding screens read the
        // price through get(0).
        items.setPrice_unit(new ArrayList<FirestoreVariant>() {{
            add(variant);
        }});

        // The success listener leads only to onSaveFinished, which has an empty body, so nothing
        // on this screen waits for the write to finish.
        Reff.getBusinessItems(businessId).S(items.getoId())
                .w(items.child)
                .addOnSuccessListener(aVoid -> onItemWritten(aVoid));

        // Navigation is timed, not tied to the write: after 1000 ms the next screen opens whether
        // or not the write has completed. onDestroyView cancels the post if the view goes away
        // first.
        handler.postDelayed(() -> showMiniInventory(items), 1000);
    }

    private void onItemWritten(Void aVoid) {
        onSaveFinished();
    }

    public final void onSaveFinished() {
    }

    /**
     * commitAllowingStateLoss lets this delayed transaction go through even if the activity has
     * already saved its state, where a plain commit would throw.
     */
    private void showMiniInventory(Items items) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ws5.R, MiniInventoryFragment.newInstance(items, getArguments().getString("BUSINESS_NAME")))
                .commitAllowingStateLoss();
    }

    public final void animateIntro() {
        // fade in while sliding in from the right
        binding.i.setAlpha(0f);
        // setX puts the view at x = 300 in its parent, and translationXBy(-300) then ends it at x
        // = 0. For example, with a layout left of 20, translationX goes from 280 to -20.
        binding.i.setX(300f);
        ViewCompat.animate(binding.i)
                .alpha(1.0f)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateItemBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateIntro();
        // Wires the skip control on r to the hosting activity.
        SkipOnboardingTutorialDialog.attachSkipListener(binding.r, getActivity());
        binding.j.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Checks the field's whole text after each edit, so clearing it by any means
                // brings back the gp5.d filter.
                binding.k.setColorFilter(
                        TextUtils.isEmpty(binding.j.getText()) ?
                                Constant.getColor(getContext(), gp5.d) :
                                Constant.getColor(getContext(), gp5.a));
            }
        });

        binding.g.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.h.setColorFilter(
                        TextUtils.isEmpty(binding.g.getText()) ?
                                Constant.getColor(getContext(), gp5.d) :
                                Constant.getColor(getContext(), gp5.a));
            }
        });

        binding.l.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.m.setColorFilter(
                        TextUtils.isEmpty(binding.l.getText()) ?
                                Constant.getColor(getContext(), gp5.d) :
                                Constant.getColor(getContext(), gp5.a));
            }
        });
        binding.n.setOnClickListener(v -> selectTrackStock(v));
        binding.p.setOnClickListener(v -> deselectTrackStock(v));
        // Each click on b runs validation again, and saving starts only when it passes.
        binding.b.setOnClickListener(v -> validateInputs(v));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending callback keeps showMiniInventory from running getActivity and
        // getArguments after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Provides empty beforeTextChanged and onTextChanged methods, so the subclasses above only
     * have to implement afterTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
