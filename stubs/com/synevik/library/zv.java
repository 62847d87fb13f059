/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

/** A data set of entries of type T with its colours: x0 one colour, w0 a list of them. */
public abstract class zv<T extends vx1> implements s23 {

    public final List<T> entries;
    public final String label;
    public final List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;

    protected zv(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    /** setColor */
    public void x0(int color) {
        colors.clear();
        colors.add(color);
    }

    /** setColors */
    public void w0(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    @Override
    public void n0(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean h0() {
        return drawValues;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
