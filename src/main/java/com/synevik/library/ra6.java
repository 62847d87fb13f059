/*
 * Shows one check box per entry of tags and keeps the ticked ones in g. S replaces g wholesale and
 * rebinds every row, while each box's listener edits g one tag at a time as the user ticks or
 * unticks it.
 */
package com.synevik.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.A2Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tag filter of the report lists' sort sheet: one check box a tag of the business; g holds
 * the tags ticked.
 */
public class ra6 extends RecyclerView.Adapter<ra6.TagHolder> {

    public final Activity activity;
    public final List<String> tags;
    public final Map<String, A2Category> categoryMap;
    public final List<String> g = new ArrayList<>();

    public ra6(Activity activity, List<String> tags, Map<String, A2Category> categoryMap) {
        this.activity = activity;
        // A null list becomes empty, so getItemCount returns 0 and no row is bound.
        this.tags = tags != null ? tags : new ArrayList<>();
        this.categoryMap = categoryMap;
    }

    /** Ticks the given tags. */
    public void S(List<String> selected) {
        g.clear();
        // selected must not be null; a tag in it that is not in tags stays in g with no box to
        // untick it.
        g.addAll(selected);
        notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TagHolder(box);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        String tag = tags.get(position);
        // The listener is dropped before setChecked so that setting a recycled box's state does
        // not fire the listener of the row it showed before and change g.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(tag);
        holder.box.setChecked(g.contains(tag));
        // The listener keeps the tag of this bind, not the position, so it stays right until the
        // view is bound again.
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The check keeps the listener from adding a tag twice, so one remove clears it.
                if (!g.contains(tag)) {
                    g.add(tag);
                }
            } else {
                g.remove(tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        public TagHolder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
