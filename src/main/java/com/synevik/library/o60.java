package com.synevik.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Staff;

import java.util.List;

/**
 * The list of the user's businesses in a picker dialog. Choosing one saves it as the selected
 * business, closes the dialog and hands its id to the callback; with no callback the app
 * restarts at its launcher screen (the splash), which then opens that business.
 */
public class o60 extends RecyclerView.Adapter<o60.a> {
  private final Activity activity;
  private final Dialog dialog;
  private final List<Staff> items;
  private final l70 callback;

  public o60(Activity activity, Dialog dialog, List<Staff> items) {
    this(activity, dialog, items, null);
  }

  public o60(Activity activity, Dialog dialog, List<Staff> items, l70 callback) {
    this.activity = activity;
    this.dialog = dialog;
    this.items = items;
    this.callback = callback;
  }

  /** Adds a business at the end of the list. */
  public void R(Staff item) {
    items.add(item);
    notifyItemInserted(items.size() - 1);
  }

  @Override
  public a onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_business_picker, parent, false);
    return new a(view);
  }

  @Override
  public void onBindViewHolder(a holder, int position) {
    Staff item = items.get(position);
    holder.name.setText(item.getbName() != null ? item.getbName() : item.getoId());
    holder.role.setText(item.getRole() != null ? item.getRole() : "");
    holder.itemView.setOnClickListener(v -> choose(item));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private void choose(Staff item) {
    LocalSave.saveSelectedBusinessId(activity, item.getoId());
    LocalSave.saveSelectedName(activity, item.getbName());
    if (dialog != null) {
      dialog.dismiss();
    }
    if (callback != null) {
      callback.a(item.getoId());
    } else {
      Intent restart = activity.getPackageManager()
          .getLaunchIntentForPackage(activity.getPackageName());
      activity.finishAffinity();
      if (restart != null) {
        activity.startActivity(restart);
      }
    }
  }

  public static class a extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView role;

    a(View view) {
      super(view);
      name = view.findViewById(R.id.business_name);
      role = view.findViewById(R.id.business_role);
    }
  }
}
