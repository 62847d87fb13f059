/*
 * Static helpers for a CheckedTextView's check mark: reading its drawable and setting its tint
 * list and tint mode. Each public method forwards to a nested holder class, which calls the
 * matching CheckedTextView method directly.
 */
package com.synevik.library;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {
    /**
     * The constructor is private because the class only offers static methods.
     */
    private CheckedTextViewCompat() {
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
        return CheckMarkDrawableImpl.getCheckMarkDrawable(checkedTextView);
    }

    public static void setCheckMarkTintList(CheckedTextView checkedTextView, ColorStateList list) {
        CheckMarkTintImpl.setCheckMarkTintList(checkedTextView, list);
    }

    public static void setCheckMarkTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
        CheckMarkTintImpl.setCheckMarkTintMode(checkedTextView, mode);
    }

    /**
     * Tint setters that pass their argument to the view unchanged.
     */
    public static class CheckMarkTintImpl {
        private CheckMarkTintImpl() {
        }

        public static void setCheckMarkTintList(CheckedTextView view, ColorStateList tintList) {
            view.setCheckMarkTintList(tintList);
        }

        public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
            view.setCheckMarkTintMode(tintMode);
        }
    }

    /**
     * Returns whatever drawable the view currently reports as its check mark.
     */
    public static class CheckMarkDrawableImpl {
        private CheckMarkDrawableImpl() {
        }

        public static Drawable getCheckMarkDrawable(CheckedTextView view) {
            return view.getCheckMarkDrawable();
        }
    }
}
