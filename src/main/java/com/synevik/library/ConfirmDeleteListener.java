/*
 * Handles the positive button of the delete-expense dialog by removing the tapped expense both
 * from the business's expense document for the selected day and from the adapter's list. The
 * adapter's selected date, a yyyyMMdd string, is parsed and formatted again to name that day's
 * document, and the expense id is the field deleted with a merge write. A date that fails to parse
 * is only logged, and then nothing is deleted.
 */
package com.synevik.library;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConfirmDeleteListener implements LoadingDialog.ButtonCallback {
    public final DeleteClickListener listener;

    public ConfirmDeleteListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(LoadingDialog dialog, DialogAction which) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Date date = format.parse(ExpenseAdapter.getSelectedDate(listener.adapter));

            Map<String, Object> updates = new HashMap<>();
            // The holder's current adapter position picks the expense, and it is read again at
            // removal, so both steps act on the same row only if the list does not change in
            // between.
            updates.put(listener.adapter.expenses.get(listener.holder.getAdapterPosition()).getId(), FieldValue.delete());

            Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(ExpenseAdapter.getContext(listener.adapter)))
                .document(new SimpleDateFormat("yyyyMMdd", Locale.US).format(date))
                .set(updates, SetOptions.merge());

            // The write above is not awaited, so the row disappears locally at once, whatever the
            // outcome of the server call.
            listener.adapter.expenses.remove(listener.holder.getAdapterPosition());
            listener.adapter.notifyDataSetChanged();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
