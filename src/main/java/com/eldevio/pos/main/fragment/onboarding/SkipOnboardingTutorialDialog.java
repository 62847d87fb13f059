/*
 * A bottom-sheet dialog that asks whether to leave onboarding. One button just dismisses it; the
 * other starts HomeBaseActivity and finishes the host activity. attachSkipListener wires any view
 * so that tapping it shows the dialog on that activity's support fragment manager.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.synevik.library.aq5;
import androidx.fragment.app.FragmentActivity;
import com.synevik.library.DialogSkipOnboardingTutorialBinding;
import com.synevik.library.of;
import com.eldevio.pos.common.helper.DialogUtil;
import com.eldevio.pos.main.activity.HomeBaseActivity;

public class SkipOnboardingTutorialDialog extends AppCompatDialogFragment {

    public DialogSkipOnboardingTutorialBinding binding;

    public int tutorialStep = 0;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //set bottomSheet style
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, WindowManager.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, WindowManager.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, aq5.u);
        // setupDialogContent turns this back off, so only the buttons close the sheet.
        dialog.setCanceledOnTouchOutside(true);

        setupDialogContent(dialog);
        return dialog;
    }

    public void setupDialogContent(of dialog) {

        binding = DialogSkipOnboardingTutorialBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        binding.b.setOnClickListener(this::onSkipClicked);
        binding.c.setOnClickListener(this::navigateToHome);
    }

    private void navigateToHome(View view) {
        startActivity(new Intent(getActivity(), HomeBaseActivity.class));
        // Finishing the onboarding activity means Back from home does not return to it.
        getActivity().finish();
    }

    private void onSkipClicked(View view) {
        dismiss();
    }

    public static void showTutorialOnClick(FragmentActivity activity, View v) {
        showTutorial(activity.getSupportFragmentManager());
    }

    public static AppCompatDialogFragment showTutorial(FragmentManager fragmentManager) {
        SkipOnboardingTutorialDialog d = new SkipOnboardingTutorialDialog();

        // Shown with no tag and no check for an existing instance, so each call adds a separate
        // dialog.
        d.show(fragmentManager, null);

        return d;
    }

    /**
     * The activity is captured by the lambda and used each time the view is clicked.
     */
    public static void attachSkipListener(View skipButton, FragmentActivity activity) {
        skipButton.setOnClickListener((vb) -> {
            showTutorialOnClick(activity, vb);
        });
    }
}
