package com.synevik.library;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MaterialShowcaseView (deano2390's library, a fork with audio and a close button),
 * which is not served: a mask over the activity with the step's tooltip below the target view and
 * a close button. A tap on the mask dismisses the step (when dismissOnTouch is set); the close
 * button calls the tooltip's close listener. {@link #I} tells the dismiss listeners whether the
 * tour goes on; {@link #q()} hides the step.
 */
public class ob4 extends FrameLayout {
    /** true while the tour should go on after this step; the close handler clears it */
    public boolean I = true;

    private final List<t33> listeners = new ArrayList<>();
    private boolean shown;

    ob4(Activity activity) {
        super(activity);
    }

    /** hide(): removes the step and tells the listeners it was dismissed */
    public void q() {
        if (!shown) {
            return;
        }
        shown = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        for (t33 listener : new ArrayList<>(listeners)) {
            listener.onShowcaseDismissed(this);
        }
    }

    /** The builder (MaterialShowcaseView.Builder). */
    public static class d {
        private final Activity activity;
        private View target;
        private t07 tooltip;
        private int shapePadding;
        private boolean dismissOnTouch;
        private cz6 shape;
        private final List<t33> listeners = new ArrayList<>();
        private long delay;
        private int maskColour = 0xdd607d8b;

        public d(Activity activity) {
            this.activity = activity;
        }

        /** setTarget */
        public d f(View view) {
            target = view;
            return this;
        }

        /** setToolTip */
        public d h(t07 config) {
            tooltip = config;
            return this;
        }

        /** setShapePadding */
        public d i(int padding) {
            shapePadding = padding;
            return this;
        }

        /** setDismissOnTouch */
        public d g(boolean dismiss) {
            dismissOnTouch = dismiss;
            return this;
        }

        /** setShape */
        public d d(cz6 shape) {
            this.shape = shape;
            return this;
        }

        /** addShowcaseListener */
        public d b(t33 listener) {
            listeners.add(listener);
            return this;
        }

        /** setDelay (ms) */
        public d e(int millis) {
            delay = millis;
            return this;
        }

        /** setMaskColour */
        public d c(int colour) {
            maskColour = colour;
            return this;
        }

        /** show() */
        public ob4 j() {
            final ob4 view = build();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.shown = true;
                for (t33 listener : new ArrayList<>(view.listeners)) {
                    listener.onShowcaseDisplayed(view);
                }
            }, delay);
            return view;
        }

        private ob4 build() {
            final ob4 view = new ob4(activity);
            view.listeners.addAll(listeners);
            view.setBackground(new ColorDrawable(maskColour));
            view.setClickable(true);
            if (dismissOnTouch) {
                view.setOnClickListener(v -> view.q());
            }
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = shapePadding + (shape == null ? 0 : shape.padding());
            box.setPadding(pad, pad, pad, pad);
            if (tooltip != null) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(tooltip.color);
                background.setCornerRadius(tooltip.cornerRadius);
                box.setBackground(background);
                TextView close = new TextView(activity);
                close.setText("\u2715");
                close.setGravity(Gravity.END);
                final kp8 closeListener = tooltip.closeListener;
                close.setOnClickListener(v -> {
                    if (closeListener != null) {
                        closeListener.onClose(view);
                    } else {
                        view.q();
                    }
                });
                box.addView(close);
                TextView text = new TextView(activity);
                text.setText(Html.fromHtml(tooltip.text));
                box.addView(text);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            if (target != null) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                params.topMargin = location[1] + target.getHeight();
            }
            view.addView(box, params);
            return view;
        }
    }
}
