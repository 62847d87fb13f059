package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen tags (or category ids) of a storefront banner or item variant, shown as chips. The
 * list is the caller's own (a banner link's values, a variant's tags), so a chip's cross removes
 * the value there. A banner row (holder and adapter given) offers the cross and redraws the
 * banner; otherwise the cross shows only once a TagsChangeListener is set, which is told.
 */
public class SelectedTagsAdapter extends RecyclerView.Adapter<SelectedTagsAdapter.ChipViewHolder> {

    public List<String> items;
    public String type;
    public final BannerAdapter.BannerViewHolder bannerHolder;
    public final BannerAdapter bannerAdapter;
    public TagsChangeListener tagsChangeListener;

    public SelectedTagsAdapter(BannerAdapter.BannerViewHolder bannerHolder, BannerAdapter bannerAdapter) {
        this(new ArrayList<>(), bannerHolder, bannerAdapter, "");
    }

    public SelectedTagsAdapter(List<String> items, BannerAdapter.BannerViewHolder bannerHolder,
                               BannerAdapter bannerAdapter, String type) {
        this.items = items != null ? items : new ArrayList<>();
        this.bannerHolder = bannerHolder;
        this.bannerAdapter = bannerAdapter;
        this.type = type;
    }

    public void setItems(List<String> items, String type) {
        this.items = items != null ? items : new ArrayList<>();
        this.type = type;
    }

    /** Shows these values instead (the variant's tags after they were picked anew). */
    public void setTags(List<String> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setTagsChangeListener(TagsChangeListener listener) {
        this.tagsChangeListener = listener;
    }

    public void setListener(TagsChangeListener listener) {
        setTagsChangeListener(listener);
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_tag_chip, parent, false);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        holder.text.setText(items.get(position));
        boolean editable = bannerAdapter != null || tagsChangeListener != null;
        holder.remove.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.remove.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            items.remove(at);
            notifyItemRemoved(at);
            if (bannerAdapter != null) {
                bannerAdapter.notifyDataSetChanged();
            }
            if (tagsChangeListener != null) {
                tagsChangeListener.onTagsChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ChipViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView remove;

        public ChipViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.sf_chip_text);
            remove = itemView.findViewById(R.id.sf_chip_remove);
        }
    }
}
