/*
 * A RecyclerView adapter that shows a variant's images, each row with an image and an options
 * icon. The image list is copied into a list the adapter owns, and the delete flow changes that
 * list through the static accessors. The same accessors give the listener classes the context, the
 * variant and the bottom sheet. Each bind loads the image with Glide and attaches a new
 * ShowOptionsListener.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.VariantImages;

import java.util.ArrayList;
import java.util.List;

public class VariantImagesAdapter extends RecyclerView.Adapter<VariantImagesAdapter.ImageViewHolder> {
    /**
     * This copy is what the delete flow shrinks and writes back to Firestore. A removal here
     * leaves the list given to the constructor untouched.
     */
    public List<VariantImages> images = new ArrayList<>();
    public final Context context;
    public final ItemVariant variant;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final VariantImagesCallback callback;

    public VariantImagesAdapter(List<VariantImages> images, Context context,
                                ItemVariant variant, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet,
                                VariantImagesCallback callback) {
        this.context = context;
        this.images.addAll(images);
        this.variant = variant;
        this.bottomSheet = bottomSheet;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The thumbnail takes precedence over the full URL. When both are null, the row's image is
        // cleared.
        if (images.get(position).getThumbnail() != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(images.get(position).getThumbnail()).into(holder.image);
        } else if (images.get(position).getUrl() != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(images.get(position).getUrl()).into(holder.image);
        } else {
            com.bumptech.glide.Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }

        // A new listener is attached on each bind. The delete flow reads the holder's adapter
        // position when the click happens, not the position at bind time.
        holder.options.setOnClickListener(new ShowOptionsListener(this, holder));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_variant_image, parent, false);

        return new ImageViewHolder(view);
    }

    public static com.google.android.material.bottomsheet.BottomSheetDialog getBottomSheet(VariantImagesAdapter adapter) {
        return adapter.bottomSheet;
    }

    /**
     * Returns the live list as a raw List, not a copy, so a caller's removal changes what the
     * adapter shows.
     */
    public static List getImages(VariantImagesAdapter adapter) {
        return adapter.images;
    }

    public static ItemVariant getVariant(VariantImagesAdapter adapter) {
        return adapter.variant;
    }

    public static Context getContext(VariantImagesAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView options;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(IdRes.itemVariantImage);
            options = itemView.findViewById(IdRes.ivImageMoreOptions);
        }
    }
}
