package com.synevik.library;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of names shown on the variant editor (its tags, its spaces); S shows a new list. oj3 and
 * zl3, the pickers of those names, are kinds of it.
 */
public class dw3 extends RecyclerView.Adapter<dw3.NameHolder> {
    public final List<String> d = new ArrayList<>();

    public dw3(List<String> names) {
        if (names != null) {
            d.addAll(names);
        }
    }

    /** Shows the given names. */
    public void S(List<String> names) {
        d.clear();
        if (names != null) {
            d.addAll(names);
        }
        notifyDataSetChanged();
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        ((TextView) holder.itemView).setText(d.get(position));
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    public static class NameHolder extends RecyclerView.ViewHolder {
        public NameHolder(android.view.View view) {
            super(view);
        }
    }
}
