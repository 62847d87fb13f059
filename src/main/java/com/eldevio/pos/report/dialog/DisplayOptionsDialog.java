/*
 * Shows a dialog anchored to the bottom of the screen with two tab rows, each working as an on/off
 * switch for one display option. The caller passes a listener and the two starting states.
 * bindDialogContent selects tab 1 or tab 0 in each row from those states. Apply reports whether
 * tab 1 is selected in each row and then dismisses; cancel only dismisses and reports nothing. The
 * no-argument constructor leaves the listener null and both options off, so apply then only closes
 * the dialog.
 */
package com.eldevio.pos.report.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.synevik.library.aq5;
import com.synevik.library.of;
import com.synevik.library.DialogDisplayOptionsBinding;
import com.eldevio.pos.common.helper.DialogUtil;

public class DisplayOptionsDialog extends AppCompatDialogFragment {

    public DialogDisplayOptionsBinding binding;

    /**
     * Receives both choices on apply. It may be null, in which case the choices are dropped.
     */
    public OnOptionsSelectedListener listener;
    public boolean firstOptionChecked;
    public boolean secondOptionChecked;

    public DisplayOptionsDialog() {
    }

    public DisplayOptionsDialog(OnOptionsSelectedListener listener, boolean first, boolean second) {
        this.listener = listener;
        this.firstOptionChecked = first;
        this.secondOptionChecked = second;
    }

    private void onApplyClick(View view) {
        if (listener != null) {
            // Row e is reported as the first argument and row d as the second, the same way
            // bindDialogContent seeds them from firstOptionChecked and secondOptionChecked.
            listener.onOptionsSelected(binding.e.getSelectedTabPosition() == 1, binding.d.getSelectedTabPosition() == 1);
        }
        dismiss();
    }

    public static AppCompatDialogFragment createAndShow(OnOptionsSelectedListener listener, boolean first, boolean second, FragmentManager fragmentManager) {
        AppCompatDialogFragment appCompatDialogFragment = new DisplayOptionsDialog(listener, first, second);
        appCompatDialogFragment.show(fragmentManager, "OrderNotesDialog");
        return appCompatDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, aq5.u);
        // bindDialogContent, called next, sets this back to false, and that later value is the one
        // that holds.
        dialog.setCanceledOnTouchOutside(true);
        bindDialogContent(dialog);
        return dialog;
    }

    public void bindDialogContent(of dialog) {
        binding = DialogDisplayOptionsBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // The second tab of each row stands for an enabled option
        binding.d.selectTab(binding.d.getTabAt(secondOptionChecked ? 1 : 0));
        // Example: firstOptionChecked true and secondOptionChecked false select tab 1 in row e and
        // tab 0 in row d.
        binding.e.selectTab(binding.e.getTabAt(firstOptionChecked ? 1 : 0));
        binding.b.setOnClickListener(this::onCancelClick);
        binding.c.setOnClickListener(this::onApplyClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface OnOptionsSelectedListener {
        void onOptionsSelected(boolean first, boolean second);
    }

}
