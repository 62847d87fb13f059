package com.synevik.library.utils.views.toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.synevik.library.Callback;
import com.synevik.library.ChatItem;
import com.synevik.library.ColorRes;
import com.synevik.library.ColorUtils;
import com.synevik.library.ContextUtilsKt;
import com.synevik.library.ErrorMapper;
import com.synevik.library.HcStrings;
import com.synevik.library.HcToolbarBinding;
import com.synevik.library.Intrinsics;
import com.synevik.library.ShapeBuilder;
import kotlin.Unit;
import com.synevik.library.ViewUtils;
import com.synevik.library.core.options.design.HCTheme;
import com.synevik.library.core.options.design.HCToolbarAreaTheme;

import java.util.List;

/**
 * Chat toolbar showing either a plain title or the agents row with a names line, plus back, close
 * and more buttons and an unread badge.
 */
public final class HCToolbarView extends LinearLayout {
    public final HcToolbarBinding binding;
    public CharSequence lastInfoText;
    public int unreadCount;

    public HCToolbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new Handler(Looper.getMainLooper());
        HcToolbarBinding b = HcToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = b;
        Runnable onTypingTimeoutRunnable = () -> showTypingPlaceholder(this);
        setMoreButtonEnabled(false);
    }

    /**
     * Replaces the names line with the typing placeholder but leaves lastInfoText untouched, so
     * setTypingStatus(null) can bring the names back.
     */
    public static final void showTypingPlaceholder(HCToolbarView hCToolbarView) {
        Intrinsics.checkNotNullParameter(hCToolbarView, "this$0");
        hCToolbarView.binding.infoText.setText(new SpannableString(hCToolbarView.getContext().getString(HcStrings.hc_typing_placeholder)));
    }

    public static final void invokeCloseCallback(Callback callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "$function");
        callback.invoke();
    }

    public static final void invokeHomeCallback(Callback callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "$function");
        callback.invoke();
    }

    public static final void invokeMoreCallback(Callback callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "$function");
        callback.invoke();
    }

    public final void setAgentOnline(boolean z, int i) {
        this.binding.agentsView.setAgentOnline(z, i);
    }

    /**
     * Hidden buttons become INVISIBLE rather than GONE, so the rest of the toolbar keeps its
     * place.
     */
    public final void setCloseButtonVisible(boolean z) {
        View view = this.binding.actionClose;
        Intrinsics.checkNotNullExpressionValue(view, "binding.actionClose");
        view.setVisibility(z ? 0 : 4);
    }

    public final void setCloseButtonListener(Callback<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "function");
        this.binding.actionClose.setOnClickListener(view -> invokeCloseCallback(callback, view));
    }

    public final void setHomeButtonVisible(boolean z) {
        View view = this.binding.actionBackContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.actionBackContainer");
        view.setVisibility(z ? 0 : 4);
    }

    public final void setHomeButtonListener(Callback<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "function");
        this.binding.actionBack.setOnClickListener(view -> invokeHomeCallback(callback, view));
    }

    /**
     * A disabled button is dimmed to 30% alpha; the constructor starts it disabled.
     */
    public final void setMoreButtonEnabled(boolean z) {
        this.binding.actionMore.setEnabled(z);
        this.binding.actionMore.setAlpha(z ? 1.0f : 0.3f);
    }

    public final void setMoreButtonVisible(boolean z) {
        View view = this.binding.actionMore;
        Intrinsics.checkNotNullExpressionValue(view, "binding.actionMore");
        view.setVisibility(z ? 0 : 4);
    }

    public final void setMoreButtonListener(Callback<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "function");
        this.binding.actionMore.setOnClickListener(view -> invokeMoreCallback(callback, view));
    }

    /**
     * A zero or negative count hides the badge, but its text is still updated.
     */
    public final void setNumber(int i) {
        this.unreadCount = i;
        View view = this.binding.unread;
        Intrinsics.checkNotNullExpressionValue(view, "binding.unread");
        view.setVisibility((this.unreadCount <= 0) ? 4 : 0);
        this.binding.unread.setText(String.valueOf(i));
    }

    public final void setOnAvatarClickListener(ErrorMapper<? super Integer, Unit> errorMapper) {
        this.binding.agentsView.setOnAvatarClickListener(errorMapper);
    }

    public final void setTeamOnline(boolean z) {
        this.binding.agentsView.setTeamOnline(z);
    }

    /**
     * Hides the agents row and names line; showAgents reverses this.
     */
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        View view = this.binding.agentsContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.agentsContainer");
        view.setVisibility(8);
        View view2 = this.binding.infoText;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.infoText");
        view2.setVisibility(8);
        AppCompatTextView appCompatTextView = this.binding.toolbarTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "");
        appCompatTextView.setVisibility(0);
        appCompatTextView.setText(str);
    }

    /**
     * Null restores the names last set by refreshAgentsText, or clears the line if no refresh has
     * happened yet.
     */
    public final void setTypingStatus(SpannableString spannableString) {
        CharSequence text = spannableString == null ? this.lastInfoText : spannableString;
        this.binding.infoText.setText(text);
    }

    /**
     * Call this before showAgents, because it passes the theme to the agents view, which throws
     * when binding avatars without it. The indicator colour is the custom main colour, else the
     * toolbar background, else hc_default_color. A hidden toolbar skips the rest.
     */
    public final Unit applyTheme(HCTheme hCTheme) {
        Intrinsics.checkNotNullParameter(hCTheme, "hcTheme");
        HcToolbarBinding binding = this.binding;
        binding.agentsView.setDesign(hCTheme);
        int i = ColorRes.hc_default_color;
        if (hCTheme.usesCustomMainColor()) {
            i = hCTheme.getMainColor();
        } else {
            Integer backgroundColor = hCTheme.getToolbarArea().getBackgroundColor();
            if (backgroundColor != null) {
                i = backgroundColor.intValue();
            }
        }
        binding.agentsView.updateStatus(i, ColorRes.hc_status_indicator_color);
        HCToolbarAreaTheme toolbarArea = hCTheme.getToolbarArea();
        setVisibility(toolbarArea.isVisible() ? 0 : 8);
        if (toolbarArea.isVisible()) {
            // When the main colour is custom or automatic painting is on, icons and text get a
            // colour contrasting with the resolved main colour. Otherwise text uses
            // agentsTextColor and icons keep their own tint.
            boolean z2 = hCTheme.usesCustomMainColor() || hCTheme.getShouldPaintIconsAutomatically();
            binding.actionBack.setImageResource(toolbarArea.getBackButtonDrawableRes());
            binding.actionClose.setImageResource(toolbarArea.getCloseButtonDrawableRes());
            int b = ViewUtils.resolveColor(this, hCTheme.getMainColor());
            if (z2) {
                int a = ColorUtils.contrastIconColor(b);
                AppCompatImageButton appCompatImageButton = binding.actionBack;
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "actionBack");
                ViewUtils.setTint(appCompatImageButton, a);
                AppCompatImageButton appCompatImageButton2 = binding.actionClose;
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "actionClose");
                ViewUtils.setTint(appCompatImageButton2, a);
                AppCompatImageButton appCompatImageButton3 = binding.actionMore;
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton3, "actionMore");
                ViewUtils.setTint(appCompatImageButton3, a);
            }
            int e = z2 ? ColorUtils.contrastTextColor(b) : ViewUtils.resolveColor(this, toolbarArea.getAgentsTextColor());
            binding.infoText.setTextColor(e);
            binding.toolbarTitle.setTextColor(e);
            // Light status bar icon mode is set when the theme asks for a light status bar without
            // a custom main colour, or when the main colour is light.
            if (((!toolbarArea.isStatusBarLight() || hCTheme.usesCustomMainColor()) && !ColorUtils.isLight(ViewUtils.resolveColor(this, hCTheme.getMainColor()))) ? false : true) {
                Context context = getContext();
                if (context != null) {
                    ContextUtilsKt.setLightStatusBarIcons(context);
                }
            }
            Number statusBarColor = toolbarArea.getStatusBarColor();
            if (statusBarColor != null) {
                int b2 = ViewUtils.resolveColor(this, statusBarColor.intValue());
                Context context2 = getContext();
                if (context2 != null) {
                    ContextUtilsKt.setStatusBarColor(context2, b2);
                }
            }
            View view = binding.unread;
            ShapeBuilder builder = new ShapeBuilder().rectangle();
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            // The badge is a white pill with a 60 dp corner radius. The number takes the toolbar
            // background colour when one is set.
            view.setBackground(builder.cornerRadius(ContextUtilsKt.pxFromDp(context3, 60)).solidColor(-1).build());
            Number backgroundColor2 = toolbarArea.getBackgroundColor();
            if (backgroundColor2 != null) {
                int b3 = ViewUtils.resolveColor(this, backgroundColor2.intValue());
                setBackgroundColor(b3);
                binding.unread.setTextColor(b3);
            }
            Number outlineColor = toolbarArea.getOutlineColor();
            if (outlineColor != null) {
                binding.outline.setBackgroundColor(ViewUtils.resolveColor(this, outlineColor.intValue()));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Also updates the agents view's visibleCount and keeps the text for setTypingStatus(null).
     */
    public final void refreshAgentsText() {
        String agentsNames = this.binding.agentsView.getAgentsNames();
        this.binding.infoText.setText(agentsNames);
        this.lastInfoText = agentsNames;
    }

    /**
     * A null or empty list leaves the current avatars in place, but the row is still shown and the
     * names line refreshed.
     */
    public final void showAgents(List<? extends ChatItem> list) {
        View view = this.binding.agentsContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.agentsContainer");
        view.setVisibility(0);
        View view2 = this.binding.infoText;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.infoText");
        view2.setVisibility(0);
        View view3 = this.binding.toolbarTitle;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.toolbarTitle");
        view3.setVisibility(8);
        if (list != null) {
            this.binding.agentsView.setAgents(list);
        }
        refreshAgentsText();
    }
}
