/*
 * Sizes the children of a constraint-based widget group and stores its own padding and measured
 * size. Child measuring is handed to a ChildMeasurer taken from the parent WidgetContainer. The
 * ChildMeasurer and the parent are linked through one Measurement object that is reused for every
 * child. The measured width, height and baseline are copied from that object back onto each child.
 * Padding setters fill the raw fields, and resolveDirection turns the start and end wrap paddings
 * into resolvedStart and resolvedEnd for the layout direction. An update from the container marks
 * every child invalid.
 */
package com.synevik.library;

import java.util.HashSet;

public class ConstraintContainer extends WidgetGroup {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    /**
     * Start and end wrap paddings are direction-neutral inputs; resolveDirection swaps them for
     * right-to-left layouts.
     */
    public int wrapPaddingStart = 0;
    public int wrapPaddingEnd = 0;
    public int resolvedStart = 0;
    public int resolvedEnd = 0;

    /**
     * Only read and written through isNeedsRebuild and setNeedsRebuild in this class.
     */
    public boolean needsRebuild = false;

    public int width = 0;
    public int height = 0;
    /**
     * One Measurement is shared by measureChild and measureChildren. Its results must be copied
     * out before the next measure call, because that call overwrites them.
     */
    public MeasureSupport.Measurement measure = new MeasureSupport.Measurement();
    /**
     * Filled lazily from the parent the first time measureChild finds it null, then kept for later
     * calls.
     */
    public MeasureSupport.ChildMeasurer measurer = null;


    /**
     * Does nothing when no measurer can be found. Otherwise it writes the two behaviors and the
     * two size hints into the shared Measurement and runs the measurer. It then copies width,
     * height, the baseline flag and the baseline distance onto the widget. The source argument
     * becomes the horizontal behavior and height becomes the vertical one.
     */
    public void measureChild(LayoutWidget widget, LayoutWidget.Behavior source, int widthHint, LayoutWidget.Behavior height, int heightHint) {
        // The parent is asked only while no measurer is cached, so a measurer set earlier wins
        // over the parent's current one.
        if (measurer == null && getParent() != null) {
            measurer = ((WidgetContainer) getParent()).getMeasurer();
        }
        if (measurer == null) {
            return;
        }

        MeasureSupport.Measurement measure = this.measure;
        measure.horizontalBehavior = source;
        measure.verticalBehavior = height;
        measure.horizontalDimension = widthHint;
        measure.verticalDimension = heightHint;
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    /**
     * Returns false without measuring when there is no parent or the parent gives no measurer.
     * Otherwise it measures each non-null child that is not a GuideWidget, using the child's
     * current size as the hint, and returns true even if every child was skipped. This path reads
     * the parent's measurer on each call instead of using the cached field, and it does not copy
     * the baseline flag.
     */
    public boolean measureChildren() {
        MeasureSupport.ChildMeasurer source;
        LayoutWidget parent = this.parent;
        if (parent != null) {
            source = ((WidgetContainer)parent).getMeasurer();
        } else {
            source = null;
        }
        if (source == null) {
            return false;
        }
        int n = 0;
        while(n < this.widgetCount) {
            LayoutWidget child = this.widgets[n];
            if (child != null && !(child instanceof GuideWidget)) {
                LayoutWidget.Behavior widthBehavior = child.getDimensionBehavior(0);
                LayoutWidget.Behavior heightBehavior = child.getDimensionBehavior(1);
                LayoutWidget.Behavior matchConstraints = LayoutWidget.Behavior.MATCH_CONSTRAINT;
                // Children matching constraints in both directions (without wrap mode) are left to the solver
                boolean bothMatchConstraints = widthBehavior == matchConstraints && child.widthMatchMode != 1 && heightBehavior == matchConstraints && child.heightMatchMode != 1;
                // Example: width MATCH_CONSTRAINT with widthMatchMode 1 and any other height
                // behavior is not "both", so the child is measured with its width treated as
                // WRAP_CONTENT.
                if (!bothMatchConstraints) {
                    if (widthBehavior == matchConstraints) {
                        widthBehavior = LayoutWidget.Behavior.WRAP_CONTENT;
                    }
                    if (heightBehavior == matchConstraints) {
                        heightBehavior = LayoutWidget.Behavior.WRAP_CONTENT;
                    }
                    MeasureSupport.Measurement measure = this.measure;
                    measure.horizontalBehavior = widthBehavior;
                    measure.verticalBehavior = heightBehavior;
                    measure.horizontalDimension = child.getCurrentWidth();
                    this.measure.verticalDimension = child.getCurrentHeight();
                    source.measure(child, this.measure);
                    child.setWidth(this.measure.measuredWidth);
                    child.setHeight(this.measure.measuredHeight);
                    child.setBaselineDistance(this.measure.measuredBaseline);
                }
            }
            ++n;
        }
        return true;
    }

    public void setMeasuredSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPadding(int padding) {
        // Sets all four edges and both wrap paddings, but leaves resolvedStart and resolvedEnd
        // untouched until resolveDirection runs.
        paddingLeft = paddingRight = paddingTop = paddingBottom = wrapPaddingEnd = wrapPaddingStart = padding;
    }

    public void setHorizontalPadding(int paddingHorizontal) {
        resolvedStart = paddingRight = paddingHorizontal;
    }

    public void setVerticalPadding(int paddingVertical) {
        resolvedEnd = paddingBottom = paddingVertical;
    }

    public void setWrapPaddingEnd(int padding) {
        wrapPaddingEnd = padding;
    }

    public void setEndPadding(int padding) {
        resolvedStart = wrapPaddingStart = padding;
        resolvedEnd = padding;
    }

    /**
     * Acts only when at least one wrap padding is positive; otherwise the resolved values keep
     * whatever was set before. Example: wrapPaddingStart 4 and wrapPaddingEnd 10 with isRtl true
     * give resolvedStart 10 and resolvedEnd 4.
     */
    public void resolveDirection(boolean isRtl) {
        if (wrapPaddingStart > 0 || wrapPaddingEnd > 0) {
            if (isRtl) {
                resolvedStart = wrapPaddingEnd;
                resolvedEnd = wrapPaddingStart;
            } else {
                resolvedStart = wrapPaddingStart;
                resolvedEnd = wrapPaddingEnd;
            }
        }
    }

    public void applyInsets(int top, int bottom, int left, int right) {}

    /**
     * Null slots below widgetCount are skipped.
     */
    public void invalidateChildren() {
        for (int i = 0; i < widgetCount; i++) {
            LayoutWidget child = widgets[i];
            if (child != null) {
                child.setInvalidated(true);
            }
        }
    }

    /**
     * Returns true on the first child slot found in the set, checking slots in index order. A null
     * slot is also looked up, and it matches if the set holds null.
     */
    public boolean containsAny(HashSet<LayoutWidget> members) {
        for (int i = 0; i < widgetCount; i++) {
            if (members.contains(widgets[i])) {
                return true;
            }
        }
        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getResolvedEnd() {
        return resolvedEnd;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getResolvedStart() {
        return resolvedStart;
    }

    public boolean isNeedsRebuild() {
        return needsRebuild;
    }

    public void setNeedsRebuild(boolean needsRebuild) {
        this.needsRebuild = needsRebuild;
    }

    @Override
    public void onUpdate(WidgetContainer container) {
        invalidateChildren();
    }
}
