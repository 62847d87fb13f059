/*
 * Lets the user choose how many of the item to sell. Each tap on e adds one, and a long press on e
 * takes one away but stops at 1. Every change vibrates for 100 ms and rewrites h as "x" followed
 * by the count. b moves on to MiniCounterFragment only when the quantity is above zero and shakes
 * e otherwise. One second after the view appears, e shakes once as a cue.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.synevik.library.FragmentMiniInventoryBinding;
import androidx.core.view.ViewCompat;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Items;

public class MiniInventoryFragment extends Fragment {
    public FragmentMiniInventoryBinding binding;
    public Items items;
    /**
     * Starts at 0, so the first tap shows "x1", and only the confirm check sees 0.
     */
    public int quantity = 0;

    /**
     * Animates translationX through keyframes over 1000 ms: ±25 twice, then ±15, then ±6, ending
     * at 0, so the swing shrinks and the view comes to rest where it started.
     */
    public static void shakeView(View view) {
        float translationX = 25f;
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(
                        view,
                        "translationX",
                        0f,
                        translationX,
                        -translationX,
                        translationX,
                        -translationX,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void onIncrementClick(View v) {
        quantity++;
        vibrateDevice();
        binding.h.setText("x"+quantity);
    }

    /**
     * At a quantity of 1 or 0 nothing changes, but the method still returns true, which consumes
     * the long press so a click is not delivered as well.
     */
    private boolean onDecrementLongClick(View v) {
        if (quantity > 1) {
            quantity--;
            vibrateDevice();
            binding.h.setText("x"+quantity);
        }
        return true;
    }

    private void onConfirmClick(View v) {
        // The quantity can only be 0 before the first tap, because the long press never takes it
        // below 1.
        if(quantity<=0)
            shakeView(binding.e);
        else
            openMiniCounter();
    }

    public static MiniInventoryFragment newInstance(Items items, String businessName) {
        MiniInventoryFragment fragment = new MiniInventoryFragment();
        Bundle args = new Bundle();
        args.putString("ITEMS", new Gson().toJson(items));
        args.putString("BUSINESS_NAME", businessName);
        fragment.setArguments(args);
        return fragment;
    }

    public final void animateIntro() {
        // fade in while sliding in from the right
        binding.d.setAlpha(0f);
        binding.d.setX(300f);
        ViewCompat.animate(binding.d)
                .alpha(1.0f)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMiniInventoryBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateIntro();
        new Handler(Looper.getMainLooper()).postDelayed(() -> shakeAddButton(), 1000);
        // attach skip listener to skip fragment
        SkipOnboardingTutorialDialog.attachSkipListener(binding.i, getActivity());
        // get args
        Bundle args = getArguments();
        // Only ITEMS is read here; quantity is not restored from the arguments and starts from 0
        // each time the view is created.
        items = new Gson().fromJson(args.getString("ITEMS"), Items.class);

        // set name and price
        binding.f.setText(items.getName());
        // The price comes from the first price_unit entry, which must exist.
        binding.g.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()));

        // set button click listeners
        binding.e.setOnClickListener(v -> onIncrementClick(v));
        binding.e.setOnLongClickListener(v -> onDecrementLongClick(v));
        binding.b.setOnClickListener(v -> onConfirmClick(v));
    }

    private void shakeAddButton() {
        shakeView(binding.e);
    }

    public final void vibrateDevice() {
        // Any exception, such as a missing context or service, is caught and printed, so a failed
        // vibration never stops the count from changing.
        try {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            v.vibrate(100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands MiniCounterFragment the quantity chosen on this screen along with the item and the
     * BUSINESS_NAME argument.
     */
    public final void openMiniCounter() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ws5.R, MiniCounterFragment.newInstance(items, quantity, getArguments().getString("BUSINESS_NAME")))
                .commit();
    }
}
