/*
 * Handles the confirm button of the delete dialog. It removes the clicked image from the adapter's
 * list and row, reads the parent item from the Firestore cache, and passes the snapshot to
 * UpdatePriceUnitListener, which writes the shortened list back. It then closes the bottom sheet.
 */
package com.synevik.library;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.firestore.Source;

public class DeleteVariantCallback implements ConfirmDialog.SingleButtonCallback {

    public final ShowOptionsListener showOptionsListener;

    public DeleteVariantCallback(ShowOptionsListener showOptionsListener) {
        this.showOptionsListener = showOptionsListener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogAction which) {
        // The removal has to happen before the Firestore read, because UpdatePriceUnitListener
        // copies this same list into the variant.
        VariantImagesAdapter.getImages(showOptionsListener.adapter)
                .remove(showOptionsListener.holder.getAdapterPosition());
        showOptionsListener.adapter
                .notifyItemRemoved(showOptionsListener.holder.getAdapterPosition());
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(VariantImagesAdapter.getContext(showOptionsListener.adapter)))
                .document(VariantImagesAdapter.getVariant(showOptionsListener.adapter).getItemId())
                .get(Source.CACHE)
                .addOnSuccessListener(new UpdatePriceUnitListener(this));

        VariantImagesAdapter.getBottomSheet(showOptionsListener.adapter).dismiss();
    }
}
