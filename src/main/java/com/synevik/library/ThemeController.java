package com.synevik.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.synevik.library.core.options.design.HCTheme;

/**
 * The colours of the help-chat screens for the current {@link HCTheme}: named colours
 * ("chatArea.*"), the main colour, avatar colours and the option chips' background. Views that
 * show themed parts implement {@link ThemeListener} and get the controller through applyTheme.
 */
public final class ThemeController {

    public interface ThemeListener {
        /** Takes the theme's colours; a view that has none of its own keeps its layout's. */
        default void applyTheme(ThemeController themeController) {
        }
    }

    private static final int[] AVATAR_COLORS = {
            0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFFFFA726, 0xFF42A5F5, 0xFF66BB6A, 0xFF8D6E63,
    };

    private final Context context;
    private HCTheme theme = new HCTheme.Builder(HCTheme.Type.DEFAULT).build();

    public ThemeController(Context context) {
        this.context = context;
    }

    public HCTheme getTheme() {
        return theme;
    }

    public void setTheme(HCTheme theme) {
        this.theme = theme;
    }

    public boolean usesCustomMainColor() {
        return theme.usesCustomMainColor();
    }

    /** The theme's own main colour, or null when the theme keeps the SDK's default. */
    public Integer getMainColor() {
        return theme.usesCustomMainColor() ? ColorResolver.resolve(context, theme.getMainColor()) : null;
    }

    private int mainColorOrDefault() {
        Integer mainColor = getMainColor();
        return mainColor != null ? mainColor : ColorResolver.resolve(context, ColorRes.mainColor);
    }

    /**
     * The colour named by {@code key}. The outgoing bubble takes the main colour; an unknown name
     * gives the text colour.
     */
    public int getColor(String key) {
        switch (key) {
            case "chatArea.backgroundColor":
            case "chatArea.fabDownBackgroundColor":
                return Color.WHITE;
            case "chatArea.outcomingBubbleColor":
                return mainColorOrDefault();
            case "chatArea.incomingBubbleColor":
                return 0xFFF1F2F6;
            case "chatArea.authorNameColor":
            case "chatArea.systemMessageColor":
                return 0xFF8A8A99;
            case "chatArea.timeTextColor":
                return 0xFFA5A5B2;
            default:
                return 0xFF1D1D26;
        }
    }

    public boolean isAvatarShown() {
        return true;
    }

    /** The background of an avatar without picture: a fixed colour by the participant's index. */
    public int getAvatarColor(Integer index) {
        if (index == null) {
            return mainColorOrDefault();
        }
        return AVATAR_COLORS[Math.floorMod(index, AVATAR_COLORS.length)];
    }

    /** An option chip: white, rounded, outlined with the main colour. */
    public Drawable getItemBackground() {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(18 * density);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(Math.max(1, (int) density), mainColorOrDefault());
        return drawable;
    }
}
