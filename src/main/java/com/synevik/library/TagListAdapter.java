package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business's item tags as a pick list with check boxes. selectedTags starts as a copy of the
 * given selection (callers clear the source list and refill it from selectedTags).
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    public final Context context;
    public List<String> tags = new ArrayList<>();
    public List<String> selectedTags = new ArrayList<>();

    public TagListAdapter(Context context, List<String> tags, List<String> selectedTags) {
        this.context = context;
        if (tags != null) {
            this.tags.addAll(tags);
        }
        if (selectedTags != null) {
            this.selectedTags.addAll(selectedTags);
        }
    }

    /** Shows these tags (the business's list after a tag was added); the selection stays. */
    public void setItems(List<String> tags) {
        this.tags = new ArrayList<>(tags != null ? tags : new ArrayList<>());
        notifyDataSetChanged();
    }

    public void setAllTags(List<String> tags) {
        setItems(tags);
    }

    public void setItemTags(List<String> tags) {
        setItems(tags);
    }

    /** Starts a new, empty selection (the old list is left to whoever holds it). */
    public void reset() {
        selectedTags = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_check_row, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        String tag = tags.get(position);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(tag);
        holder.check.setChecked(selectedTags.contains(tag));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                if (!selectedTags.contains(tag)) {
                    selectedTags.add(tag);
                }
            } else {
                selectedTags.remove(tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public TagViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.sf_check_row);
        }
    }
}
