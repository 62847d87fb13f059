/*
 * Wraps another Drawable and passes drawing, sizing, padding, state, level, bounds, alpha, filter
 * and dither calls straight to it, while tint, hotspot and auto-mirror calls go through
 * DrawableSupport. The wrapper registers itself as the inner drawable's callback, so invalidate
 * and schedule requests raised by the inner drawable come out as the wrapper's own. Most methods
 * use the field without a null check, so a drawable has to be set before the wrapper is drawn or
 * queried.
 */
package com.synevik.library;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
   /**
    * The wrapped drawable. Replace it through setDrawable so that the callback registration moves
    * with it.
    */
   public Drawable drawable;

   public DrawableWrapper(Drawable drawable) {
      this.setDrawable(drawable);
   }

   public void draw(Canvas canvas) {
      this.drawable.draw(canvas);
   }

   public int getChangingConfigurations() {
      return this.drawable.getChangingConfigurations();
   }

   public Drawable getCurrent() {
      return this.drawable.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   public int getMinimumHeight() {
      return this.drawable.getMinimumHeight();
   }

   public int getMinimumWidth() {
      return this.drawable.getMinimumWidth();
   }

   public int getOpacity() {
      return this.drawable.getOpacity();
   }

   public boolean getPadding(Rect padding) {
      return this.drawable.getPadding(padding);
   }

   public int[] getState() {
      return this.drawable.getState();
   }

   public Region getTransparentRegion() {
      return this.drawable.getTransparentRegion();
   }

   /**
    * Invalidation from the inner drawable is raised again on the wrapper, so it reaches whatever
    * holds the wrapper's callback. The who argument is ignored.
    */
   public void invalidateDrawable(Drawable who) {
      this.invalidateSelf();
   }

   public boolean isAutoMirrored() {
      return DrawableSupport.isAutoMirrored(this.drawable);
   }

   public boolean isStateful() {
      return this.drawable.isStateful();
   }

   public void jumpToCurrentState() {
      this.drawable.jumpToCurrentState();
   }

   /**
    * Keeps the inner drawable's bounds equal to the wrapper's, so draw paints it in the same
    * rectangle.
    */
   public void onBoundsChange(Rect bounds) {
      this.drawable.setBounds(bounds);
   }

   /**
    * Returns whether the inner drawable changed for the new level, which tells the caller whether
    * a redraw is needed.
    */
   public boolean onLevelChange(int level) {
      return this.drawable.setLevel(level);
   }

   /**
    * Frames scheduled by the inner drawable are scheduled as the wrapper's own, so they reach the
    * wrapper's callback.
    */
   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   public void setAlpha(int alpha) {
      this.drawable.setAlpha(alpha);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableSupport.setAutoMirrored(this.drawable, mirrored);
   }

   public void setChangingConfigurations(int configs) {
      this.drawable.setChangingConfigurations(configs);
   }

   public void setColorFilter(ColorFilter filter) {
      this.drawable.setColorFilter(filter);
   }

   public void setDither(boolean dither) {
      this.drawable.setDither(dither);
   }

   /**
    * The old drawable's callback is cleared before the new one is attached, so the old drawable
    * stops routing invalidations through this wrapper. A null argument leaves the wrapper empty.
    */
   public void setDrawable(Drawable drawable) {
      Drawable previous = this.drawable;
      if(previous != null) {
         previous.setCallback(null);
      }

      this.drawable = drawable;
      if(drawable != null) {
         drawable.setCallback(this);
      }

   }

   public void setFilterBitmap(boolean filter) {
      this.drawable.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      DrawableSupport.setHotspot(this.drawable, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableSupport.setHotspotBounds(this.drawable, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.drawable.setState(stateSet);
   }

   public void setTint(int tint) {
      DrawableSupport.setTint(this.drawable, tint);
   }

   public void setTintList(ColorStateList tint) {
      DrawableSupport.setTintList(this.drawable, tint);
   }

   public void setTintMode(PorterDuff.Mode tintMode) {
      DrawableSupport.setTintMode(this.drawable, tintMode);
   }

   public boolean setVisible(boolean visible, boolean restart) {
      boolean changed;
      // The non-short-circuit & makes sure both the wrapper and the inner drawable get the new
      // visibility. The result is true if either one reports a change; for example, false from
      // super and true from the inner drawable gives true.
      if(!super.setVisible(visible, restart) & !this.drawable.setVisible(visible, restart)) {
         changed = false;
      } else {
         changed = true;
      }

      return changed;
   }

   /**
    * Removal of a scheduled runnable is forwarded as the wrapper's own, matching scheduleDrawable.
    */
   public void unscheduleDrawable(Drawable who, Runnable what) {
      this.unscheduleSelf(what);
   }
}
