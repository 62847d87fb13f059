/*
 * Lists purchase image URLs as thumbnails loaded by Glide. A tap dismisses the dialog passed in
 * and asks AddPurchaseActivity to show that URL full screen, so the context must be that activity.
 */
package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The invoice images of a purchase in the form's image sheet (AddPurchaseActivity); tapping one
 * closes the sheet and shows the image full screen.
 */
public class sm extends RecyclerView.Adapter<sm.ImageViewHolder> {

    public final Context context;
    public final Dialog dialog;
    /**
     * Filled from the caller's list in S; passing null to S clears the thumbnails.
     */
    public final List<String> urls = new ArrayList<>();

    public sm(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /** Shows these image URLs. */
    public void S(List<String> imageUrls) {
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Glide.with(context).load(urls.get(position)).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind, so a row that moved
            // after binding still opens the right URL; NO_POSITION means the row has left the
            // adapter, and the tap is then ignored.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                // The dialog is dismissed before the full-screen view opens; the cast below throws
                // ClassCastException if the adapter was built with any other context.
                dialog.dismiss();
                ((AddPurchaseActivity) context).showFullScreenImage(urls.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.purchase_image);
        }
    }
}
