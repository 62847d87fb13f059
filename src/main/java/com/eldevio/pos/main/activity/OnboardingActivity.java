/*
 * Hosts the onboarding flow. It inflates its view binding, places a BusinessBasicDetailsFragment
 * in the container rs5.B on a fresh start, and routes back presses to a skip-tutorial dialog.
 */
package com.eldevio.pos.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.synevik.library.ActivityOnboardingBinding;
import com.synevik.library.pv;
import com.synevik.library.rs5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.main.fragment.onboarding.BusinessBasicDetailsFragment;
import com.eldevio.pos.main.fragment.onboarding.SkipOnboardingTutorialDialog;

public class OnboardingActivity extends pv {
    public ActivityOnboardingBinding binding;

    @Override
    public void onBackPressed() {
        // The dialog appears only when a business is selected. Otherwise the press does nothing,
        // and super.onBackPressed is never called, so back never finishes this activity.
        if (LocalSave.getSelectedBusinessId(this) != null) {
            SkipOnboardingTutorialDialog.showTutorial(getSupportFragmentManager());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs only on a fresh start, when savedInstanceState is null.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the previous fragment itself, so
            // replacing it again would restart the flow at the first step.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(rs5.B, createInitialFragment())
                    .commit();
        }
    }

    /**
     * Builds the first step of the flow, used only for the initial transaction.
     */
    public final Fragment createInitialFragment() {
        return BusinessBasicDetailsFragment.newInstance();
    }
}
