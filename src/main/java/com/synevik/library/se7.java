package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan pictures of the subscription screen and the lines of its free-plan sheet: each entry
 * that is a web address is shown as an image, any other entry as text.
 */
public class se7 extends RecyclerView.Adapter<se7.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list: P copies the caller's entries into it, so later changes to the
     * caller's list are not shown until P is called again.
     */
    private final List<String> entries = new ArrayList<>();

    public se7(Context context) {
        this.context = context;
    }

    /** Replaces the entries and shows them. */
    public void P(List<String> list) {
        entries.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            entries.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        TextView text = new TextView(parent.getContext());
        row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(text);
        return new ViewHolder(row, image, text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String entry = entries.get(position);
        boolean isImage = entry != null && (entry.startsWith("http://") || entry.startsWith("https://"));
        // Both visibilities are set on every bind because holders are reused and may still show
        // the other view from an earlier entry.
        holder.image.setVisibility(isImage ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.text.setVisibility(isImage ? android.view.View.GONE : android.view.View.VISIBLE);
        if (isImage) {
            Constant.loadImage(context, entry, holder.image);
        } else {
            holder.text.setText(entry);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ViewHolder(LinearLayout row, ImageView image, TextView text) {
            super(row);
            this.image = image;
            this.text = text;
        }
    }
}
