/*
 * Lists items of any type in a dialog at the bottom of the screen and reports the one tapped. Each
 * row's text comes from the ItemFormatter; a tap hands the item to the ItemSelectListener and then
 * closes the dialog. Items, formatter and listener live only in fields set by the constructor, so
 * a copy rebuilt by the system closes itself in onCreate. DataExtractor and
 * SingleSelectionCallback extend the base interfaces, so either can be passed where those are
 * expected.
 */
package com.eldevio.pos.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.dp5;
import com.synevik.library.iu5;
import com.synevik.library.lj1;
import com.synevik.library.of;
import com.synevik.library.ts5;
import com.eldevio.pos.common.helper.DialogUtil;

import java.util.ArrayList;

public class SingleChoiceDialog<T> extends AppCompatDialogFragment {

    public lj1 binding;
    public final SingleChoiceDialog.ItemFormatter<T> formatter;
    public final SingleChoiceDialog.ItemSelectListener<T> listener;
    /**
     * The list is kept as passed in; the adapter reads it on every bind and its size for the row
     * count, so an empty list shows no rows.
     */
    public final ArrayList<T> items;
    public final String title;

    public SingleChoiceDialog(String title, @NonNull ItemFormatter<T> formatter, @NonNull ItemSelectListener<T> listener, @NonNull ArrayList<T> items) {
        this.title = title;
        this.formatter = formatter;
        this.listener = listener;
        this.items = items;
    }

    // The system recreates the dialog through this constructor after a rotation or a process
    // restore. The choices and the listener are not kept, so onCreate closes the dialog again.
    public SingleChoiceDialog() {
        this.title = null;
        this.formatter = null;
        this.listener = null;
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no listener to report a choice to.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, dp5.A);
        // setupDialog runs after this and sets it back to false, so only the buttons or a row tap
        // close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        setupDialog(dialog);
        return dialog;
    }

    public void setupDialog(of dialog) {

        binding = lj1.c(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        // With a null title the layout's own text stays in place.
        if (title != null) {
            binding.d.setText(title);
        }

        binding.c.setAdapter(new ItemAdapter());
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but not attached, since
            // the RecyclerView adds it itself.
            View itemView = LayoutInflater.from(getContext()).inflate(iu5.S, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            T item = items.get(holder.getAbsoluteAdapterPosition());
            holder.textView.setText(formatter.format(item));
            // The item is captured in the click lambda, so a tap reports the item bound to this
            // row rather than looking it up again.
            holder.textView.setOnClickListener(view -> onItemClick(item, view));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void onItemClick(T item, View view) {
            listener.onItemSelected(item);
            // The listener runs before the dialog closes, so it sees the choice while the dialog
            // is still shown.
            dismiss();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(ts5.O0);
            }
        }
    }

    public interface ItemFormatter<T> {
        String format(T item);
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }

    /** The formatter under the name Kotlin callers use. */
    public interface DataExtractor<T> extends ItemFormatter<T> {
    }

    /** The select listener under the name Kotlin callers use. */
    public interface SingleSelectionCallback<T> extends ItemSelectListener<T> {
    }
}
