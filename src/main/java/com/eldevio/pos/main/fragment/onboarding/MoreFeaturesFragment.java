/*
 * Last onboarding screen. It loads images into d, i and g through Constant.loadImage, and also
 * into h, making f visible, when the package-name check in Common passes. It decodes the item and
 * the quantity from the arguments. Its continue button starts HomeBaseActivity and finishes the
 * hosting activity.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.synevik.library.FragmentMoreFeaturesBinding;
import androidx.core.view.ViewCompat;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.main.activity.HomeBaseActivity;

public class MoreFeaturesFragment extends Fragment {
    /**
     * Static, non-final image addresses read in onViewCreated; the third is loaded only when the
     * package-name check passes.
     */
    public static String firstImageUrl ="https://storage.example/o/public%2Fonboarding%2Fmore%2F1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN" ;
    public static String secondImageUrl ="https://storage.example/o/public%2Fonboarding%2Fmore%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static String thirdImageUrl ="https://storage.example/o/public%2Fonboarding%2Fmore%2F3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static String seventhImageUrl ="https://storage.example/o/public%2Fonboarding%2Fmore%2F7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public FragmentMoreFeaturesBinding binding;
    public Items items;
    public int quantity = 0;


    /**
     * Finishing the hosting activity after the start keeps Back from returning into the onboarding
     * screens.
     */
    private void navigateToHome(View v) {
        // send to home base activity
        startActivity(new Intent(getActivity(), HomeBaseActivity.class));
        getActivity().finish();
    }
    /**
     * Uses the same keys and argument order as MiniReceiptFragment.newInstance.
     */
    public static MoreFeaturesFragment newInstance(Items items, String businessName, int quantity) {
        MoreFeaturesFragment fragment = new MoreFeaturesFragment();
        Bundle args = new Bundle();
        args.putString("ITEMS", new Gson().toJson(items));
        args.putString("BUSINESS_NAME", businessName);
        args.putInt("KEY_QUANTITY", quantity);
        fragment.setArguments(args);
        return fragment;
    }

    public final void animateIntro() {
        // fade in while sliding in from the right
        binding.e.setAlpha(0f);
        binding.e.setX(300f);
        ViewCompat.animate(binding.e)
                .alpha(1.0f)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreFeaturesBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateIntro();
        // get args
        Bundle args = getArguments();
        // Like the other screens, this expects arguments from newInstance; without them
        // getArguments returns null and this line throws.
        items = new Gson().fromJson(args.getString("ITEMS"), Items.class);
        quantity = args.getInt("KEY_QUANTITY");

        // continue
        binding.b.setOnClickListener(v-> navigateToHome(v));

        // requireContext is safe here because onViewCreated runs while the fragment is attached.
        Constant.loadImage(requireContext(), firstImageUrl, binding.d);
        Constant.loadImage(requireContext(), secondImageUrl, binding.i);

        Constant.loadImage(requireContext(), seventhImageUrl, binding.g);

        // f stays in whatever visibility the layout gives it unless this check passes.
        if (Common.isEldevioApp(getContext().getPackageName())) {
            binding.f.setVisibility(View.VISIBLE);
            Constant.loadImage(requireContext(), thirdImageUrl, binding.h);
        }
    }
}
