/*
 * Asks the user for a text value in a dialog at the bottom of the screen, with a hint label, a
 * prefilled field, and confirm and cancel buttons. newInstance builds and shows it; setupDialog
 * fills the labels, wires the buttons and focuses the field with the soft keyboard. Confirm passes
 * the field's text to the InputListener and closes the dialog, while cancel closes it without
 * calling the listener.
 */
package com.eldevio.pos.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.synevik.library.dp5;
import com.synevik.library.ew5;
import com.synevik.library.DialogSingleInputBinding;
import com.synevik.library.of;
import com.synevik.library.z82;
import com.eldevio.pos.common.helper.DialogUtil;

public class SingleInputDialog extends AppCompatDialogFragment {

    public final String hint;
    public DialogSingleInputBinding binding;
    public String text;
    public InputListener listener;

    public SingleInputDialog(@Nullable String text, @NonNull String hint, @NonNull InputListener listener) {
        this.text = text;
        this.hint = hint;
        this.listener = listener;
    }

    /**
     * Used when the fragment is recreated: hint is empty and listener is null, so onCreate closes
     * the dialog again.
     */
    public SingleInputDialog() {
        this.hint = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no listener to deliver the input to.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    private void onConfirmClick(View view) {

        try {
            // If the listener throws, dismiss is never reached, so the dialog stays open with the
            // typed text and a toast, and the exception goes to z82.
            listener.onInput(binding.d.getText().toString());
            dismiss();
            DialogUtil.hideKeyboard(binding.d);
        } catch (Exception e) {
            Toast.makeText(getContext(), ew5.R, Toast.LENGTH_SHORT).show();
            z82.a().d(e);
        }
    }

    private void onCancelClick(View view) {
        // The keyboard is hidden before dismiss here, while confirm hides it after.
        DialogUtil.hideKeyboard(binding.d);
        dismiss();
    }

    public static AppCompatDialogFragment newInstance(FragmentManager fragmentManager, String hint, @Nullable String text, @NonNull InputListener listener) {
        SingleInputDialog dialog = new SingleInputDialog(text, hint, listener);
        dialog.show(fragmentManager, null);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, dp5.A);
        dialog.setCanceledOnTouchOutside(true);
        setupDialog(dialog);
        return dialog;
    }

    public void setupDialog(of dialog) {

        binding = DialogSingleInputBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // This replaces the true set in onCreateDialog, so a touch outside leaves the dialog open.
        dialog.setCanceledOnTouchOutside(false);

        binding.e.setText(hint);
        // A null text from the caller shows as an empty field.
        binding.d.setText(text == null ? "" : text);

        binding.b.setOnClickListener(this::onConfirmClick);
        binding.c.setOnClickListener(this::onCancelClick);

        // Focus comes first so that the soft keyboard opens for this field.
        binding.d.requestFocus();
        DialogUtil.showSoftInput(binding.d);
    }

    public interface InputListener {
        void onInput(String text);
    }
}
