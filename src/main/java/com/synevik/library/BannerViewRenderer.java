/*
 * Builds the view tree for a banner in-app message. g must run before the other methods, since it
 * inflates the layout and fills every view field with the root, container, title, image and body
 * views. Only for BANNER messages does it go on to fill in the text, size the root and wire the
 * click and dismiss listeners. The overrides b to f return the config and those cached views.
 * Until g has run, each view field is null, so those overrides return null and the setters throw.
 */
package com.synevik.library;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.ResizableImageView;
import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public class BannerViewRenderer extends y00 {
    public ViewGroup container;
    public View.OnClickListener dismissListener;
    public TextView titleView;
    public FiamFrameLayout root;
    public ResizableImageView imageView;
    public TextView bodyView;

    public BannerViewRenderer(i93 config, LayoutInflater inflater, g93 loader) {
        super(config, inflater, loader);
    }

    /**
     * Copies the message's optional fields onto the views, and empty or missing strings leave the
     * view's existing text and colour as they are. Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse.
     */
    public final void bindText(ts message) {
        if (!TextUtils.isEmpty(message.f())) {
            j(this.container, message.f());
        }
        // Visibility becomes 8 when b() is null or its own b() text is empty, and 0 otherwise.
        this.imageView.setVisibility((message.b() == null || TextUtils.isEmpty(message.b().b())) ? 8 : 0);
        if (message.h() != null) {
            if (!TextUtils.isEmpty(message.h().c())) {
                this.bodyView.setText(message.h().c());
            }
            if (!TextUtils.isEmpty(message.h().b())) {
                this.bodyView.setTextColor(Color.parseColor(message.h().b()));
            }
        }
        if (message.g() != null) {
            if (!TextUtils.isEmpty(message.g().c())) {
                this.titleView.setText(message.g().c());
            }
            if (!TextUtils.isEmpty(message.g().b())) {
                this.titleView.setTextColor(Color.parseColor(message.g().b()));
            }
        }
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.container.setOnClickListener(onClickListener);
    }

    public final void setDismissListener(View.OnClickListener onClickListener) {
        this.dismissListener = onClickListener;
        this.root.setDismissListener(onClickListener);
    }

    /**
     * The root width is the smaller of u() and t(): with 1080 and 720 the banner is 720 wide. A
     * null Integer from either one throws on unboxing.
     */
    public final void setImageSize(i93 config) {
        int min = Math.min(config.u().intValue(), config.t().intValue());
        ViewGroup.LayoutParams layoutParams = this.root.getLayoutParams();
        // Fresh params are made when the inflated root has none, so that the width can still be
        // applied.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        layoutParams.width = min;
        this.root.setLayoutParams(layoutParams);
        this.imageView.setMaxHeight(config.r());
        this.imageView.setMaxWidth(config.s());
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public i93 b() {
        return this.b;
    }

    @Override
    public View c() {
        return this.container;
    }

    @Override
    public View.OnClickListener d() {
        return this.dismissListener;
    }

    @Override
    public ImageView e() {
        return this.imageView;
    }

    @Override
    public ViewGroup f() {
        return this.root;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener g(Map<v3, View.OnClickListener> map, View.OnClickListener onClickListener) {
        View inflate = this.c.inflate(hv5.a, null);
        this.root = (FiamFrameLayout) inflate.findViewById(hs5.e);
        this.container = (ViewGroup) inflate.findViewById(hs5.c);
        this.titleView = (TextView) inflate.findViewById(hs5.b);
        this.imageView = (ResizableImageView) inflate.findViewById(hs5.d);
        this.bodyView = (TextView) inflate.findViewById(hs5.f);
        // Other message types leave the views inflated but empty and without listeners.
        if (this.a.c().equals(MessageType.BANNER)) {
            ts message = (ts) this.a;
            bindText(message);
            setImageSize(this.b);
            setDismissListener(onClickListener);
            // A message whose e() key has no entry in the map gets a null click listener.
            setClickListener(map.get(message.e()));
        }
        // Returns no global layout listener.
        return null;
    }
}
