package com.synevik.library;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The online dots of the toolbar's avatars, by position: 0-2 are the agents (setOnline), 3 is the
 * "+N" counter, which shows whether the rest of the team is online (setTeamOnline). A dot sits at
 * the bottom end of its avatar, filled with the indicator colour and ringed with the toolbar's
 * colour (both colour resources, setColors); it shows only while online. A state set before its
 * avatar is shown is applied when the dot is attached.
 */
public final class AgentStatusIndicators {
    private static final int TEAM_POSITION = 3;

    private final ViewGroup host;
    private final SparseArray<View> indicators = new SparseArray<>();
    private final SparseArray<Boolean> online = new SparseArray<>();
    private int borderColorRes = ColorRes.hc_default_color;
    private int indicatorColorRes = ColorRes.hc_status_indicator_color;

    public AgentStatusIndicators(ViewGroup host) {
        this.host = host;
    }

    /** Adds the dot of this position to the avatar view (the avatar's FrameLayout). */
    public void attach(View avatarView, int position) {
        if (!(avatarView instanceof ViewGroup)) {
            return;
        }
        int size = ResourceUtils.getDimen(host.getContext(), HcDimens.hc_toolbar_avatar_size) / 3;
        View dot = new View(host.getContext());
        paint(dot);
        dot.setVisibility(Boolean.TRUE.equals(online.get(position)) ? View.VISIBLE : View.GONE);
        ((ViewGroup) avatarView).addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        indicators.put(position, dot);
    }

    /** A position of -1 (an agent the toolbar does not show) changes nothing. */
    public void setOnline(boolean isOnline, int position) {
        if (position < 0) {
            return;
        }
        online.put(position, isOnline);
        View dot = indicators.get(position);
        if (dot != null) {
            dot.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        }
    }

    public void setTeamOnline(boolean isOnline) {
        setOnline(isOnline, TEAM_POSITION);
    }

    public void setColors(int borderColorRes, int indicatorColorRes) {
        this.borderColorRes = borderColorRes;
        this.indicatorColorRes = indicatorColorRes;
        for (int i = 0; i < indicators.size(); i++) {
            paint(indicators.valueAt(i));
        }
    }

    /** Forgets the dots (their avatars are being replaced); the online states stay. */
    public void clear() {
        indicators.clear();
    }

    private void paint(View dot) {
        dot.setBackground(new ShapeBuilder().circle()
                .solidColor(ContextUtilsKt.getColorCompat(host.getContext(), indicatorColorRes))
                .strokeEnabled(true)
                .strokeWidthPx(ContextUtilsKt.pxFromDp(host.getContext(), 1))
                .strokeColor(ContextUtilsKt.getColorCompat(host.getContext(), borderColorRes))
                .build());
    }
}
