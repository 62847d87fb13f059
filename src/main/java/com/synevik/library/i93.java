package com.synevik.library;

/**
 * Firebase In-App Messaging's InAppMessageLayoutConfig under its obfuscated name: how large a
 * message's window and image may be and how the window sits. u()/t() = the dialog's greatest
 * height/width in pixels, r()/s() = the image's greatest height/width (their weighted share).
 */
public final class i93 {
    public final float maxImageHeightWeight;
    public final float maxImageWidthWeight;
    public final int maxDialogHeightPx;
    public final int maxDialogWidthPx;
    public final int viewWindowGravity;
    public final int windowWidth;
    public final int windowHeight;
    public final boolean backgroundEnabled;
    public final boolean animate;
    public final boolean autoDismiss;

    public i93(float maxImageHeightWeight, float maxImageWidthWeight, int maxDialogHeightPx, int maxDialogWidthPx,
               int viewWindowGravity, int windowWidth, int windowHeight, boolean backgroundEnabled, boolean animate,
               boolean autoDismiss) {
        this.maxImageHeightWeight = maxImageHeightWeight;
        this.maxImageWidthWeight = maxImageWidthWeight;
        this.maxDialogHeightPx = maxDialogHeightPx;
        this.maxDialogWidthPx = maxDialogWidthPx;
        this.viewWindowGravity = viewWindowGravity;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.backgroundEnabled = backgroundEnabled;
        this.animate = animate;
        this.autoDismiss = autoDismiss;
    }

    /** maxDialogHeightPx */
    public Integer u() {
        return this.maxDialogHeightPx;
    }

    /** maxDialogWidthPx */
    public Integer t() {
        return this.maxDialogWidthPx;
    }

    /** getMaxImageHeight */
    public int r() {
        return (int) (this.maxImageHeightWeight * this.maxDialogHeightPx);
    }

    /** getMaxImageWidth */
    public int s() {
        return (int) (this.maxImageWidthWeight * this.maxDialogWidthPx);
    }
}
