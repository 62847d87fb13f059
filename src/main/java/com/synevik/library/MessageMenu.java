/*
 * Builds an Android popup menu from plain views in code. MenuData holds what to list, and
 * MessageMenuBuilder collects it along with colours, typefaces and a click listener. The private
 * constructor turns both into a vertical LinearLayout inside a focusable PopupWindow. The popup is
 * made once per MessageMenu; show only stores the dismiss callback and places the popup at the
 * bottom of the anchor's window. A row tap first reports its item and then dismisses the popup,
 * which runs the stored callback, so the listener hears of the item before dismissal begins.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's action menu: a popup over the bottom of the screen with a title, an optional summary
 * and one row (icon and text) per {@link ActionItem}. A tap on a row reports the item and closes
 * the menu; closing it in any way runs the callback given to show.
 */
public final class MessageMenu {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Called with the tapped row's item, before the menu is dismissed; it gets the same item
     * object that MenuData lists.
     */
    public interface OnItemClickListener {
        void onItemClick(ActionItem item);
    }

    /** What the menu lists: its title, summary and items. */
    public static final class MenuData {

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }

        private final String title;
        private final String summary;
        private final List<ActionItem> items;

        private MenuData(String title, String summary, List<ActionItem> items) {
            this.title = title;
            this.summary = summary;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public List<ActionItem> getItems() {
            return items;
        }

        /**
         * Starts with an empty item list and a null title and summary. build copies the list, so
         * later changes to the list given to setItems do not reach the built MenuData.
         */
        public static final class Builder {
            private String title;
            private String summary;
            private List<ActionItem> items = new ArrayList<>();

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setSummary(String summary) {
                this.summary = summary;
                return this;
            }

            public Builder setItems(List<ActionItem> items) {
                // A null list is taken as no items, so build never sees null.
                this.items = items == null ? new ArrayList<>() : items;
                return this;
            }

            public MenuData build() {
                return new MenuData(title, summary, new ArrayList<>(items));
            }
        }
    }

    /** Builds a menu; colours are colour resources (0 keeps the default). */
    public static final class MessageMenuBuilder {
        private final Context context;
        /**
         * Until setData is called this is an empty MenuData, with no title, no summary and no
         * rows, so the popup holds only its vertical padding.
         */
        private MenuData data = new MenuData.Builder().build();
        /**
         * These colour fields hold colour resource ids; 0, the unset value, makes color() use each
         * view's built-in default.
         */
        private int summaryTextColor;
        private int textColor;
        private int iconColor;
        private int backgroundColor;
        private Typeface titleTypeface;
        private Typeface summaryTypeface;
        private Typeface itemTypeface;
        private OnItemClickListener listener;

        public MessageMenuBuilder(Context context) {
            this.context = context;
        }

        public MessageMenuBuilder setData(MenuData data) {
            this.data = data;
            return this;
        }

        public MessageMenuBuilder setSummaryTextColor(int colorRes) {
            this.summaryTextColor = colorRes;
            return this;
        }

        public MessageMenuBuilder setTextColor(int colorRes) {
            this.textColor = colorRes;
            return this;
        }

        public MessageMenuBuilder setIconColor(int colorRes) {
            this.iconColor = colorRes;
            return this;
        }

        public MessageMenuBuilder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public MessageMenuBuilder setTitleTypeface(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        public MessageMenuBuilder setSummaryTypeface(Typeface typeface) {
            this.summaryTypeface = typeface;
            return this;
        }

        public MessageMenuBuilder setItemTypeface(Typeface typeface) {
            this.itemTypeface = typeface;
            return this;
        }

        public MessageMenuBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageMenu build() {
            return new MessageMenu(this);
        }
    }

    private final PopupWindow popup;
    private VoidCallback<?> onDismiss;

    private MessageMenu(MessageMenuBuilder builder) {
        Context context = builder.context;
        // This is 16 dp in pixels, for example 32 at density 2.0; half of it, 16 there, is the
        // vertical spacing of every row and text.
        int padding = dp(context, 16);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, padding / 2, 0, padding / 2);
        content.setBackgroundColor(color(context, builder.backgroundColor, 0xFFFFFFFF));

        // The title and summary are each shown only when non-null, title first, so either can
        // stand alone.
        if (builder.data.getTitle() != null) {
            TextView title = text(context, builder.data.getTitle(), 16, builder.titleTypeface,
                    color(context, builder.textColor, 0xFF1D1D26));
            // Without a summary the title gets its own bottom gap; with one, the gap is 0 and the
            // summary's bottom padding spaces both.
            title.setPadding(padding, padding / 2, padding, builder.data.getSummary() == null ? padding / 2 : 0);
            content.addView(title);
        }
        if (builder.data.getSummary() != null) {
            TextView summary = text(context, builder.data.getSummary(), 13, builder.summaryTypeface,
                    color(context, builder.summaryTextColor, 0xFF8A8A99));
            summary.setPadding(padding, 0, padding, padding / 2);
            content.addView(summary);
        }

        // The popup is focusable (the last argument) and as wide as the window. Its height follows
        // the content, which keeps growing as the rows below are added after this.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, set together with outside-touchable, lets a tap outside the
        // popup close it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // The field is read when the popup closes, not now, so this runs whatever show stored
        // last; before any show it is null and nothing runs.
        popup.setOnDismissListener(() -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });

        // One row per item, in list order, below the title and summary.
        for (ActionItem item : builder.data.getItems()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            if (item.getIconRes() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.getIconRes());
                // SRC_IN keeps the icon's shape and paints it in one colour, 0xFF5F6368 unless an
                // icon colour was set.
                icon.setColorFilter(color(context, builder.iconColor, 0xFF5F6368), PorterDuff.Mode.SRC_IN);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
                iconParams.setMarginEnd(padding);
                row.addView(icon, iconParams);
            }
            // Literal text wins over the string resource; with neither, the row shows an empty
            // label.
            String label = item.getText() != null ? item.getText()
                    : item.getTitleRes() != null ? context.getString(item.getTitleRes()) : "";
            row.addView(text(context, label, 15, builder.itemTypeface, color(context, builder.textColor, 0xFF1D1D26)));
            // Read once per row, so the listener set on the builder when build ran is the one
            // used.
            OnItemClickListener listener = builder.listener;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
                // The menu is dismissed even with no listener, and dismissing in turn runs the
                // dismiss callback.
                popup.dismiss();
            });
            content.addView(row);
        }
    }

    /** Shows the menu at the bottom of the anchor's window; onDismiss runs when it closes. */
    public void show(View anchor, VoidCallback<?> onDismiss) {
        // Replaces any callback stored by an earlier show.
        this.onDismiss = onDismiss;
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    private static TextView text(Context context, String value, int sizeSp, Typeface typeface, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        // Sizes are in sp, so they follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        return view;
    }

    /**
     * 0 picks the fallback ARGB value; any other value must be a colour resource id of the
     * context.
     */
    private static int color(Context context, int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(context, colorRes);
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 24 dp at density 1.5 gives 36.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
