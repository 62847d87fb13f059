/*
 * Stores four integer margins, one per edge, with plain getters and setters; values are not
 * checked, so negative or zero margins are kept as given.
 */
package com.synevik.library;

public class MarginBounds extends BaseDimensions
{
    /**
     * The fields are public, so they can also change without going through the setters.
     */
    public int bottom;
    public int top;
    public int right;
    public int left;
    
    public int getLeft() {
        return this.left;
    }
    
    public int getTop() {
        return this.top;
    }
    
    public int getRight() {
        return this.right;
    }
    
    public int getBottom() {
        return this.bottom;
    }
    
    public void setLeft(final int left) {
        this.left = left;
    }
    
    public void setTop(final int top) {
        this.top = top;
    }
    
    public void setRight(final int right) {
        this.right = right;
    }
    
    public void setBottom(final int bottom) {
        this.bottom = bottom;
    }
}
