/*
 * Click handler on an expense row's delete area, holding the adapter and the row's holder so the
 * dialog callbacks it creates can reach them. A tap opens a confirmation dialog whose positive
 * button runs ConfirmDeleteListener and whose negative button runs CancelDialogListener.
 */
package com.synevik.library;

import android.view.View;

import com.eldevio.pos.common.helper.StaffHelper;

public class DeleteClickListener implements View.OnClickListener {
    public final ExpenseAdapter adapter;
    public final ExpenseAdapter.ExpenseViewHolder holder;

    @Override
    public void onClick(View view) {
        // The dialog opens only when checkCanModifyExpense returns false for this context;
        // otherwise the tap does nothing here.
        if (!StaffHelper.checkCanModifyExpense(ExpenseAdapter.getContext(adapter), true)) {
            new LoadingDialog.Builder(ExpenseAdapter.getContext(adapter))
                .title(StringIds.deleteExpenseTitle)
                .content(StringIds.deleteExpenseMessage)
                .positiveText(CommonStringIds.delete)
                .onPositive(new ConfirmDeleteListener(this))
                .negativeText(StringIds.cancel)
                .onNegative(new CancelDialogListener(this))
                .typeface("lato_bold.ttf", "lato_regular.ttf")
                .show();
        }
    }

    public DeleteClickListener(ExpenseAdapter adapter, ExpenseAdapter.ExpenseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
