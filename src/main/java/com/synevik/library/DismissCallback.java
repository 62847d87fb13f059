/*
 * Handles the cancel button of the delete dialog by closing both the adapter's bottom sheet and
 * the dialog itself, with the images left unchanged.
 */
package com.synevik.library;

public class DismissCallback implements ConfirmDialog.SingleButtonCallback {

    public final ShowOptionsListener showOptionsListener;

    public DismissCallback(ShowOptionsListener showOptionsListener) {
        this.showOptionsListener = showOptionsListener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogAction which) {
        VariantImagesAdapter.getBottomSheet(showOptionsListener
                .adapter).dismiss();
        dialog.dismiss();
    }
}
