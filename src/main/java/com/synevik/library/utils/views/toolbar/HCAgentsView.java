/*
 * Shows up to three overlapping agent avatars in a toolbar, plus a "+N" counter avatar when more
 * agents exist, and builds the matching names text. setAgents stores the list and either rebuilds
 * directly or fades the whole view out and resets. rebuildViews inflates each avatar with
 * bindAvatar and shows it through showAgentView, which is a staggered fade-in when animation is
 * enabled. Each avatar's status indicator is attached once it is shown, and a main-thread runnable
 * is then posted that pushes each visible agent's online state to the shared
 * AgentStatusIndicators. setDesign must be called before any avatar is built, since every theme
 * read throws while theme is unset.
 */
package com.synevik.library.utils.views.toolbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.goodayapps.widget.AvatarView;
import com.synevik.library.AgentStatusIndicators;
import com.synevik.library.AppState;
import com.synevik.library.ArityLambda;
import com.synevik.library.AvatarImageLoader;
import com.synevik.library.AvatarOptions;
import com.synevik.library.Callback;
import com.synevik.library.ChatItem;
import com.synevik.library.ColorRes;
import com.synevik.library.ContextUtilsKt;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.DocumentLayouts;
import com.synevik.library.ErrorMapper;
import com.synevik.library.FontLoader;
import com.synevik.library.HcBools;
import com.synevik.library.HcDimens;
import com.synevik.library.HcFonts;
import com.synevik.library.HcResourceIds;
import com.synevik.library.HcStrings;
import com.synevik.library.Intrinsics;
import com.synevik.library.ResourceUtils;
import com.synevik.library.StringComparisonKt;
import com.synevik.library.TextUtilsKt;
import kotlin.Unit;
import com.synevik.library.core.options.design.HCAvatarTheme;
import com.synevik.library.core.options.design.HCTheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HCAgentsView extends FrameLayout {
    static {
        new Companion(null);
    }

    /**
     * When true, avatars fade in one by one and a changed agent list fades the whole view out
     * before rebuilding; when false both happen at once.
     */
    public boolean animationEnabled;
    /**
     * Must be set through setDesign before bindAvatar or getDefaultAvatarColor runs.
     */
    public HCTheme theme;
    /**
     * Bound to the main looper, so the posted status refresh runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once so the same instance can be posted and later removed in onDetachedFromWindow.
     */
    public final Runnable onlinerAnimationRunnable = getOnlinerAnimationRunnable();
    /**
     * Full agent list; only the first visibleCount entries get avatars, and an agent's position in
     * it is its indicator slot.
     */
    public final List<ChatItem> agents = new ArrayList();
    /**
     * Highest avatar index already shown; showAgentView skips any index not above it, and
     * setAgents puts it back to -1 so a new list shows from index 0.
     */
    public int lastShownIndex = -1;
    public ErrorMapper<? super Integer, Unit> onAvatarClickListener;
    /**
     * Number of avatars shown, min(agents.size(), 3); set by rebuildViews and getAgentsNames, and
     * read by the status refresh and its delay.
     */
    public int visibleCount;
    public AgentStatusIndicators statusIndicators = new AgentStatusIndicators(this);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    public HCAgentsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Wrap content in both directions, centred in the parent.
        setLayoutParams(new LayoutParams(-2, -2, 17));
        // Left-to-right is forced so the left margins that offset each avatar stack the same way
        // in right-to-left locales.
        setLayoutDirection(0);
        context.getResources().getBoolean(HcBools.hc_is_tablet);
    }

    public static final void updateOnlineStatuses(HCAgentsView agentsView) {
        Intrinsics.checkNotNullParameter(agentsView, "this$0");
        // Only visible slots are updated; a slot is online when its agent is, or when the app
        // forces everyone online.
        int i = agentsView.visibleCount;
        if (i > 0) {
            int i2 = 0;
            do {
                try {
                    agentsView.statusIndicators.setOnline(agentsView.agents.get(i2).isOnline() || AppState.isForcedOnline(), i2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i2++;
            } while (i2 < i);
        }
    }

    public final View createAgentView(ChatItem chatItem, int i, boolean z) {
        View inflate = View.inflate(getContext(), DocumentLayouts.hc_item_toolbar_agent, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        bindAvatar(inflate, chatItem.getAvatarUrl(), chatItem.getColor(), chatItem.getName(), z);
        // Captures the slot index, so the listener receives 0, 1 or 2 for agents and 3 for the
        // counter.
        inflate.setOnClickListener(view -> onAgentClicked(this, i, view));
        Context context = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int a = ResourceUtils.getDimen(context, HcDimens.hc_toolbar_avatar_size);
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(a, a, 16);
        Context context2 = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Each avatar is shifted right by its index times the offset, e.g. slot 2 starts at twice
        // the offset, so the avatars overlap in a row.
        layoutParams.setMargins(i * ResourceUtils.getDimen(context2, HcDimens.hc_toolbar_avatar_offset), 0, 0, 0);
        Unit unit = Unit.INSTANCE;
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    public static final void onAgentClicked(HCAgentsView agentsView, int i, View view) {
        Intrinsics.checkNotNullParameter(agentsView, "this$0");
        // No click is reported until a listener is set.
        ErrorMapper<? super Integer, Unit> errorMapper = agentsView.onAvatarClickListener;
        if (errorMapper != null) {
            errorMapper.invoke(i);
        }
    }

    private final int getDefaultAvatarColor() {
        HCTheme hCTheme = this.theme;
        if (hCTheme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
            hCTheme = null;
        }
        // Falls back to -1 when the toolbar avatar theme or its placeholder background is missing.
        HCAvatarTheme avatarTheme = hCTheme.getToolbarArea().getAvatarTheme();
        if (avatarTheme != null) {
            Number avatarPlaceholderBackgroundColor = avatarTheme.getAvatarPlaceholderBackgroundColor();
            if (avatarPlaceholderBackgroundColor != null) {
                return avatarPlaceholderBackgroundColor.intValue();
            }
        }
        return -1;
    }

    public static final void resetFromAnimation(HCAgentsView agentsView) {
        // Called by the fade-out listener once the fade has ended.
        agentsView.reset();
    }

    public final void reset() {
        removeAllViews();
        // Alpha goes back to 1 because fadeOutAndReset leaves the view at 0.
        setAlpha(1.0f);
        this.statusIndicators.clear();
        rebuildViews();
    }

    public final void updateStatus(int i, int i2) {
        this.statusIndicators.setColors(i, i2);
    }

    public final void setTeamOnline(boolean z) {
        this.statusIndicators.setTeamOnline(z);
    }

    public final void setAgentOnline(boolean z, int i) {
        // Linear search by agent id; the position found is the indicator slot, or -1 when no agent
        // has that id, which is passed on unchanged.
        Iterator<ChatItem> it2 = this.agents.iterator();
        int i2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                i2 = -1;
                break;
            }
            if (it2.next().getId() == i) {
                break;
            }
            i2++;
        }
        this.statusIndicators.setOnline(z, i2);
    }

    public final void setDesign(HCTheme hCTheme) {
        Intrinsics.checkNotNullParameter(hCTheme, "design");
        this.theme = hCTheme;
    }

    /**
     * A null or empty list is ignored and the current avatars stay. If the new list has the same
     * size and contains every current agent, nothing is stored or rebuilt; only the status refresh
     * is posted again.
     * Otherwise the avatars are rebuilt, through a fade when animation is enabled.
     */
    public final void setAgents(List<? extends ChatItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.lastShownIndex = -1;
        if (!this.agents.isEmpty()) {
            // Equal size plus containsAll treats a reordered list as unchanged, so a change of
            // order alone does not rebuild.
            if (list.size() == this.agents.size() && list.containsAll(this.agents)) {
                scheduleOnlinerAnimation();
                return;
            }
            setItems(list);
            // Only a changed list fades out; the first list is built without a fade since nothing
            // was shown yet.
            if (this.animationEnabled) {
                fadeOutAndReset();
            } else {
                reset();
            }
        } else {
            setItems(list);
            rebuildViews();
        }
    }

    private final void setItems(List<? extends ChatItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Drops the old avatars as well; each caller rebuilds the views afterwards, directly or
        // after the fade-out.
        removeAllViews();
        this.agents.clear();
        this.agents.addAll(list);
    }

    public final String getAgentsNames() {
        // Also updates visibleCount, which the status refresh reads.
        this.visibleCount = this.agents.size() <= 3 ? this.agents.size() : 3;
        StringBuilder builder = new StringBuilder();
        boolean isTablet = getContext().getResources().getBoolean(HcBools.hc_is_tablet);
        // Phones put the more-agents text before the names and tablets after them; e.g. 5 agents
        // give visibleCount 3, and the text is formatted with 5 - 3 = 2.
        if (this.visibleCount < this.agents.size() && !isTablet) {
            builder.append(getContext().getString(HcStrings.hc_more_agents, Integer.valueOf(this.agents.size() - this.visibleCount)));
            builder.append(" ");
        }
        int count = this.visibleCount;
        if (count > 0) {
            int i = 0;
            do {
                String displayName = this.agents.get(i).getDisplayName();
                // Names are joined by ", " and the last visible one is followed by a space, e.g.
                // "Ann, Bo, Cy ".
                if (displayName != null) {
                    builder.append(displayName);
                    if (i < this.visibleCount - 1) {
                        builder.append(", ");
                    } else {
                        builder.append(" ");
                    }
                }
                i++;
            } while (i < count);
        }
        if (this.visibleCount < this.agents.size() && isTablet) {
            builder.append(getContext().getString(HcStrings.hc_more_agents, Integer.valueOf(this.agents.size() - this.visibleCount)));
        }
        String names = builder.toString();
        Intrinsics.checkNotNullExpressionValue(names, "builder.toString()");
        return names;
    }

    public final void bindAvatar(View view, String str, int i, String str2, boolean z) {
        View findViewById = view.findViewById(HcResourceIds.hc_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.hc_avatar)");
        AvatarView avatarView = (AvatarView) findViewById;
        HCTheme hCTheme = this.theme;
        int i2 = 0;
        if (hCTheme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
            hCTheme = null;
        }
        HCAvatarTheme avatarTheme = hCTheme.getToolbarArea().getAvatarTheme();
        HCTheme hCTheme3 = this.theme;
        if (hCTheme3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
            hCTheme3 = null;
        }
        int mainColor;
        // Border color: the theme's main color when it uses a custom one, else the toolbar
        // background or the default color; it is resolved as a color resource when the border is
        // set.
        if (hCTheme3.usesCustomMainColor()) {
            HCTheme hCTheme2 = this.theme;
            if (hCTheme2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
                hCTheme2 = null;
            }
            mainColor = hCTheme2.getMainColor();
        } else {
            HCTheme hCTheme2 = this.theme;
            if (hCTheme2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
                hCTheme2 = null;
            }
            Integer backgroundColor = hCTheme2.getToolbarArea().getBackgroundColor();
            mainColor = backgroundColor == null ? ColorRes.hc_default_color : backgroundColor.intValue();
        }
        // A theme placeholder background, resolved as a resource, overrides the item's color i,
        // which is used as a raw color only when the theme has none.
        if (avatarTheme != null) {
            Number avatarPlaceholderBackgroundColor = avatarTheme.getAvatarPlaceholderBackgroundColor();
            if (avatarPlaceholderBackgroundColor != null) {
                int intValue = avatarPlaceholderBackgroundColor.intValue();
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                i = ContextUtilsKt.getColorCompat(context, intValue);
            }
        }
        HCTheme hCTheme4 = this.theme;
        if (hCTheme4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
            hCTheme4 = null;
        }
        int i3;
        // Text color resource: with a custom main color it is the main color, except the default
        // color for agents when the theme asks for default avatar colors; otherwise the theme text
        // color or black.
        if (hCTheme4.usesCustomMainColor()) {
            if (avatarTheme != null && avatarTheme.getUseDefaultAvatarColors() && !z) {
                i3 = ColorRes.hc_default_color;
            } else {
                HCTheme hCTheme5 = this.theme;
                if (hCTheme5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcTheme");
                    hCTheme5 = null;
                }
                i3 = hCTheme5.getMainColor();
            }
        } else if (avatarTheme != null) {
            Integer avatarPlaceholderTextColor = avatarTheme.getAvatarPlaceholderTextColor();
            i3 = avatarPlaceholderTextColor != null ? avatarPlaceholderTextColor.intValue() : android.R.color.black;
        } else {
            i3 = android.R.color.black;
        }
        // Agents show initials; the counter (z true) keeps its "+N" text, or "?" when the name is
        // null.
        if (!z) {
            str2 = TextUtilsKt.extractInitials(str2, false, 1, null);
        } else if (str2 == null) {
            str2 = "?";
        }
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        avatarView.setTextColor(ContextUtilsKt.getColorCompat(context2, i3));
        avatarView.setBackgroundPlaceholderColor(i);
        // The counter gets slightly smaller text and no volumetric effect.
        avatarView.setTextSizePercentage(z ? 0.75f : 0.82f);
        avatarView.setPlaceholderText(str2);
        avatarView.setVolumetricType(z ? AvatarOptions.VolumetricType.NONE : AvatarOptions.VolumetricType.PLACEHOLDER);
        avatarView.setTextTypeface(FontLoader.getFont(avatarView.getContext(), HcFonts.hc_avatar_font));
        Context context3 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "view.context");
        avatarView.setBorderColor(ContextUtilsKt.getColorCompat(context3, mainColor));
        Context context4 = avatarView.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        // Fixed 2 dp border, converted to pixels for this context.
        avatarView.setBorderWidth(ContextUtilsKt.pxFromDp(context4, 2));
        avatarView.setVisibility(0);
        // i2 is reused as a flag: the image is loaded only for a non-null, non-blank URL, so
        // otherwise the placeholder text stays.
        if (str != null && !StringComparisonKt.isBlank(str)) {
            i2 = 1;
        }
        if (i2 != 0) {
            AvatarImageLoader.load(avatarView, str);
        }
    }

    public final void rebuildViews() {
        this.visibleCount = this.agents.size() <= 3 ? this.agents.size() : 3;
        this.statusIndicators.clear();
        int i = 0;
        int i2 = this.visibleCount;
        if (i2 > 0) {
            do {
                addAgentView(this.agents.get(i), i);
                i++;
            } while (i < i2);
        }
        // The counter is added only when agents are hidden, e.g. 5 agents give three avatars and a
        // "+2" counter.
        if (this.visibleCount < this.agents.size()) {
            addOverflowCounter(this.visibleCount, getDefaultAvatarColor());
        }
        // Posted after the views are added, because indicators are attached only as each avatar is
        // shown.
        scheduleOnlinerAnimation();
    }

    public final void scheduleOnlinerAnimation() {
        int i = this.visibleCount;
        // Delay is 450 ms per slot plus one, and one more with the counter: 3 avatars and a
        // counter give (3 + 2) * 450 = 2250 ms, later than the last fade-in end at 750 ms (slot 3:
        // 600 ms delay + 150 ms).
        this.handler.postDelayed(this.onlinerAnimationRunnable, ((long) (i + (i < this.agents.size() ? 2 : 1))) * ((long) 450));
    }

    public final void setAnimationEnabled(boolean z) {
        this.animationEnabled = z;
    }

    public final void setOnAvatarClickListener(ErrorMapper<? super Integer, Unit> errorMapper) {
        this.onAvatarClickListener = errorMapper;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending status refresh so it does not run after the view leaves the window.
        this.handler.removeCallbacks(this.onlinerAnimationRunnable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // Agents are saved as an ArrayList copy under "agents", next to the parent state under
        // "super_state" in one Bundle.
        bundle.putSerializable("agents", new ArrayList(this.agents));
        bundle.putParcelable("super_state", onSaveInstanceState);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(parcelable, "state");
        // The state must be the Bundle built by onSaveInstanceState; any other type throws
        // ClassCastException here.
        Bundle bundle = (Bundle) parcelable;
        Serializable serializable = bundle.getSerializable("agents");
        List list = serializable instanceof ArrayList ? (ArrayList) serializable : null;
        // Only the list is restored; this method builds no views.
        if (list != null) {
            this.agents.clear();
            this.agents.addAll(list);
        }
        super.onRestoreInstanceState(bundle.getParcelable("super_state"));
    }

    public final void addAgentView(ChatItem chatItem, int i) {
        // The avatar is added right away, but its indicator is attached only by the show callback,
        // after the fade-in or at once without animation.
        View createAgentView = createAgentView(chatItem, i, false);
        // Attaches the status indicator once the avatar is shown
        final class AgentShownCallback extends ArityLambda implements Callback {
            public AgentShownCallback() {
                super(0);
            }

            public final void attach() {
                HCAgentsView.statusIndicatorsOf(HCAgentsView.this).attach(createAgentView, i);
            }

            @Override
            public Object invoke() {
                attach();
                return Unit.INSTANCE;
            }
        }
        showAgentView(createAgentView, i, new AgentShownCallback());
        addView(createAgentView);
    }

    public final void addOverflowCounter(int i, int i2) {
        ChatItem chatItem = new ChatItem(0, 0, null, null, null, null, null, null, null, null, 0, null, 0, false, false, false, false, false, false, false, null, null, false, false, null, 33554431, null);
        // The counter text uses agents.size() - 3, e.g. 7 agents give "+4"; rebuildViews calls
        // this only when visibleCount is 3, so the number equals the hidden count.
        chatItem.setName(Intrinsics.stringPlus("+", Integer.valueOf(this.agents.size() - 3)));
        chatItem.setColor(i2);
        Unit unit = Unit.INSTANCE;
        // Slot 3 places it after the third avatar and sends its clicks as index 3; z true styles
        // it as a counter.
        View createAgentView = createAgentView(chatItem, 3, true);
        // Attaches the status indicator once the overflow counter is shown
        final class OverflowShownCallback extends ArityLambda implements Callback {
            public OverflowShownCallback() {
                super(0);
            }

            public final void attach() {
                HCAgentsView.statusIndicatorsOf(HCAgentsView.this).attach(createAgentView, 3);
            }

            @Override
            public Object invoke() {
                attach();
                return Unit.INSTANCE;
            }
        }
        showAgentView(createAgentView, i, new OverflowShownCallback());
        addView(createAgentView);
    }

    private final Runnable getOnlinerAnimationRunnable() {
        return () -> updateOnlineStatuses(this);
    }

    public final void fadeOutAndReset() {
        // Fades the whole view from opaque to transparent over 500 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f});
        ofFloat.setDuration(500);
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Animator also calls end after a cancel, so the reset runs either way.
                HCAgentsView.resetFromAnimation(HCAgentsView.this);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        ofFloat.start();
    }

    public final void showAgentView(View view, int i, Callback<Unit> callback) {
        // Only indexes above lastShownIndex are shown, so a view at an index already shown gets no
        // fade and no callback, and its indicator is not attached.
        if (view != null && i > this.lastShownIndex) {
            if (this.animationEnabled) {
                animateViewIn(view, i, callback);
            } else if (callback != null) {
                callback.invoke();
            }
            // Updated with or without animation, so the next call must use a higher index to be
            // shown.
            this.lastShownIndex = i;
        }
    }

    public final void animateViewIn(View view, int i, Callback<Unit> callback) {
        // Index -1 gets a 150 ms delay and a doubled 300 ms fade; any other index i starts after
        // (i + 1) * 150 ms and fades for 150 ms, e.g. index 2 starts at 450 ms.
        boolean z = i == -1;
        int i2 = i + 1;
        // Alpha is set to 0 first, so the view stays hidden until its delayed start.
        view.setAlpha(0.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        long j = 150;
        ofFloat.setStartDelay(z ? 150 : ((long) i2) * 150);
        if (z) {
            j *= 2;
        }
        ofFloat.setDuration(j);
        ofFloat.addListener(new HCAgentsView$CallbackAnimatorListener(callback));
        ofFloat.start();
    }

    // Bit 4 of the mask selects the default value (false) for z
    public static View createAgentViewDefault(HCAgentsView view, ChatItem chatItem, int i, boolean z, int mask, Object marker) {
        return view.createAgentView(chatItem, i, (mask & 4) != 0 ? false : z);
    }

    /**
     * Gives the local callback classes in addAgentView and addOverflowCounter access to the
     * indicators.
     */
    public static final AgentStatusIndicators statusIndicatorsOf(HCAgentsView view) {
        return view.statusIndicators;
    }
}
