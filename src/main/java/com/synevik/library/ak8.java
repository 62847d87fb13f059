/*
 * Shows web image-search results as a grid in WeSearchImagesActivity. onCreateViewHolder makes a
 * bare ImageView per cell, and onBindViewHolder downloads that cell's picture on its own
 * background thread and posts the bitmap back through the shared main-thread Handler. The view's
 * tag holds the URL the cell was last bound to, so a download that finishes late is applied only
 * if the cell still shows that result. The constructor keeps the caller's results list itself, so
 * a caller changes that list and then calls u().
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.activity.WeSearchImagesActivity;
import com.eldevio.pos.common.model.WebGoogle;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Grid of web image-search results in WeSearchImagesActivity: each cell shows the result's
 * thumbnail; a tap crops the full image (its link) through the activity.
 */
public class ak8 extends RecyclerView.Adapter<ak8.Holder> {
    private final WeSearchImagesActivity activity;
    private final List<WebGoogle> results;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ak8(WeSearchImagesActivity activity, List<WebGoogle> results) {
        this.activity = activity;
        this.results = results;
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Cells are a third of the screen width tall: on a 1080-pixel-wide screen each cell is 360
        // pixels high, while the width fills its grid column.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WebGoogle result = results.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Clears a recycled cell's old picture so it does not show while the new one loads.
        image.setImageDrawable(null);
        // Falls back to the full link when a result has no thumbnail; with neither, the cell stays
        // empty and no thread starts.
        String url = result.getThumbnailLink() != null ? result.getThumbnailLink() : result.getLink();
        image.setTag(url);
        if (url != null) {
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(() -> {
                        // The cell may have been rebound to another result before this download
                        // ended; the tag check drops such a stale bitmap.
                        if (url.equals(image.getTag())) {
                            image.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A failed download is only logged, and the cell stays blank.
                    e.printStackTrace();
                }
            }).start();
        }
        // The tap always crops from the full link, even when the cell shows the thumbnail.
        image.setOnClickListener(v -> activity.cropFromUrl(result.getLink()));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
