package com.synevik.library;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The material dialog under the readable name the variant-image screens use to ask before they
 * act: a {@link gb4} built by {@link DialogBuilder}, whose methods carry the readable names of
 * material-dialogs' builder and hand on to {@link gb4.d} (as {@link LoadingDialog} does).
 */
public class ConfirmDialog extends gb4 {

    /** A button was pressed (SingleButtonCallback). */
    public interface SingleButtonCallback {
        void onClick(ConfirmDialog dialog, DialogAction which);
    }

    protected ConfirmDialog(DialogBuilder builder) {
        super(builder.dialog);
    }

    public static class DialogBuilder {
        final gb4.d dialog;
        final Context context;

        public DialogBuilder(Context context) {
            this.context = context;
            this.dialog = new gb4.d(context);
        }

        public DialogBuilder title(int res) {
            dialog.H(res);
            return this;
        }

        public DialogBuilder content(int res) {
            dialog.f(res);
            return this;
        }

        public DialogBuilder positiveText(int res) {
            dialog.C(res);
            return this;
        }

        public DialogBuilder positiveColorRes(int colorRes) {
            dialog.J(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public DialogBuilder negativeText(int res) {
            dialog.v(res);
            return this;
        }

        public DialogBuilder onPositive(SingleButtonCallback callback) {
            dialog.B(wrap(callback));
            return this;
        }

        public DialogBuilder onNegative(SingleButtonCallback callback) {
            dialog.z(wrap(callback));
            return this;
        }

        public DialogBuilder typeface(String medium, String regular) {
            dialog.L(medium, regular);
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        public ConfirmDialog show() {
            ConfirmDialog confirmDialog = build();
            confirmDialog.show();
            return confirmDialog;
        }

        private static gb4.m wrap(SingleButtonCallback callback) {
            if (callback == null) {
                return null;
            }
            return (d, which) -> callback.onClick((ConfirmDialog) d, DialogAction.of(which));
        }
    }
}
