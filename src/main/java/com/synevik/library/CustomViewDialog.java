package com.synevik.library;

import android.content.Context;

/**
 * The material dialog with a custom view, under the name the counter's category list uses: a
 * {@link LoadingDialog} whose {@link DialogBuilder} keeps its own type through the calls it makes.
 */
public class CustomViewDialog extends LoadingDialog {

    protected CustomViewDialog(Builder builder) {
        super(builder);
    }

    public static class DialogBuilder extends LoadingDialog.Builder {

        public DialogBuilder(Context context) {
            super(context);
        }

        /** The title colour (gb4.d.K), as the receipt screens' dialogs set it. */
        public DialogBuilder setAccentColor(int colorRes) {
            dialog.K(colorRes);
            return this;
        }

        @Override
        public DialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
            super.customView(layoutRes, wrapInScrollView);
            return this;
        }

        @Override
        public DialogBuilder typeface(String medium, String regular) {
            super.typeface(medium, regular);
            return this;
        }

        @Override
        public DialogBuilder cancelable(boolean cancelable) {
            super.cancelable(cancelable);
            return this;
        }

        /** The layout (gb4.d.i), keeping this builder's type for the calls after it. */
        @Override
        public DialogBuilder setLayout(int layoutRes, boolean wrapInScrollView) {
            super.setLayout(layoutRes, wrapInScrollView);
            return this;
        }

        /**
         * Builds the dialog and shows it: the material-dialogs show() (gb4.d.G()) under the name
         * the invoice memo list calls it by (its printer choice is ReceiptActivity's K, i, G chain
         * with readable names).
         */
        @Override
        public CustomViewDialog build() {
            CustomViewDialog dialog = new CustomViewDialog(this);
            dialog.show();
            return dialog;
        }

        @Override
        public CustomViewDialog show() {
            return build();
        }
    }
}
