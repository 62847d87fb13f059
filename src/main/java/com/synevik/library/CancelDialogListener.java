/*
 * Closes the delete-expense confirmation dialog when its negative button is pressed, leaving the
 * expense list and stored data unchanged.
 */
package com.synevik.library;

public class CancelDialogListener implements LoadingDialog.ButtonCallback {
    public final DeleteClickListener listener;

    public CancelDialogListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(LoadingDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
