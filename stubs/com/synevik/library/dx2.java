/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** A highlighted value (Highlight): c() the index of its data set. */
public class dx2 {

    public final float x;
    public final float y;
    public final int dataSetIndex;

    public dx2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** getDataSetIndex */
    public int c() {
        return dataSetIndex;
    }
}
