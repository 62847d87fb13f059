package com.synevik.library.utils.views.fab_down;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.ArityLambda;
import com.synevik.library.ColorUtils;
import com.synevik.library.ContextUtilsKt;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.ErrorMapper;
import com.synevik.library.FabDownBinding;
import com.synevik.library.Intrinsics;
import com.synevik.library.ScrollThresholdListener;
import com.synevik.library.ShapeBuilder;
import com.synevik.library.ThemeController;
import kotlin.Unit;
import com.synevik.library.VoidCallback;

/**
 * Scroll-down button with an unread-count badge that slides in and out from below. state is one of
 * STATE_HIDING, STATE_NONE or STATE_SHOWING while an animation runs, and returns to STATE_NONE
 * when it finishes.
 */
public final class FabDownView extends LinearLayout implements ThemeController.ThemeListener {
    public final FabDownBinding binding;
    public boolean isShown;
    public int number;
    public VoidCallback<Unit> onHide;
    public int state;
    public static final int STATE_HIDING = -1;
    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWING = 1;

    static {
        new Companion(null);
    }

    public FabDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FabDownBinding fabDownBindingInflate = FabDownBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(fabDownBindingInflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = fabDownBindingInflate;
        // Hidden (GONE) at runtime until show() is called. In the layout editor it is visible with
        // sample colors and a badge of 100.
        setVisibility(isInEditMode() ? 0 : 8);
        if (isInEditMode()) {
            applyColorsDefault(this, -16776961, 0, 2, null);
            setIconColor(-1);
            setNumber(100);
        }
    }

    public final Drawable createBackground(int i, int i2) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Fill and tint use the background color. The stroke is the second color at 50% alpha,
        // with a 2dp corner radius.
        return new ShapeBuilder().rectangle().solidColor(i).strokeColor(ColorUtils.withAlpha(i2, 0.5f)).strokeEnabled(true).setTintColor(i).cornerRadiusPx(ContextUtilsKt.dpToPx(context, 2.0f)).build();
    }

    /**
     * Bit 1 of the mask selects the 175 ms default duration, and bit 2 selects no end callback.
     */
    public static void animateInDefault(FabDownView fabDownView, View view, long j, ErrorMapper errorMapper, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 175;
        }
        if ((i & 2) != 0) {
            errorMapper = null;
        }
        fabDownView.animateIn(view, j, errorMapper);
    }

    public static void animateOutDefault(FabDownView fabDownView, View view, long j, ErrorMapper errorMapper, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 175;
        }
        if ((i & 2) != 0) {
            errorMapper = null;
        }
        fabDownView.animateOut(view, j, errorMapper);
    }

    /**
     * Either mask bit replaces its color with -1 (opaque white).
     */
    public static void applyColorsDefault(FabDownView fabDownView, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = -1;
        }
        if ((i3 & 2) != 0) {
            i2 = -1;
        }
        fabDownView.applyColors(i, i2);
    }

    public static void attachToDefault(FabDownView fabDownView, RecyclerView recyclerView, VoidCallback voidCallback, int i, Object obj) {
        if ((i & 2) != 0) {
            voidCallback = null;
        }
        fabDownView.attachTo(recyclerView, voidCallback);
    }

    public static final VoidCallback getOnHide(FabDownView view) {
        return view.onHide;
    }

    public static final void setState(FabDownView view, int state) {
        view.state = state;
    }

    public static final void setShown(FabDownView view, boolean shown) {
        view.isShown = shown;
    }

    private final float getTargetTransactionY() {
        // When the view is already partly slid down, it resumes from there. Otherwise it starts a
        // full height below.
        return getTranslationY() > 0.0f ? getTranslationY() : getHeight();
    }

    public final void hide() {
        // Visibility stays VISIBLE until the slide-out ends, so the state check is what prevents a
        // second hide from stacking.
        if (getVisibility() != 0 || isHiding()) {
            return;
        }
        this.state = STATE_HIDING;
        final class HideCallback extends ArityLambda implements ErrorMapper {
            @Override // com.synevik.library.ErrorMapper
            public Object invoke(Object object) {
                handle(((Boolean) object).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * Runs when the animation ends or is cancelled. It marks the view GONE and not shown,
             * resets the state, then calls the onHide callback passed to attachTo, if any.
             */
            public final void handle(boolean z) {
                setVisibility(8);
                FabDownView.setShown(FabDownView.this, false);
                FabDownView.setState(FabDownView.this, 0);
                VoidCallback voidCallback = FabDownView.getOnHide(FabDownView.this);
                if (voidCallback == null) {
                    return;
                }
                voidCallback.invoke();
            }

            public HideCallback() {
                super(1);
            }
        }

        animateOutDefault(this, this, 0L, new HideCallback(), 1, null);
    }

    public final boolean isHiding() {
        return this.state == STATE_HIDING;
    }

    public final boolean isShowing() {
        return this.state == STATE_SHOWING;
    }

    public final void setIconColor(int i) {
        this.binding.fab.setColorFilter(i);
    }

    /**
     * The badge is hidden for zero or negative counts, but its text is still updated.
     */
    public final void setNumber(int i) {
        this.number = i;
        View view = this.binding.fabBatch;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fabBatch");
        int i2 = 0;
        if (this.number <= 0) {
            i2 = 8;
        }
        view.setVisibility(i2);
        this.binding.fabBatch.setText(String.valueOf(i));
    }

    @Override
    public void applyTheme(ThemeController themeController) {
        Intrinsics.checkNotNullParameter(themeController, "themeController");
        // With a custom main color, the button matches outgoing bubbles. The icon takes the chat
        // background color, and the stroke is derived from it as well.
        int backgroundColor = themeController.usesCustomMainColor() ? themeController.getColor("chatArea.outcomingBubbleColor")
                : themeController.getColor("chatArea.fabDownBackgroundColor");
        int chatBackgroundColor = themeController.getColor("chatArea.backgroundColor");
        applyColors(backgroundColor, chatBackgroundColor);
        setIconColor(chatBackgroundColor);
    }

    /**
     * Replaces any earlier onHide callback. Each call adds two more scroll listeners, so calling
     * it twice on one list duplicates them.
     */
    public final void attachTo(RecyclerView recyclerView, VoidCallback<Unit> voidCallback) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.onHide = voidCallback;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Scroll distance passed to the threshold listener, which decides between show and hide,
        // e.g. 300 px at density 3.
        float fDpToPx = ContextUtilsKt.dpToPx(context, 100.0f);
        final class ScrollCallback extends ArityLambda implements ErrorMapper {
            public ScrollCallback() {
                super(1);
            }

            public final void handle(boolean z) {
                onScrollVisibility(z);
            }

            @Override // com.synevik.library.ErrorMapper
            public Object invoke(Object object) {
                handle(Boolean.valueOf(((Boolean) object).booleanValue()));
                return Unit.INSTANCE;
            }
        }

        recyclerView.addOnScrollListener(new ScrollThresholdListener(fDpToPx, new ScrollCallback()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int i) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                // Once the list cannot scroll further down, any scroll state change clears the
                // badge.
                if (recyclerView2.canScrollVertically(1)) {
                    return;
                }
                setNumber(0);
            }
        });
    }

    public final void onScrollVisibility(boolean z) {
        if (z) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Clicks go to the inner button, not to this whole layout.
        this.binding.fab.setOnClickListener(onClickListener);
    }

    public final void addNumber(int i) {
        // A negative argument lowers the count, and the badge hides once it reaches zero or below.
        setNumber(this.number + i);
    }

    public final void animateIn(View view, long j, ErrorMapper<? super Boolean, Unit> errorMapper) {
        // Slides up to a translation of 0. Duration and callback come from the caller.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationY", getTargetTransactionY(), 0.0f);
        objectAnimatorOfFloat.setDuration(j);
        objectAnimatorOfFloat.addListener(new InAnimatorListener(errorMapper));
        objectAnimatorOfFloat.start();
        Unit unit = Unit.INSTANCE;
    }

    public final void animateOut(View view, long j, ErrorMapper<? super Boolean, Unit> errorMapper) {
        // Always starts from 0, whatever the current translation, and ends one view height down.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getHeight());
        objectAnimatorOfFloat.setDuration(j);
        objectAnimatorOfFloat.addListener(new OutAnimatorListener(errorMapper));
        objectAnimatorOfFloat.start();
        Unit unit = Unit.INSTANCE;
    }

    public final void applyColors(int i, int i2) {
        FabDownBinding fabDownBinding = this.binding;
        fabDownBinding.fab.setBackground(createBackground(i, i2));
        View view = fabDownBinding.fabBatch;
        ShapeBuilder shapeBuilderSolidColor = new ShapeBuilder().circle();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The badge fill matches the button background, and its text uses a contrasting color for
        // readability.
        view.setBackground(shapeBuilderSolidColor.cornerRadius(ContextUtilsKt.dpToPx(context, 10.0f)).solidColor(i).build());
        fabDownBinding.fabBatch.setTextColor(ColorUtils.getContrastColor(i));
    }

    public final void show() {
        // Also returns during a slide-out, because the view is still VISIBLE then. A show
        // requested mid-hide is therefore dropped.
        if (getVisibility() == 0 || isShowing()) {
            return;
        }
        setVisibility(0);
        this.state = STATE_SHOWING;
        final class ShowCallback extends ArityLambda implements ErrorMapper {
            public ShowCallback() {
                super(1);
            }

            /**
             * Runs when the slide-in ends or is cancelled.
             */
            public final void handle(boolean z) {
                FabDownView.setShown(FabDownView.this, true);
                FabDownView.setState(FabDownView.this, 0);
            }

            @Override // com.synevik.library.ErrorMapper
            public Object invoke(Object object) {
                handle(Boolean.valueOf(((Boolean) object).booleanValue()));
                return Unit.INSTANCE;
            }
        }

        animateInDefault(this, this, 0L, new ShowCallback(), 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }
    }
}
