/*
 * A small popup card with an optional icon and text that animates in through show and hides itself
 * after hideDelay milliseconds. show sets up the card, icon, text and click action, animates in,
 * and restarts a timer on a main-looper Handler. Either the timer or a tap on the popup calls
 * hide. hide animates the view out and clears every pending callback on that handler. The view
 * starts GONE and sized to wrap its content.
 */
package com.synevik.library.utils.cancel_popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synevik.library.ContextUtilsKt;
import com.synevik.library.DocumentLayouts;
import com.synevik.library.HcResourceIds;
import com.synevik.library.Intrinsics;
import com.synevik.library.Producer;
import com.synevik.library.ThemeController;
import kotlin.Unit;
import com.synevik.library.ViewAnimations;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class HcBottomPopupView extends FrameLayout implements ThemeController.ThemeListener {
    /**
     * Built on the main looper, so the hide timer runs on the UI thread.
     */
    public final Handler handler;
    public final Runnable hideRunnable;
    public final View layout;
    /**
     * Read when show posts the timer, so a change only affects later show calls; the default is
     * 2000 ms.
     */
    public long hideDelay;

    public HcBottomPopupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Handler handler;
        Intrinsics.checkNotNullParameter(context, "context");
        handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                onHideTimeout(HcBottomPopupView.this);
            }
        };
        this.layout = LayoutInflater.from(context).inflate(DocumentLayouts.bottomPopup, this);
        this.hideDelay = 2000L;
        setVisibility(8);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    }

    /**
     * Looks the view up on each call rather than keeping a reference.
     */
    private final ImageView getIconView() {
        View findViewById = this.layout.findViewById(HcResourceIds.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "layout.findViewById(R.id.image)");
        return (ImageView) findViewById;
    }

    private final TextView getTextView() {
        View findViewById = this.layout.findViewById(HcResourceIds.text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "layout.findViewById(R.id.text)");
        return (TextView) findViewById;
    }

    public final long getHideDelay() {
        return this.hideDelay;
    }

    public final void setHideDelay(long j) {
        this.hideDelay = j;
    }

    public final void setIconColor(int i) {
        ((ImageView) this.layout.findViewById(HcResourceIds.image)).setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
    }

    public final void setIconColorRes(int i) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        setIconColor(ContextUtilsKt.getColorCompat(context, i));
    }

    public final void setTextColor(int i) {
        ((TextView) this.layout.findViewById(HcResourceIds.text)).setTextColor(i);
    }

    public final void setTextColorRes(int i) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        setTextColor(ContextUtilsKt.getColorCompat(context, i));
    }

    /**
     * Runs the caller's action first, if there is one, then hides; the popup closes on any tap,
     * even with no action.
     */
    public static final void onLayoutClick(Producer producer, HcBottomPopupView hcBottomPopupView, View view) {
        Intrinsics.checkNotNullParameter(hcBottomPopupView, "this$0");
        if (producer != null) {
            producer.get();
        }
        hcBottomPopupView.hide();
        hcBottomPopupView.handler.removeCallbacks(hcBottomPopupView.hideRunnable);
    }

    public final void hide() {
        ViewAnimations.hideAnimated$default(this, 0L, 1, null);
        // Passing null removes every pending runnable and message on this handler, including the
        // hide timer.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * A null icon hides the icon view, while a null text keeps whatever text was shown before.
     * Calling show again while the popup is visible restarts the full delay.
     */
    public final void show(Integer num, CharSequence charSequence, final Producer<Unit> producer) {
        HcOptRoundCardView cardView = (HcOptRoundCardView) this.layout.findViewById(HcResourceIds.popupCard);
        Context context = cardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The radius is 10 dp converted to pixels for this device, then applied to the card's
        // corners.
        cardView.setRadius(ContextUtilsKt.dpToPx(context, 10.0F));
        cardView.updateCorners();
        this.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HcBottomPopupView.onLayoutClick(producer, HcBottomPopupView.this, view);
            }
        });
        if (num != null) {
            getIconView().setImageResource(num.intValue());
        }
        getIconView().setVisibility(num == null ? 8 : 0);
        if (charSequence != null) {
            getTextView().setText(charSequence);
        }
        ViewAnimations.showAnimated$default(this, 0L, 1, null);
        // Restart the auto-hide timer
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, this.hideDelay);
    }

    public static final void onHideTimeout(HcBottomPopupView hcBottomPopupView) {
        Intrinsics.checkNotNullParameter(hcBottomPopupView, "this$0");
        hcBottomPopupView.hide();
    }

    /**
     * Each set bit of mask replaces one argument with null: 1 the icon, 2 the text, 4 the action.
     * For example, mask 5 keeps only the text.
     */
    public static void show$default(HcBottomPopupView view, Integer num, CharSequence charSequence, Producer producer, int mask, Object marker) {
        view.show((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : charSequence, (mask & 4) != 0 ? null : producer);
    }
}
