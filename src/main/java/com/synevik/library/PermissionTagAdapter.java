package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission tags of one staff member's row in the staff list: StaffListAdapter adds one tag
 * for each permission the member holds (addPermission), in the order it checks them.
 */
public class PermissionTagAdapter extends RecyclerView.Adapter<PermissionTagAdapter.TagViewHolder> {

    public final Context context;

    /** The staff member whose permissions these are. */
    public final String staffId;

    private final List<String> permissions = new ArrayList<>();

    public PermissionTagAdapter(Context context, String staffId) {
        this.context = context;
        this.staffId = staffId;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
        notifyItemInserted(permissions.size() - 1);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.tag.setText(permissions.get(position));
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        TagViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.permission_tag);
        }
    }
}
