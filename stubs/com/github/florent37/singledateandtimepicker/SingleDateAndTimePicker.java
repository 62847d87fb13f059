// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (the
// SingleDateAndTimePicker library, not served on Maven Central): a plain DatePicker in the
// expense date dialog; getDate() is the picked day at midnight.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends DatePicker {

    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The picked day. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth(), getDayOfMonth());
        return calendar.getTime();
    }

    /** Shows the given day. */
    public void selectDate(Calendar calendar) {
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
