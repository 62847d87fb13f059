package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.synevik.library.LerpUtils;

/**
 * Moves a tab layout's selection indicator between two tabs as the pager scrolls (Material's tab
 * indicator interpolator, which the served material 1.2.1 does not have): {@link #a} gives the
 * bounds the indicator takes under a tab, and {@link #d} sets the indicator's left and right edges
 * part way from one tab to the other, linearly; subclasses ease the edges.
 */
public class a {
    public static RectF a(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void d(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startIndicator = a(tabLayout, startTitle);
        RectF endIndicator = a(tabLayout, endTitle);
        indicator.setBounds(
                LerpUtils.lerp((int) startIndicator.left, (int) endIndicator.left, fraction),
                indicator.getBounds().top,
                LerpUtils.lerp((int) startIndicator.right, (int) endIndicator.right, fraction),
                indicator.getBounds().bottom);
    }
}
