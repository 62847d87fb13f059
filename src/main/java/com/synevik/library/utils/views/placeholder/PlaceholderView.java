package com.synevik.library.utils.views.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The placeholder shown where a list has nothing to show: an optional icon above a message, centred.
 * show(..) fills it and makes it visible; hide() takes it away.
 */
public class PlaceholderView extends LinearLayout {
    private final ImageView iconView;
    private final TextView messageView;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.iconView = new ImageView(context);
        this.iconView.setVisibility(GONE);
        this.messageView = new TextView(context);
        this.messageView.setGravity(Gravity.CENTER);
        addView(this.iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(this.messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the message (a string resource) with the icon (a drawable resource), or no icon if null. */
    public void show(int messageRes, Integer iconRes) {
        this.messageView.setText(messageRes);
        if (iconRes != null) {
            this.iconView.setImageResource(iconRes);
            this.iconView.setVisibility(VISIBLE);
        } else {
            this.iconView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * show with the icon argument left out where bit 2 of mask is set (the generated default-argument
     * call: no icon).
     */
    public static void show(PlaceholderView view, int messageRes, Integer iconRes, int mask, Object marker) {
        if ((mask & 2) != 0) {
            iconRes = null;
        }
        view.show(messageRes, iconRes);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public TextView getMessageView() {
        return this.messageView;
    }
}
