package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.purchase.fragment.AddEditSupplierFragment;

import java.util.List;

/**
 * The business's labels in the supplier form's label sheet, each with a check box; e holds the
 * keys ("title:_:colour") of the checked ones, which the form reads when the sheet closes.
 */
public class fw3 extends RecyclerView.Adapter<fw3.TagViewHolder> {

    public final List<Labels> labels;

    /** Keys of the checked labels. */
    public final List<String> e;

    public AddEditSupplierFragment fragment;

    public fw3(List<Labels> labels, List<String> selectedKeys) {
        this.labels = labels;
        this.e = selectedKeys;
    }

    /** The supplier form that the sheet belongs to. */
    public void R(AddEditSupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supplier_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        Labels label = labels.get(position);
        final String key = label.getTitle() + ":_:" + label.getColour();
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(label.getTitle());
        holder.check.setTextColor(cw3.colour(label.getColour()));
        holder.check.setChecked(e.contains(key));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !e.contains(key)) {
                e.add(key);
            } else if (!checked) {
                e.remove(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;

        TagViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.supplier_tag_check);
        }
    }
}
