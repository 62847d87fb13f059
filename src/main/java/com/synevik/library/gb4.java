/*
 * Builds an AppCompat AlertDialog from the settings gathered in the nested builder d. d() hands
 * the builder to the constructor, which lays out the header, content text, progress bar, input
 * field, list and custom view in one vertical column and then wires the three buttons. After that,
 * list taps flow through onItemClick and the positive button flows through onPositive to the
 * caller's callbacks, with selectedIndex carrying the chosen row between the two. Button colours
 * and fonts wait for onStart, because the button views are only set up once the dialog is shown.
 */
package com.synevik.library;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The app's material dialog (the afollestad material-dialogs 0.9 API its callers use, built on
 * AppCompat's AlertDialog): {@link d} is the builder, {@link m} a button callback, {@link g} the
 * input callback and {@link j} the single-choice list callback. The served material-dialogs 0.9
 * AAR is built on the old support library, so it can't stand behind this class.
 */
public class gb4 extends AlertDialog {

    private static final String TAG = "gb4";

    /** A button was pressed (SingleButtonCallback). */
    public interface m {
        void a(gb4 dialog, ri1 which);
    }

    /** The text entered in an input dialog (InputCallback). */
    public interface g {
        void a(gb4 dialog, CharSequence input);
    }

    /** An item of a single-choice list was picked (ListCallbackSingleChoice). */
    public interface j {
        boolean a(gb4 dialog, View itemView, int which, CharSequence text);
    }

    private final d builder;
    private TextView contentView;
    private View customView;
    private EditText inputView;
    private ListView listView;
    /**
     * Starts at the builder's preselected row (-1 when there is none) and changes on each list
     * tap, so onPositive reports the last row tapped.
     */
    private int selectedIndex;

    protected gb4(d builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        // One flag controls both cancelling with the back button and cancelling by a touch outside
        // the dialog.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        // setView has to come before the dialog is first shown, which is why the whole column is
        // built here in the constructor.
        setView(buildContent());
        if (builder.positiveText != null) {
            // A button is added only when its text was set. AlertDialog dismisses the dialog after
            // running the handler, so the callbacks need not dismiss it themselves.
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> onPositive());
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, w) -> call(builder.onNegative, ri1.NEGATIVE));
        }
        if (builder.neutralText != null) {
            setButton(BUTTON_NEUTRAL, builder.neutralText, (d, w) -> call(builder.onNeutral, ri1.NEUTRAL));
        }
    }

    private View buildContent() {
        Context ctx = builder.context;
        // The padding is 20dp on the left, top and right, and 8dp at the bottom above the button
        // bar.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));

        if (builder.title != null || builder.icon != null) {
            LinearLayout header = new LinearLayout(ctx);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            if (builder.icon != null) {
                ImageView icon = new ImageView(ctx);
                icon.setImageDrawable(builder.icon);
                icon.setAdjustViewBounds(true);
                // A maxIconSize of zero or below, including the default -1, means 48dp; u(32)
                // gives a 32dp cap, converted by dp(). Width and height are caps only, and
                // adjustViewBounds keeps the icon's aspect ratio.
                int size = builder.maxIconSize > 0 ? dp(builder.maxIconSize) : dp(48);
                icon.setMaxWidth(size);
                icon.setMaxHeight(size);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = dp(12);
                header.addView(icon, lp);
            }
            if (builder.title != null) {
                TextView title = new TextView(ctx);
                title.setText(builder.title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // Zero counts as unset and keeps the theme colour, so a colour whose int value is
                // 0 can't be chosen here.
                if (builder.titleColor != 0) {
                    title.setTextColor(builder.titleColor);
                }
                if (builder.mediumFont != null) {
                    title.setTypeface(builder.mediumFont);
                }
                header.addView(title);
            }
            root.addView(header);
        }

        // The content view is always created, even without content, so that p() can fill it and
        // show it after the dialog is built.
        contentView = new TextView(ctx);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setPadding(0, dp(12), 0, 0);
        if (builder.regularFont != null) {
            contentView.setTypeface(builder.regularFont);
        }
        if (builder.content != null) {
            contentView.setText(builder.content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        root.addView(contentView);

        if (builder.progress) {
            ProgressBar bar;
            // An indeterminate bar uses the default spinner style. A determinate bar takes the
            // horizontal style and the builder's max, and since no progress value is set here it
            // starts at 0.
            if (builder.indeterminate) {
                bar = new ProgressBar(ctx);
            } else {
                bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(builder.progressMax);
            }
            bar.setIndeterminate(builder.indeterminate);
            root.addView(bar);
        }

        // The input field exists only when an input callback was given; onPositive checks for both
        // the field and the callback.
        if (builder.inputCallback != null) {
            inputView = new EditText(ctx);
            inputView.setHint(builder.inputHint);
            if (builder.inputPrefill != null) {
                inputView.setText(builder.inputPrefill);
                // Puts the cursor after the prefilled text.
                inputView.setSelection(inputView.getText().length());
            }
            // -1 is the builder's default and means plain text input.
            inputView.setInputType(builder.inputType != -1 ? builder.inputType : InputType.TYPE_CLASS_TEXT);
            root.addView(inputView);
        }

        if (builder.items != null) {
            listView = new ListView(ctx);
            // Rows get radio marks only when a single-choice callback is set; a plain list uses
            // the one-line layout.
            int layout = builder.singleChoice != null
                    ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1;
            listView.setAdapter(new ArrayAdapter<>(ctx, layout, builder.items));
            if (builder.singleChoice != null) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // An out-of-range preselection, such as the default -1, leaves every row
                // unchecked.
                if (selectedIndex >= 0 && selectedIndex < builder.items.size()) {
                    listView.setItemChecked(selectedIndex, true);
                }
            }
            listView.setOnItemClickListener(this::onItemClick);
            root.addView(listView);
        }

        if (builder.customViewRes != 0) {
            customView = LayoutInflater.from(ctx).inflate(builder.customViewRes, root, false);
            root.addView(customView);
        }
        return root;
    }

    /**
     * In a plain list, any tap just dismisses the dialog and calls no callback. In a single-choice
     * list, the callback runs on each tap only when there is no positive button or a() was called.
     * With no positive button, a true result also dismisses the dialog: with items A and B and no
     * positive text, tapping B calls the callback with 1 and "B", and the dialog closes if it
     * returns true.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        if (builder.singleChoice == null) {
            dismiss();
            return;
        }
        if (builder.positiveText == null || builder.alwaysCallSingleChoice) {
            boolean accepted = builder.singleChoice.a(this, view, position, builder.items.get(position));
            if (builder.positiveText == null && accepted) {
                dismiss();
            }
        }
    }

    private void onPositive() {
        // The input is handed on first, then the chosen row, then onPositive, so the positive
        // callback sees any state the other two set.
        if (inputView != null && builder.inputCallback != null) {
            builder.inputCallback.a(this, inputView.getText());
        }
        // Skipped when a() was called, because the callback already ran on each tap. Also skipped
        // when selectedIndex is out of range, as it is when nothing was tapped or preselected.
        if (builder.singleChoice != null && !builder.alwaysCallSingleChoice && selectedIndex >= 0
                && selectedIndex < builder.items.size()) {
            builder.singleChoice.a(this, null, selectedIndex, builder.items.get(selectedIndex));
        }
        call(builder.onPositive, ri1.POSITIVE);
    }

    /**
     * A null callback is ignored, so a button with text but no callback only closes the dialog.
     */
    private void call(m callback, ri1 which) {
        if (callback != null) {
            callback.a(this, which);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after show has created the button views, which is why the styling is applied here
        // and not in the constructor; it runs again on every start and applies the same styling
        // each time.
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && builder.positiveColor != 0) {
            positive.setTextColor(builder.positiveColor);
        }
        for (int which : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL}) {
            Button button = getButton(which);
            if (button != null && builder.mediumFont != null) {
                button.setTypeface(builder.mediumFont);
            }
        }
    }

    /** The custom view given to the builder (getCustomView). */
    public View h() {
        // Null unless a custom layout was given to the builder.
        return customView;
    }

    /** Replaces the content text (setContent). */
    public void p(int contentRes) {
        // Usable as soon as the dialog is built, because contentView exists from the constructor
        // on; it also shows a content view that was hidden for lack of text.
        contentView.setText(builder.context.getString(contentRes));
        contentView.setVisibility(View.VISIBLE);
    }

    private int dp(int value) {
        // Scales by screen density and rounds: with density 2.75, dp(20) is 55 pixels and dp(12)
        // is 33.
        return Math.round(value * builder.context.getResources().getDisplayMetrics().density);
    }

    /** The builder (MaterialDialog.Builder). */
    public static class d {
        /**
         * The field defaults double as "unset" markers: -1 for maxIconSize, inputType and
         * selectedIndex, 0 for the colours and customViewRes, and null for texts and callbacks.
         * Only cancelable starts as true.
         */
        final Context context;
        CharSequence title;
        int titleColor;
        CharSequence content;
        Drawable icon;
        int maxIconSize = -1;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        int positiveColor;
        m onPositive;
        m onNegative;
        m onNeutral;
        boolean progress;
        boolean indeterminate;
        int progressMax;
        boolean cancelable = true;
        DialogInterface.OnDismissListener dismissListener;
        int customViewRes;
        CharSequence inputHint;
        CharSequence inputPrefill;
        int inputType = -1;
        g inputCallback;
        List<CharSequence> items;
        int selectedIndex = -1;
        j singleChoice;
        boolean alwaysCallSingleChoice;
        Typeface mediumFont;
        Typeface regularFont;

        public d(Context context) {
            this.context = context;
        }

        /** onNeutral */
        public d A(m callback) {
            onNeutral = callback;
            return this;
        }

        /** onPositive */
        public d B(m callback) {
            onPositive = callback;
            return this;
        }

        /** positiveText(res) */
        public d C(int res) {
            // Resolves the resource at call time with getText, which keeps any styling in the
            // string.
            return D(context.getText(res));
        }

        /** positiveText */
        public d D(CharSequence text) {
            positiveText = text;
            return this;
        }

        /** progress(indeterminate, max) */
        public d E(boolean indeterminate, int max) {
            return F(indeterminate, max, false);
        }

        /** progress(indeterminate, max, showMinMax) */
        public d F(boolean indeterminate, int max, boolean showMinMax) {
            // Any call turns the progress bar on, and no builder method turns it off again.
            progress = true;
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        /** show(): builds the dialog and shows it. */
        public gb4 G() {
            // Builds a new dialog on every call, so calling it twice shows two dialogs.
            gb4 dialog = d();
            dialog.show();
            return dialog;
        }

        /** title(res) */
        public d H(int res) {
            return I(context.getText(res));
        }

        /** title */
        public d I(CharSequence text) {
            title = text;
            return this;
        }

        /** positiveColor(color) */
        public d J(int color) {
            positiveColor = color;
            return this;
        }

        /** titleColorRes(res) */
        public d K(int colorRes) {
            // Resolves the colour resource at once, against this builder's context.
            titleColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** typeface(medium, regular): font files from the app's assets, when they are there. */
        public d L(String medium, String regular) {
            mediumFont = font(medium);
            regularFont = font(regular);
            return this;
        }

        /** alwaysCallSingleChoiceCallback() */
        public d a() {
            alwaysCallSingleChoice = true;
            return this;
        }

        /** alwaysCallSingleChoiceCallback(), as a() */
        public d b() {
            return a();
        }

        /** cancelable */
        public d c(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** build() */
        public gb4 d() {
            return new gb4(this);
        }

        /** content(res) */
        public d f(int res) {
            return h(context.getText(res));
        }

        /** content */
        public d h(CharSequence text) {
            content = text;
            return this;
        }

        /** customView(layoutRes, wrapInScrollView) */
        public d i(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            return this;
        }

        /** dismissListener */
        public d k(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** icon(drawable) */
        public d m(Drawable drawable) {
            icon = drawable;
            return this;
        }

        /** iconRes(res) */
        public d n(int res) {
            return m(ContextCompat.getDrawable(context, res));
        }

        /** input(hint, prefill, callback) */
        public d o(CharSequence hint, CharSequence prefill, g callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        /** inputType */
        public d q(int type) {
            inputType = type;
            return this;
        }

        /** items(collection) */
        public d r(Collection<?> collection) {
            // Each element becomes its String.valueOf text, so a null element shows as "null". The
            // strings are copied now, so later changes to the collection don't reach the dialog.
            items = new ArrayList<>();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        /** items(...) */
        public d s(CharSequence... list) {
            // Copies the array into a new list, so changing the array afterwards doesn't change
            // the rows.
            items = new ArrayList<>(Arrays.asList(list));
            return this;
        }

        /** itemsCallbackSingleChoice(selectedIndex, callback) */
        public d t(int selected, j callback) {
            // Passing -1 leaves every row unselected at first.
            selectedIndex = selected;
            singleChoice = callback;
            return this;
        }

        /** maxIconSize(dp) */
        public d u(int size) {
            maxIconSize = size;
            return this;
        }

        /** negativeText(res) */
        public d v(int res) {
            return w(context.getText(res));
        }

        /** negativeText */
        public d w(CharSequence text) {
            negativeText = text;
            return this;
        }

        /** neutralText(res) */
        public d x(int res) {
            // Unlike the other text setters, this one sets the field directly, with the same
            // result as going through getText.
            neutralText = context.getText(res);
            return this;
        }

        /** onNegative */
        public d z(m callback) {
            onNegative = callback;
            return this;
        }

        private Typeface font(String name) {
            if (name == null) {
                return null;
            }
            // Tries the fonts folder first and then the bare asset path; the first path that loads
            // is used.
            for (String path : new String[]{"fonts/" + name, name}) {
                try {
                    // createFromAsset throws a RuntimeException when the asset is missing, and the
                    // catch swallows it so the next path is tried.
                    return Typeface.createFromAsset(context.getAssets(), path);
                } catch (RuntimeException e) {
                    // not in the assets under this path
                }
            }
            Log.d(TAG, "font not in assets: " + name);
            // Null keeps the default typeface wherever this font would have been used.
            return null;
        }
    }
}
