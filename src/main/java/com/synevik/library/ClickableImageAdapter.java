/*
 * Shows ImageItem entries in a RecyclerView, each row inflated from ImageItemLayouts.imageItem
 * into an ImageViewHolder that caches its five child views. onBindViewHolder picks the row's state
 * from the item's source: gallery and DUM items show the image area and the selection badge, and
 * camera items show only the capture area. A tap on a row sends its bound position and source to
 * the ImageClickListener. setImages only swaps the list reference.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ClickableImageAdapter extends RecyclerView.Adapter<ClickableImageAdapter.ImageViewHolder> {
    public ImageClickListener clickListener;
    public ArrayList<ImageItem> images;

    /**
     * Looks up the child views once per holder, so binding does not repeat the findViewById calls.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View captureView;
        public final View groupView;
        public final View imageView;
        public final TextView numberText;
        public final ImageView photoView;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(ImageItemIds.tv_num);
            this.numberText = (TextView) findViewById;
            View findViewById2 = view.findViewById(ImageItemIds.v_group);
            this.groupView = findViewById2;
            View findViewById3 = view.findViewById(ImageItemIds.image_view);
            this.imageView = findViewById3;
            View findViewById4 = view.findViewById(ImageItemIds.capture_view);
            this.captureView = findViewById4;
            View findViewById5 = view.findViewById(ImageItemIds.img_image);
            this.photoView = (ImageView) findViewById5;
        }

        public final View getCaptureView() {
            return this.captureView;
        }

        public final ImageView getPhotoView() {
            return this.photoView;
        }

        public final View getImageView() {
            return this.imageView;
        }

        public final TextView getNumberText() {
            return this.numberText;
        }

        public final View getGroupView() {
            return this.groupView;
        }
    }

    public final ImageClickListener getClickListener() {
        return this.clickListener;
    }

    public final ArrayList<ImageItem> getImages() {
        return this.images;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public final void setImages(ArrayList<ImageItem> arrayList) {
        this.images = arrayList;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(ImageItemLayouts.imageItem, viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    public ClickableImageAdapter(ImageClickListener clickListener) {
        this.clickListener = clickListener;
        this.images = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageItem item = this.images.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read through the getter at tap time, so a listener later set on
                // the public field is the one called, while the position is the one captured at
                // bind time.
                ClickableImageAdapter.this.getClickListener().onImageClick(position, item.getSource());
            }
        });
        // Visibility is set on each bind because holders are recycled and may still show the state
        // of another item.
        if (item.getSource() == ImageSource.GALLERY || item.getSource() == ImageSource.DUM) {
            holder.getImageView().setVisibility(View.VISIBLE);
            holder.getCaptureView().setVisibility(View.GONE);
            // The selection badge is only shown for selected images, the number is always set
            if (item.getSelected() > 0) {
                holder.getNumberText().setText(String.valueOf(item.getSelected()));
                holder.getGroupView().setVisibility(View.VISIBLE);
            } else {
                holder.getGroupView().setVisibility(View.GONE);
                holder.getNumberText().setText(String.valueOf(item.getSelected()));
            }
            // DUM items return here, so no picture is loaded into the photo view for them.
            if (item.getSource() == ImageSource.DUM) {
                holder.getImageView().setVisibility(View.VISIBLE);
                holder.getCaptureView().setVisibility(View.GONE);
                return;
            }
            com.bumptech.glide.Glide.with(holder.getPhotoView()).load(item.getImagePath()).apply(new ImageLoadOptions().defaults()).into(holder.getPhotoView());
            // For a selected gallery item with a selectedPosition, that value replaces the count
            // in the badge text; for example selected 2 and selectedPosition 5 shows 5.
            if (item.isSelected()) {
                Number selectedPosition = item.getSelectedPosition();
                if (selectedPosition != null) {
                    int value = selectedPosition.intValue();
                    holder.getNumberText().setText(String.valueOf(value));
                }
            }
            return;
        }
        // Camera rows hide the image area and show only the capture view, with no badge or
        // picture.
        if (item.getSource() == ImageSource.CAMERA) {
            holder.getImageView().setVisibility(View.GONE);
            holder.getCaptureView().setVisibility(View.VISIBLE);
        }
    }
}
