/*
 * Shows a dialog anchored to the bottom of the screen with two tab rows, letting the user turn two
 * sort choices on or off. The starting states come from the constructor and are replaced in
 * onCreateDialog by any saved state; they then select tab 1 or tab 0 in each row.
 * onSaveInstanceState writes the current tab selections back, so a recreated dialog reopens on
 * what the user had picked. Apply reports both rows to the listener if one is set and then
 * dismisses; cancel only dismisses.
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
import com.synevik.library.DialogRevenueReportSortBinding;
import com.eldevio.pos.common.helper.DialogUtil;

public class RevenueReportSortDialog extends AppCompatDialogFragment {

    public DialogRevenueReportSortBinding binding;

    public RevenueReportSortDialog.OnSortSelectedListener listener;
    public boolean firstOptionChecked = false;
    public boolean secondOptionChecked = false;

    /**
     * These bundle keys are shared by onSaveInstanceState and onCreateDialog, and both must use
     * the same key for a value to survive recreation.
     */
    private static final String KEY_FIRST = "first_option_checked";
    private static final String KEY_SECOND = "second_option_checked";

    /**
     * Leaves the listener null and both options unchecked. After recreation the options are
     * restored from the saved state; the listener stays null, so apply only closes the dialog.
     */
    public RevenueReportSortDialog() {
    }

    public RevenueReportSortDialog(OnSortSelectedListener listener, boolean first, boolean second) {
        this.listener = listener;
        this.firstOptionChecked = first;
        this.secondOptionChecked = second;
    }

    private void onApplyClick(View view) {
        if (listener != null) {
            // Row e is reported as the first choice and row d as the second, the same mapping that
            // bindDialogContent and onSaveInstanceState use.
            listener.onSortSelected(binding.e.getSelectedTabPosition() == 1, binding.d.getSelectedTabPosition() == 1);
        }
        dismiss();
    }

    public static AppCompatDialogFragment createAndShow(OnSortSelectedListener listener, boolean first, boolean second, FragmentManager fragmentManager) {
        AppCompatDialogFragment appCompatDialogFragment = new RevenueReportSortDialog(listener, first, second);
        appCompatDialogFragment.show(fragmentManager, null);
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
        // bindDialogContent below sets this to false, so touching outside the dialog does not
        // close it.
        dialog.setCanceledOnTouchOutside(true);
        if (savedInstanceState != null) {
            // Restoring must happen before bindDialogContent, because that is where the fields
            // choose the selected tabs. A missing key keeps the current field value.
            firstOptionChecked = savedInstanceState.getBoolean(KEY_FIRST, firstOptionChecked);
            secondOptionChecked = savedInstanceState.getBoolean(KEY_SECOND, secondOptionChecked);
        }
        bindDialogContent(dialog);
        return dialog;
    }

    public void bindDialogContent(of dialog) {
        binding = DialogRevenueReportSortBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // The second tab of each row stands for an enabled option
        binding.d.selectTab(binding.d.getTabAt(secondOptionChecked ? 1 : 0));
        binding.e.selectTab(binding.e.getTabAt(firstOptionChecked ? 1 : 0));
        binding.b.setOnClickListener(this::onCancelClick);
        binding.c.setOnClickListener(this::onApplyClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // binding stays null until onCreateDialog has run. In that case nothing is written, and a
        // later restore falls back to the field values.
        if (binding != null) {
            outState.putBoolean(KEY_FIRST, binding.e.getSelectedTabPosition() == 1);
            outState.putBoolean(KEY_SECOND, binding.d.getSelectedTabPosition() == 1);
        }
    }

    public interface OnSortSelectedListener {
        void onSortSelected(boolean first, boolean second);
    }

}
