/*
 * The first onboarding screen: its button replaces the content of container rs5.B with
 * BusinessBasicDetailsFragment.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synevik.library.FragmentOnboardingWelcomeBinding;
import com.synevik.library.rs5;

public class WelcomeFragment extends Fragment {

    public FragmentOnboardingWelcomeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingWelcomeBinding.inflate(inflater);

        // The listener is attached before the root is returned, so it is in place as soon as the
        // view exists.
        binding.b.setOnClickListener(this::navigateToBusinessDetails);

        return binding.getRoot();
    }

    private void navigateToBusinessDetails(View view) {
        // Uses plain commit, which throws IllegalStateException if the activity has already saved
        // its state, unlike the commitAllowingStateLoss in PaymentOptionsFragment.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(rs5.B, BusinessBasicDetailsFragment.newInstance())
                .commit();
    }
}
