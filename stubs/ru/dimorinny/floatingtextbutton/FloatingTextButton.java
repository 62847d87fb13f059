package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for FloatingTextButton of the ru.dimorinny floatingtextbutton library, which is not
 * served: a clickable button that shows a title.
 */
public class FloatingTextButton extends FrameLayout {
    private final TextView titleView;

    public FloatingTextButton(Context context) {
        this(context, null);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The icon shown before the title. */
    public void setLeftIconDrawable(android.graphics.drawable.Drawable drawable) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }
}
