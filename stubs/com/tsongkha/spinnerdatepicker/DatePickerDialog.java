/*
 * Stands in for the SpinnerDatePicker library's DatePickerDialog, which is not
 * served: a dialog with the date picker and OK / Cancel; OK hands the picked date to the listener.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    /** The picked date; month is zero-based, as in Calendar. */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    DatePickerDialog(Context context, OnDateSetListener listener, boolean showTitle, Calendar date, Calendar min, Calendar max) {
        super(context);
        picker = new DatePicker(context);
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (min != null) {
            picker.setMinDate(min.getTimeInMillis());
        }
        if (max != null) {
            picker.setMaxDate(max.getTimeInMillis());
        }
        setView(picker);
        if (showTitle) {
            setTitle(java.text.DateFormat.getDateInstance().format(date.getTime()));
            picker.setOnDateChangedListener((view, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                setTitle(java.text.DateFormat.getDateInstance().format(picked.getTime()));
            });
        }
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
    }

    public DatePicker getDatePicker() {
        return picker;
    }
}
