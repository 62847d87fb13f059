/*
 * Adapter that shows each SplitList part as a row: onCreateViewHolder inflates the row, the
 * ViewHolder wires its spinner and amount listeners once, and onBindViewHolder fills the row from
 * the part at its position before pointing the holder at that part. User edits go straight into
 * the part through setMode and setPrice; removal goes through the action listener by the part's
 * id, after which all rows are redrawn.
 */
package com.synevik.library;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.SplitList;
import com.eldevio.pos.salescounter.charge.SplitPaymentActionListener;
import com.elnevia.cjbem.pos.R;

import java.util.List;

/**
 * The parts of a split payment on the charge sheet: each row picks a payment mode and takes the
 * amount paid with it; the remove button drops the part and tells the sheet.
 */
public class v67 extends RecyclerView.Adapter<v67.ViewHolder> {

    /** The parts, kept by reference: the sheet adds and removes parts in the same list. */
    public final List<SplitList> h;
    /**
     * The spinner lists these in order, so a spinner position indexes this list directly and
     * indexOf maps a part's mode back to a position.
     */
    public final List<String> paymentModes;
    public final Context context;
    public final View.OnClickListener clickListener;
    public final SplitPaymentActionListener actionListener;

    public v67(Context context, List<SplitList> splitList, List<String> paymentModes,
            View.OnClickListener clickListener, SplitPaymentActionListener actionListener) {
        this.context = context;
        this.h = splitList;
        this.paymentModes = paymentModes;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_split_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SplitList part = h.get(position);
        // Unhooks the holder from its old part first, so the setText below, which fires
        // afterTextChanged, does not write this part's amount into the part the recycled row
        // showed before.
        holder.part = null;
        ArrayAdapter<String> modes = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, paymentModes);
        holder.modeSpinner.setAdapter(modes);
        // A mode not found in the list leaves the spinner on its first entry.
        int modeIndex = paymentModes.indexOf(part.getMode());
        if (modeIndex >= 0) {
            holder.modeSpinner.setSelection(modeIndex);
        }
        // A zero price shows as an empty box rather than 0.0; any other price shows as
        // String.valueOf gives it, e.g. 12.5 as 12.5 and 100 as 100.0.
        holder.amountInput.setText(part.getPrice() == 0.0 ? "" : String.valueOf(part.getPrice()));
        holder.part = part;
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row's position at click time rather than the bound one, because
                // removals shift rows; a row without a position is ignored.
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                actionListener.onPaymentRemove(h.get(at).getId());
                // Redraws every row, since removing one part moves all later parts up a position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return h.size();
    }

    /** One part's row; its listeners write to the part it shows at the moment. */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final Spinner modeSpinner;
        public final EditText amountInput;
        public final View removeButton;
        public SplitList part;

        public ViewHolder(View view) {
            super(view);
            modeSpinner = view.findViewById(R.id.split_payment_mode);
            amountInput = view.findViewById(R.id.split_payment_amount);
            removeButton = view.findViewById(R.id.split_payment_remove);
            // Listeners are made once per holder and read the part field each time, so after a
            // rebind they write to the new part.
            modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    if (part != null) {
                        part.setMode(paymentModes.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips changes made while binding, when part is still null.
                    if (part == null) {
                        return;
                    }
                    // An empty or unreadable amount counts as nothing paid with this part.
                    double amount;
                    try {
                        // E.g. 12.5 reads as 12.5 and 1e3 as 1000.0, while a lone '-' or '.'
                        // throws and falls to the catch.
                        amount = s.length() == 0 ? 0.0 : Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        amount = 0.0;
                    }
                    part.setPrice(amount);
                }
            });
        }
    }
}
