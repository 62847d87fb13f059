/*
 * Stands in for the SpinnerDatePicker library's date picker view (com.tsongkha.spinnerdatepicker),
 * which is not served: the platform DatePicker, shown as spinners where the platform offers them.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
        setCalendarViewShown(false);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
