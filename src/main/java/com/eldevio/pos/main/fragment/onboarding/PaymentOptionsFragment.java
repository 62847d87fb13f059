/*
 * Shows the total price for the item and quantity passed in its arguments, makes the user tap a
 * card before continuing, then plays a chain of timed animations that ends by replacing itself
 * with MiniReceiptFragment. Arguments must come from newInstance, because onViewCreated and
 * openMiniReceipt read its keys. All delayed steps run on one main-looper Handler, and
 * onDestroyView clears it. After a continue tap the order is: fade in binding.j and binding.i,
 * then fadeInIntro 1500 ms later, then revealContent 400 ms after that. revealContent schedules
 * the subtitle at 250 ms and navigation at 2500 ms, about 4400 ms after the tap.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.Shimmer;
import com.google.gson.Gson;
import com.synevik.library.gp5;
import com.synevik.library.FragmentPaymentOptionsBinding;
import com.synevik.library.k42;
import com.synevik.library.kw5;
import androidx.core.view.ViewCompat;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

public class PaymentOptionsFragment extends Fragment {

    public FragmentPaymentOptionsBinding binding;
    /**
     * Read from the "KEY_QUANTITY" argument in onViewCreated and passed on to the receipt screen.
     */
    public int quantity = 0;
    public Items items;
    /**
     * Set only by highlightSelection and never cleared; it decides whether continue proceeds and
     * which view the inventory button shakes.
     */
    public boolean itemSelected;
    // Runs the timed steps below; onDestroyView drops the pending ones.
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Puts binding.d at x 300 and fully transparent, then animates its translation by -300 px
     * while fading it in, so it slides left into view.
     */
    public final void animateSlideIn() {
        binding.d.setAlpha(0);
        binding.d.setX(300);
        ViewCompat.animate(binding.d).alpha(1f).translationXBy(-300).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateSlideIn();
        SkipOnboardingTutorialDialog.attachSkipListener(binding.m, getActivity());

        // Needs arguments set by newInstance; without them getArguments() is null.
        items = new Gson().fromJson(getArguments().getString("ITEMS"), Items.class);
        quantity = getArguments().getInt("KEY_QUANTITY");

        // Multiplication binds before string concatenation, so the product is computed first: a
        // price of 2.5 and quantity 3 gives the currency prefix followed by 7.5. The price comes
        // from the first variant only, so price_unit must not be empty.
        binding.b.setText(getString(kw5.c, LocalSave.getCurrencyWithSpace(getContext()) + ((FirestoreVariant) items.getPrice_unit().get(0)).getPrice() * quantity));
        binding.h.setOnClickListener(this::onInventoryButtonClicked);

        Shimmer.ColorHighlightBuilder shimmerBuilder = new Shimmer.ColorHighlightBuilder();
        shimmerBuilder.setHighlightColor(getResources().getColor(gp5.a));
        shimmerBuilder.setBaseAlpha(0.3f);
        shimmerBuilder.setDirection(1);
        shimmerBuilder.setTilt(0f);
        Shimmer shimmer = shimmerBuilder.build();

        binding.l.setShimmer(shimmer);

        // The shimmer on binding.l runs for 2 seconds, then playAnimation stops it.
        handler.postDelayed(this::playAnimation, 2000L);

        binding.g.setOnClickListener(this::highlightSelection);

        // Passes the fragment root along so revealContent can later attach its layout listener to
        // it.
        binding.b.setOnClickListener((v) -> onContinueClicked(view, v));
    }

    private void onContinueClicked(View parentView, View button) {
        // Without a selection, the card shakes and nothing else happens.
        if (!itemSelected) {
            MiniInventoryFragment.shakeView(binding.g);
        } else {
            binding.j.setVisibility(View.VISIBLE);
            binding.j.setAlpha(0f);

            ViewCompat.animate(binding.j).alpha(1f).setDuration(750).setInterpolator(new DecelerateInterpolator());

            binding.i.setAlpha(0f);
            ViewCompat.animate(binding.i).alpha(1f).setDuration(750).setInterpolator(new DecelerateInterpolator());
            // Starts 1500 ms after the tap, once the 750 ms fades have finished.
            handler.postDelayed(() -> {
                fadeInIntro(parentView);
            }, 1500);
        }
    }

    /**
     * Marks the card as chosen by tinting its stroke and pulsing its alpha from 0.5 back to 1.
     */
    private void highlightSelection(View view) {
        itemSelected = true;
        binding.g.setStrokeColor(getContext().getResources().getColor(gp5.a));
        binding.g.setAlpha(0.5f);
        ViewCompat.animate(binding.g).alpha(1f).setInterpolator(new DecelerateInterpolator());
    }

    private void fadeInIntro(View parentView) {
        ViewCompat.animate(binding.i).alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(600).setInterpolator(new AccelerateInterpolator());

        // Begins 400 ms into the 600 ms shrink, so the reveal overlaps the end of the fade-out.
        handler.postDelayed(() -> {
            revealContent(parentView);
        }, 400);
    }

    private void revealContent(View parentView) {
        // Centre of the root view in its own coordinates; a 1080-wide root gives cX 540.
        int cX = (binding.getRoot().getRight() - binding.getRoot().getLeft()) / 2;
        int cY = (binding.getRoot().getBottom() - binding.getRoot().getTop()) / 2;

        // The root's diagonal (1080x1920 gives about 2202), so a circle of this radius from the
        // centre covers every corner.
        int rEnd = (int) Math.hypot(binding.getRoot().getWidth(), binding.getRoot().getHeight());

        // The circular reveal of binding.k does not start here; it waits for parentView's next
        // layout change.
        parentView.addOnLayoutChangeListener(new RevealLayoutListener(this, cX, cY, 0, rEnd));

        binding.e.setVisibility(View.VISIBLE);
        binding.e.setAlpha(0f);

        binding.e.setScaleX(1.5f);
        binding.e.setScaleY(1.5f);

        ViewCompat.animate(binding.e).scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator());

        binding.f.setVisibility(View.VISIBLE);
        binding.f.setTranslationY(30f);
        binding.f.setAlpha(0f);

        handler.postDelayed(this::animateSubtitleIn, 250);
        // Both delays count from this call, so the subtitle settles well before the screen is
        // replaced.
        handler.postDelayed(this::navigateToReceipt, 2500);
    }

    private void animateSubtitleIn() {
        ViewCompat.animate(binding.f).translationY(0f).alpha(1f).setDuration(750).setInterpolator(new k42());
    }

    private void navigateToReceipt() {
        openMiniReceipt();
    }

    /**
     * The keys written here must match the ones onViewCreated and openMiniReceipt read back.
     */
    public static PaymentOptionsFragment newInstance(Items items, int quantity, String businessName) {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        Bundle args = new Bundle();
        args.putString("ITEMS", new Gson().toJson(items));
        args.putString("BUSINESS_NAME", businessName);
        args.putInt("KEY_QUANTITY", quantity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentOptionsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending step, so no delayed callback touches the binding or the activity
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets RevealLayoutListener reach binding.k without a reference to the binding itself.
     */
    public static FragmentPaymentOptionsBinding getBinding(PaymentOptionsFragment fragment) {
        return fragment.binding;
    }

    /**
     * commitAllowingStateLoss keeps a transaction that runs after the activity saved its state
     * from throwing.
     */
    public final void openMiniReceipt() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ws5.R, MiniReceiptFragment.newInstance(items, getArguments().getString("BUSINESS_NAME"), quantity))
                .commitAllowingStateLoss();
    }

    private void playAnimation() {
        binding.l.stopShimmer();
    }

    private void onInventoryButtonClicked(View view) {
        // Points the user to the next step: the card until one is selected, then the continue
        // button.
        MiniInventoryFragment.shakeView(itemSelected ? binding.b : binding.g);
    }
}
