/*
 * A bottom-sheet dialog that shows an item's name and first-variant price and lets the user step
 * an integer quantity up or down. The quantity is reported to the listener only on confirm. The
 * caller must set item, quantity and listener before the dialog is shown, because
 * setupDialogContent reads item and confirming calls the listener.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.synevik.library.aq5;
import com.synevik.library.DialogQuantityInputBinding;
import com.synevik.library.of;
import com.eldevio.pos.common.helper.DialogUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

public class QuantityInputDialog extends AppCompatDialogFragment {

    public DialogQuantityInputBinding binding;
    public QuantitySelectionListener listener;
    public int quantity;
    public Items item;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system after a rotation or a process restore, the dialog has no item
        // and no listener, so it closes again.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //set bottomSheet style
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, WindowManager.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, WindowManager.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, aq5.u);
        // Overridden by setupDialogContent, which sets false, so tapping outside does not close
        // the sheet.
        dialog.setCanceledOnTouchOutside(true);

        setupDialogContent(dialog);
        return dialog;
    }

    public void setupDialogContent(of dialog) {

        binding = DialogQuantityInputBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        binding.b.setOnClickListener(this::onCancelClicked);

        binding.d.setText(item.getName());
        binding.e.setText(LocalSave.getCurrencyWithSpace(getContext()) + String.valueOf(((FirestoreVariant) item.getPrice_unit().get(0)).getPrice()));
        // Shows whatever quantity the caller set before showing the dialog.
        binding.h.setText(String.valueOf(quantity));

        binding.c.setOnClickListener(this::onConfirmClicked);
        binding.g.setOnClickListener(this::onIncrementClicked);
        binding.f.setOnClickListener(this::onDecrementClicked);
    }

    private void onDecrementClicked(View view) {
        // Keeps the quantity from going below 0; at 0 the tap does nothing, with no vibration.
        if (quantity > 0) {
            quantity--;
            binding.h.setText(String.valueOf(quantity));
            vibrateFeedback();
        }
    }

    private void onIncrementClicked(View view) {
        quantity++;
        binding.h.setText(String.valueOf(quantity));
        vibrateFeedback();
    }

    public interface QuantitySelectionListener {
        void onQuantitySelected(int quantity);
    }

    private void onConfirmClicked(View view) {
        // Confirm is ignored at 0; the value sent is parsed from the displayed text, which always
        // mirrors quantity.
        if (quantity > 0) {
            listener.onQuantitySelected(Integer.parseInt(binding.h.getText().toString()));
            dismiss();
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Any exception, such as a null service or a missing vibrate permission, is printed and
     * swallowed, so feedback never interrupts input.
     */
    public final void vibrateFeedback() {
        try {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
