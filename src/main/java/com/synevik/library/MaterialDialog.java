package com.synevik.library;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Collection;

/**
 * The material dialog under the name the library's own code uses (material-dialogs'
 * MaterialDialog): a {@link gb4} built by {@link Builder}, whose methods carry the short names of
 * {@link gb4.d} and hand on to it, with the readable callback interfaces.
 */
public class MaterialDialog extends gb4 {

    /** A button was pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** An item of a single-choice list was picked; true accepts the choice. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    protected MaterialDialog(gb4.d builder) {
        super(builder);
    }

    public static class Builder {
        final gb4.d dialog;

        public Builder(Context context) {
            dialog = new gb4.d(context);
        }

        /** onNeutral */
        public Builder A(SingleButtonCallback callback) {
            dialog.A(wrap(callback));
            return this;
        }

        /** onPositive */
        public Builder B(SingleButtonCallback callback) {
            dialog.B(wrap(callback));
            return this;
        }

        /** positiveText(res) */
        public Builder C(int res) {
            dialog.C(res);
            return this;
        }

        /** positiveText */
        public Builder D(CharSequence text) {
            dialog.D(text);
            return this;
        }

        /** progress(indeterminate, max) */
        public Builder E(boolean indeterminate, int max) {
            dialog.E(indeterminate, max);
            return this;
        }

        /** progress(indeterminate, max, showMinMax) */
        public Builder F(boolean indeterminate, int max, boolean showMinMax) {
            dialog.F(indeterminate, max, showMinMax);
            return this;
        }

        /** show(): builds the dialog and shows it. */
        public MaterialDialog G() {
            MaterialDialog materialDialog = d();
            materialDialog.show();
            return materialDialog;
        }

        /** title(res) */
        public Builder H(int res) {
            dialog.H(res);
            return this;
        }

        /** title */
        public Builder I(CharSequence text) {
            dialog.I(text);
            return this;
        }

        /** positiveColor(color) */
        public Builder J(int color) {
            dialog.J(color);
            return this;
        }

        /** titleColorRes(res) */
        public Builder K(int colorRes) {
            dialog.K(colorRes);
            return this;
        }

        /** typeface(medium, regular) */
        public Builder L(String medium, String regular) {
            dialog.L(medium, regular);
            return this;
        }

        /** alwaysCallSingleChoiceCallback() */
        public Builder a() {
            dialog.a();
            return this;
        }

        /** cancelable */
        public Builder c(boolean cancelable) {
            dialog.c(cancelable);
            return this;
        }

        /** build() */
        public MaterialDialog d() {
            return new MaterialDialog(dialog);
        }

        /** content(res) */
        public Builder f(int res) {
            dialog.f(res);
            return this;
        }

        /** content */
        public Builder h(CharSequence text) {
            dialog.h(text);
            return this;
        }

        /** customView(layoutRes, wrapInScrollView) */
        public Builder i(int layoutRes, boolean wrapInScrollView) {
            dialog.i(layoutRes, wrapInScrollView);
            return this;
        }

        /** dismissListener */
        public Builder k(DialogInterface.OnDismissListener listener) {
            dialog.k(listener);
            return this;
        }

        /** icon(drawable) */
        public Builder m(Drawable drawable) {
            dialog.m(drawable);
            return this;
        }

        /** iconRes(res) */
        public Builder n(int res) {
            dialog.n(res);
            return this;
        }

        /** inputType */
        public Builder q(int type) {
            dialog.q(type);
            return this;
        }

        /** items(collection) */
        public Builder r(Collection<?> collection) {
            dialog.r(collection);
            return this;
        }

        /** items(...) */
        public Builder s(CharSequence... items) {
            dialog.s(items);
            return this;
        }

        /** itemsCallbackSingleChoice(selectedIndex, callback) */
        public Builder t(int selectedIndex, ListCallbackSingleChoice callback) {
            dialog.t(selectedIndex, callback == null ? null
                    : (d, itemView, which, text) -> callback.onSelection((MaterialDialog) d, itemView, which, text));
            return this;
        }

        /** maxIconSize(dp) */
        public Builder u(int size) {
            dialog.u(size);
            return this;
        }

        /** negativeText(res) */
        public Builder v(int res) {
            dialog.v(res);
            return this;
        }

        /** negativeText */
        public Builder w(CharSequence text) {
            dialog.w(text);
            return this;
        }

        /** neutralText(res) */
        public Builder x(int res) {
            dialog.x(res);
            return this;
        }

        /** neutralText */
        public Builder y(CharSequence text) {
            dialog.neutralText = text;
            return this;
        }

        /** onNegative */
        public Builder z(SingleButtonCallback callback) {
            dialog.z(wrap(callback));
            return this;
        }

        /** title, under its readable name. */
        public Builder title(CharSequence text) {
            return I(text);
        }

        /** titleColorRes, under its readable name. */
        public Builder titleColorRes(int colorRes) {
            return K(colorRes);
        }

        /** typeface, under its readable name. */
        public Builder typeface(String medium, String regular) {
            return L(medium, regular);
        }

        /** content(res), under its readable name. */
        public Builder content(int res) {
            return f(res);
        }

        /** positiveText(res), under its readable name. */
        public Builder positiveText(int res) {
            return C(res);
        }

        /** negativeText(res), under its readable name. */
        public Builder negativeText(int res) {
            return v(res);
        }

        /** onPositive, under its readable name. */
        public Builder onPositive(SingleButtonCallback callback) {
            return B(callback);
        }

        /** show, under its readable name. */
        public MaterialDialog show() {
            return G();
        }

        private static gb4.m wrap(SingleButtonCallback callback) {
            if (callback == null) {
                return null;
            }
            return (d, which) -> callback.onClick((MaterialDialog) d, DialogAction.of(which));
        }
    }
}
