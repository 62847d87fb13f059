/*
 * Lets the user pick a sort field and a direction for a report in a full-width dialog pinned to
 * the bottom of the screen. The caller passes in a shared sort state. setupDialog fills the field
 * tabs from that state's option list and preselects the stored field index and direction.
 * applySelection writes the chosen tabs back into the same object before closing, so the caller
 * sees the change through its own reference. Cancelling leaves the state untouched.
 */
package com.eldevio.pos.report.versiontwo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.synevik.library.aq5;
import com.synevik.library.of;
import com.synevik.library.DialogReportSortBinding;
import com.synevik.library.q57;
import com.synevik.library.r57;
import com.eldevio.pos.common.helper.DialogUtil;

public class ReportSortDialog extends AppCompatDialogFragment {

    /**
     * Owned by the caller and changed in place on apply; it is null only when the system recreated
     * the dialog.
     */
    public final q57 sortState;
    public DialogReportSortBinding binding;

    public ReportSortDialog(q57 sortState) {
        this.sortState = sortState;
    }

    // The system recreates the dialog through this constructor after a rotation or a process
    // restore. The sort state to edit is not kept, so onCreate closes the dialog again.
    public ReportSortDialog() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no report to sort.
        if (sortState == null) {
            dismissAllowingStateLoss();
        }
    }

    public static AppCompatDialogFragment show(q57 sortState, androidx.fragment.app.FragmentManager supportFragmentManager) {
        ReportSortDialog dialog = new ReportSortDialog(sortState);
        dialog.show(supportFragmentManager, null);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, aq5.u);
        dialog.setCanceledOnTouchOutside(true);
        // setupDialog runs after the setCanceledOnTouchOutside(true) call above and sets it to
        // false, so a touch outside the dialog does not close it.
        setupDialog(dialog);
        return dialog;
    }

    public void setupDialog(of dialog) {
        binding = DialogReportSortBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        binding.b.setOnClickListener(this::onCancelClick);
        // The tabs are rebuilt from scratch so their positions match the indexes of sortState.a(),
        // which is what sortState.b refers to.
        binding.d.removeAllTabs();
        for (r57 option : sortState.a()) {
            binding.d.addTab(binding.d.newTab().setText(option.b()));
        }
        binding.d.selectTab(binding.d.getTabAt(sortState.b));
        // Direction tab 1 stands for a true sortState.a and tab 0 for false.
        binding.e.selectTab(binding.e.getTabAt(sortState.a ? 1 : 0));
        binding.c.setOnClickListener(this::applySelection);
    }

    private void applySelection(View view) {
        // The field index and the flag are stored first, then the option at that index is handed
        // to sortState.b(...). For example, choosing the third tab stores 2 and passes
        // sortState.a().get(2).
        this.sortState.b = binding.d.getSelectedTabPosition();
        this.sortState.a = binding.e.getSelectedTabPosition() == 1;
        this.sortState.b(this.sortState.a().get(binding.d.getSelectedTabPosition()));
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
