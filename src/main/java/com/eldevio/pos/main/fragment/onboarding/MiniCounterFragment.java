/*
 * Shows a one-line sale for the item and quantity passed in, using the price of the first
 * price_unit entry. That price times the quantity fills four total fields and the charge button
 * text. For example, a price of 2.5 and a quantity of 3 show "7.5" after the currency prefix, and
 * a price of 2.0 with a quantity of 2 shows "4.0", because String.valueOf on a double keeps the
 * decimal. The item arrives as Gson JSON in the arguments and is decoded in onViewCreated. A
 * shimmer on o stops after two seconds, and the charge click replaces ws5.R with
 * PaymentOptionsFragment.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.synevik.library.FragmentMiniCounterBinding;
import com.synevik.library.gp5;
import com.synevik.library.kw5;
import androidx.core.view.ViewCompat;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Items;

public class MiniCounterFragment extends Fragment {
    public FragmentMiniCounterBinding binding;
    /**
     * Decoded from the ITEMS argument in onViewCreated and handed on to PaymentOptionsFragment.
     */
    public Items items;
    public int quantity = 0;

    /**
     * Turning the item into JSON lets it travel in a Bundle without being Parcelable. The key
     * strings match the ones the other onboarding screens read.
     */
    public static MiniCounterFragment newInstance(Items items, int quantity, String businessName) {
        MiniCounterFragment fragment = new MiniCounterFragment();
        Bundle args = new Bundle();
        args.putString("ITEMS", new Gson().toJson(items));
        args.putInt("KEY_QUANTITY", quantity);
        args.putString("BUSINESS_NAME", businessName);
        fragment.setArguments(args);
        return fragment;
    }

    public final void animateIntro() {
        binding.i.setAlpha(0f);
        binding.i.setX(300f);
        ViewCompat.animate(binding.i)
                .alpha(1.0f)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMiniCounterBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateIntro();
        SkipOnboardingTutorialDialog.attachSkipListener(binding.p, getActivity());
        //get bundle arguments
        Bundle args = getArguments();

        // The item must come from newInstance; if the ITEMS argument is missing, fromJson returns
        // null and the getName call below throws.
        items = new Gson().fromJson(args.getString("ITEMS"), Items.class);
        // getInt returns 0 when KEY_QUANTITY is absent, and every total below would then be zero.
        quantity = args.getInt("KEY_QUANTITY");

        // set item name
        binding.k.setText(items.getName());

        // set quantity
        binding.n.setText(String.valueOf(quantity) + "x");

        // set price per unit
        binding.l.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()));

        // set total price
        binding.m.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice() * quantity));

        // show the total in the other total fields
        binding.q.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice() * quantity));
        // These fields and the charge button all use the same product, so they always show equal
        // totals.
        binding.j.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice() * quantity));

        // set charge button text
        binding.c.setText("CHARGE " +
                LocalSave.getCurrencyWithSpace(getContext()) +
                items.getPrice_unit().get(0).getPrice() * quantity);


        // set click listeners
        View.OnClickListener showQuantityToast = v -> showQuantityToast(v);
        // All four views share one listener that only shows the kw5.m toast; they do not change
        // the quantity.
        binding.e.setOnClickListener(showQuantityToast);
        binding.f.setOnClickListener(showQuantityToast);
        binding.g.setOnClickListener(showQuantityToast);
        binding.h.setOnClickListener(showQuantityToast);

        // shimmer
        com.facebook.shimmer.Shimmer.ColorHighlightBuilder builder = new com.facebook.shimmer.Shimmer.ColorHighlightBuilder();
        // The highlight colour is read when the view is created, so a theme change takes effect
        // only after the view is recreated.
        builder.setHighlightColor(getResources().getColor(gp5.b));
        builder.setBaseAlpha(0.3f);
        builder.setDirection(0);
        builder.setTilt(0.0f);

        binding.o.setShimmer(builder.build());
        // The shimmer gets two seconds, then stopShimmerEffect runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> stopShimmerEffect(), 2000);
        // set click listener
        binding.c.setOnClickListener(v -> onChargeClicked(v));

    }

    private void showQuantityToast(View v) {
        // show a toast msg
        Toast.makeText(getContext(), kw5.m, Toast.LENGTH_SHORT).show();
    }

    private void stopShimmerEffect() {
        binding.o.stopShimmer();
    }

    private void onChargeClicked(View v) {
        // continue to the payment options
        openPaymentOptions();
    }

    /**
     * Passes the item, the quantity and the business name in that order; a plain commit is used
     * here because it runs from a click while the fragment is resumed.
     */
    public final void openPaymentOptions() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ws5.R, PaymentOptionsFragment.newInstance(items, quantity, getArguments().getString("BUSINESS_NAME")))
                .commit();
    }
}
