/*
 * Builds a material bottom sheet that stands in for a button dialog. DialogBuilder collects an
 * icon, title, content, a custom layout and up to three button labels with their callbacks.
 * build() stacks these top to bottom in one padded vertical layout and makes that layout the
 * sheet's content. A custom layout, when given, is inflated into the sheet and kept on it so
 * callers can reach its views through getCustomView. Each button runs its callback, if one is set,
 * and then dismisses the sheet.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The material BottomSheetDialog under the readable name that files import from
 * com.synevik.library (twin of {@link of}). The library's own code also builds its confirmation
 * and custom-view dialogs as such a sheet through {@link DialogBuilder}.
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Set only by DialogBuilder.build when a custom layout resource is given, so it stays null for
     * sheets without one.
     */
    private View customView;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The custom view given to the builder, or null. */
    public View getCustomView() {
        return customView;
    }

    /** A button of the sheet was pressed. */
    public interface SingleButtonCallback {
        /**
         * The which argument tells which of the sheet's buttons was pressed, so one callback can
         * serve several buttons.
         */
        void onClick(BottomSheetDialog dialog, DialogAction which);
    }

    /** Builds the sheet: icon, title, content, custom view, then the negative and positive buttons. */
    public static class DialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        /**
         * Zero means no icon; build adds an ImageView only for a nonzero resource.
         */
        private int iconRes;
        /**
         * Zero keeps the TextView's default colour; a nonzero value is resolved through
         * ContextCompat.getColor when the title is built.
         */
        private int titleColorRes;
        /**
         * A layout resource id; zero means the sheet has no custom view.
         */
        private int customLayout;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder title(int res) {
            // getText keeps any styling spans of the string resource, which getString would drop.
            title = context.getText(res);
            return this;
        }

        public DialogBuilder title(CharSequence text) {
            title = text;
            return this;
        }

        /** The title's colour, a colour resource. */
        public DialogBuilder titleColor(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        public DialogBuilder content(int res) {
            content = context.getText(res);
            return this;
        }

        public DialogBuilder content(CharSequence text) {
            content = text;
            return this;
        }

        public DialogBuilder iconRes(int res) {
            iconRes = res;
            return this;
        }

        public DialogBuilder theme(DialogTheme theme) {
            return this;
        }

        /** The fonts are the app's assets; the sheet keeps the default typeface. */
        public DialogBuilder typeface(String medium, String regular) {
            return this;
        }

        public DialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
            customLayout = layoutRes;
            return this;
        }

        public DialogBuilder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public DialogBuilder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        /** A third button that only closes the sheet. */
        public DialogBuilder neutralText(int res) {
            neutralText = context.getText(res);
            return this;
        }

        public DialogBuilder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public DialogBuilder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public BottomSheetDialog build() {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels for the padding on all four sides, for example 32 px on a
            // screen of density 2.0; the cast truncates fractional results.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                root.addView(icon);
            }
            if (title != null) {
                TextView t = new TextView(context);
                t.setText(title);
                // The single-argument setTextSize takes scaled pixels, so the title is 18 sp.
                t.setTextSize(18);
                if (titleColorRes != 0) {
                    t.setTextColor(androidx.core.content.ContextCompat.getColor(context, titleColorRes));
                }
                root.addView(t);
            }
            if (content != null) {
                TextView c = new TextView(context);
                c.setText(content);
                root.addView(c);
            }
            if (customLayout != 0) {
                // Inflating against root with attach set to false gives the view LinearLayout
                // layout params without adding it yet; addView then places it after the title and
                // content.
                dialog.customView = LayoutInflater.from(context).inflate(customLayout, root, false);
                root.addView(dialog.customView);
            }
            // The button row is added only when at least one label is set, so a sheet without
            // buttons has no empty row.
            if (positiveText != null || negativeText != null || neutralText != null) {
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                // The horizontal row fills left to right, so the order is neutral, then negative,
                // then positive.
                if (neutralText != null) {
                    buttons.addView(button(dialog, neutralText, null, DialogAction.NEUTRAL));
                }
                if (negativeText != null) {
                    buttons.addView(button(dialog, negativeText, onNegative, DialogAction.NEGATIVE));
                }
                if (positiveText != null) {
                    buttons.addView(button(dialog, positiveText, onPositive, DialogAction.POSITIVE));
                }
                root.addView(buttons);
            }
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Each call builds a new sheet, so calling show twice puts up two separate sheets.
         */
        public BottomSheetDialog show() {
            BottomSheetDialog dialog = build();
            dialog.show();
            return dialog;
        }

        private Button button(final BottomSheetDialog dialog, CharSequence text,
                              final SingleButtonCallback callback, final DialogAction which) {
            Button b = new Button(context);
            b.setText(text);
            // The callback is captured per button; a null callback, as for the neutral button,
            // still dismisses.
            b.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClick(dialog, which);
                }
                // Dismissal follows the callback, so the callback still sees the sheet and its
                // custom view before it closes.
                dialog.dismiss();
            });
            return b;
        }
    }
}
