/*
 * Receives the cached item document after an image is deleted. It finds the variant whose id
 * matches the adapter's variant, replaces that variant's images with the adapter's current list,
 * and writes the whole price_unit array back to the item document.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.google.firebase.firestore.DocumentSnapshot;

public class UpdatePriceUnitListener implements OnSuccessListener<DocumentSnapshot> {

    public final DeleteVariantCallback deleteVariantCallback;

    public UpdatePriceUnitListener(DeleteVariantCallback deleteVariantCallback) {
        this.deleteVariantCallback = deleteVariantCallback;
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        // A null snapshot skips the write.
        if (document != null) {
            Items items = document.toObject(Items.class);
            for (FirestoreVariant variant : items.getPrice_unit()) {
                // Ids are matched ignoring case, and only the first match is changed. If none
                // matches, the array is still written back as it was.
                if (variant.getId().equalsIgnoreCase(VariantImagesAdapter
                        .getVariant(deleteVariantCallback.showOptionsListener.adapter).getId())) {
                    variant.setImages(VariantImagesAdapter.getImages(deleteVariantCallback
                            .showOptionsListener.adapter));
                    break;
                }
            }

            // Only the price_unit field is updated, so the item's other fields stay as they are.
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(VariantImagesAdapter.getContext(
                    deleteVariantCallback.showOptionsListener.adapter)))
                    .document(VariantImagesAdapter.getVariant(deleteVariantCallback
                            .showOptionsListener.adapter).getItemId())
                    .update("price_unit", items.getPrice_unit());
        }
    }
}
