/*
 * Builds and shows the material dialog under readable builder names. Builder keeps a gb4.d and
 * passes each setting to it through that class's short-named method. The constructor then hands
 * that gb4.d to gb4. The only setting the builder keeps itself is backgroundColorRes, which is
 * applied to the window after super has run. Button callbacks are wrapped so they receive this
 * class and a DialogAction instead of the gb4 types. setMessage, showProgress, setFonts,
 * setCancelable and setLayout only forward to their twins, so either name can be used.
 */
package com.synevik.library;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The material dialog under its readable name (MaterialDialog in the library's own code): a
 * {@link gb4} built by {@link Builder} (also called {@link DialogBuilder}), whose methods carry
 * the readable names of material-dialogs' builder and hand on to {@link gb4.d}.
 */
public class LoadingDialog extends gb4 {

    /** A button was pressed (SingleButtonCallback). */
    public interface ButtonCallback {
        /**
         * which is the pressed button, converted from gb4's value by DialogAction.of.
         */
        void onClick(LoadingDialog dialog, DialogAction which);
    }

    protected LoadingDialog(Builder builder) {
        super(builder.dialog);
        // Zero, the int default, means no color was set, so the window keeps its own background;
        // getWindow can return null, which is why it is checked before use.
        if (builder.backgroundColorRes != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(
                    ContextCompat.getColor(builder.dialog.context, builder.backgroundColorRes)));
        }
    }

    /** The custom view given to the builder. */
    public View getCustomView() {
        return h();
    }

    /** The same as {@link #getCustomView()}. */
    public View getView() {
        return h();
    }

    public static class Builder {
        /**
         * Collects every setting except the background color; the constructor passes it to gb4 and
         * also reads its context to resolve that color.
         */
        final gb4.d dialog;
        /**
         * A color resource id that is resolved only in the LoadingDialog constructor; left at 0 it
         * changes nothing.
         */
        int backgroundColorRes;

        public Builder(Context context) {
            this.dialog = new gb4.d(context);
        }

        public Builder title(int res) {
            dialog.H(res);
            return this;
        }

        public Builder title(CharSequence text) {
            dialog.I(text);
            return this;
        }

        public Builder content(int res) {
            dialog.f(res);
            return this;
        }

        public Builder content(CharSequence text) {
            dialog.h(text);
            return this;
        }

        public Builder setMessage(int res) {
            return content(res);
        }

        public Builder positiveText(int res) {
            dialog.C(res);
            return this;
        }

        public Builder positiveText(CharSequence text) {
            dialog.D(text);
            return this;
        }

        public Builder negativeText(int res) {
            dialog.v(res);
            return this;
        }

        public Builder negativeText(CharSequence text) {
            dialog.w(text);
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            dialog.B(wrap(callback));
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            dialog.z(wrap(callback));
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            dialog.E(indeterminate, max);
            return this;
        }

        public Builder showProgress(boolean indeterminate, int max) {
            return progress(indeterminate, max);
        }

        public Builder typeface(String medium, String regular) {
            dialog.L(medium, regular);
            return this;
        }

        public Builder setFonts(String medium, String regular) {
            return typeface(medium, regular);
        }

        public Builder cancelable(boolean cancelable) {
            dialog.c(cancelable);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            dialog.i(layoutRes, wrapInScrollView);
            return this;
        }

        public Builder setLayout(int layoutRes, boolean wrapInScrollView) {
            return customView(layoutRes, wrapInScrollView);
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dialog.k(listener);
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        /**
         * Each call makes a new LoadingDialog over the same gb4.d, so dialogs built from one
         * builder share its settings.
         */
        public LoadingDialog build() {
            return new LoadingDialog(this);
        }

        /**
         * Returns the shown dialog so the caller can keep it, for example to dismiss it later.
         */
        public LoadingDialog show() {
            LoadingDialog loadingDialog = build();
            loadingDialog.show();
            return loadingDialog;
        }

        private static gb4.m wrap(ButtonCallback callback) {
            // A null callback is passed on to gb4.d as null rather than as a lambda that would
            // call a missing listener.
            if (callback == null) {
                return null;
            }
            // The cast expects the dialog handed back to be the LoadingDialog built by this
            // builder.
            return (d, which) -> callback.onClick((LoadingDialog) d, DialogAction.of(which));
        }
    }

    /** The builder under the name the counter's screens use. */
    public static class DialogBuilder extends Builder {

        /**
         * Adds nothing, so a DialogBuilder builds exactly the same dialog as a Builder.
         */
        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
