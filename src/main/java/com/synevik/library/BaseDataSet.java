/*
 * Holds one data set's display settings, such as fill and value colors, highlight styles, label,
 * axis side, text size and typeface, and returns them through the ItemProvider getters. Per-index
 * colors and highlights are chosen by wrapping the index around the list size. A value formatter
 * that was never set is replaced by ChartUtils' default when it is read.
 */
package com.synevik.library;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends ItemBase> implements ItemProvider<T> {
    public List<Integer> colors = null;
    public HighlightStyle defaultHighlight = null;
    public List<HighlightStyle> highlights = null;
    public List<Integer> valueColors = null;
    public DashPathEffect dashPathEffect = null;

    public String label = "DataSet";
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public boolean drawValues = true;
    public boolean visible = true;

    public ChartLegend.Mode mode = ChartLegend.Mode.DEFAULT;

    /**
     * Starts as NaN and is returned unchanged by getYMin or getYMax until other code assigns it.
     */
    public float yMin = Float.NaN;
    public float yMax = Float.NaN;
    public boolean highlightEnabled = true;
    public transient ValueLabelFormatter valueFormatter;
    public boolean drawIcons = true;
    public ValueStyle valueStyle = new ValueStyle();
    public float textSize = 17f;
    public Typeface typeface;

    /**
     * Each new set starts with one default color and black as its only value color, so the modulo
     * lookups in getColor and getValueColor have a list to wrap around.
     */
    public BaseDataSet() {
        colors = new ArrayList<Integer>();
        valueColors = new ArrayList<Integer>();
        // default color
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    public BaseDataSet(String label) {
        this();
        this.label = label;
    }

    @Override
    public boolean isDrawValues() {
        return this.drawValues;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return this.highlightEnabled;
    }

    @Override
    public ValueLabelFormatter getValueFormatter() {
        if (isValueFormatterMissing())
            return ChartUtils.defaultValueFormatter();
        return this.valueFormatter;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor(int index) {
        // Index wraps by modulo: with three colors, index 4 gives 4 % 3 = 1, the second color. An
        // empty list makes the size zero, and the modulo then throws ArithmeticException.
        return colors.get(index % colors.size());
    }

    @Override
    public int getValueColor(int index) {
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public void setValueFormatter(ValueLabelFormatter f) {
        // A null formatter is ignored, so once a formatter is set this method cannot clear it, and
        // isValueFormatterMissing stays false.
        if (f == null)
            return;
        else
            valueFormatter = f;
    }

    @Override
    public void setColor(int color) {
        // Replaces the whole list with a new one-element list, so a list passed earlier to
        // setColors is left unchanged.
        this.colors = new ArrayList<Integer>();
        this.colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // Keeps the caller's list object itself, so changes the caller makes to it later are seen
        // here.
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = IntArrays.toList(colors);
    }

    @Override
    public boolean isValueFormatterMissing() {
        return valueFormatter == null;
    }

    @Override
    public int getFirstColor() {
        return colors.get(0);
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public void setTextSize(float size) {
        // Stores ChartUtils.dpToPixels(size) rather than size, so getTextSize returns the
        // converted number; the 17f field default does not pass through that conversion.
        textSize = ChartUtils.dpToPixels(size);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public ChartLegend.Mode getMode() {
        return mode;
    }

    @Override
    public boolean isDrawIcons() {
        return drawIcons;
    }

    @Override
    public ValueStyle getValueStyle() {
        return valueStyle;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    @Override
    public HighlightStyle getDefaultHighlight() {
        return defaultHighlight;
    }

    @Override
    public HighlightStyle getHighlight(int index) {
        // Wraps the index like getColor; highlights starts null and no constructor fills it, so it
        // must be assigned before this is called.
        return highlights.get(index % highlights.size());
    }

    @Override
    public List<HighlightStyle> getHighlights() {
        return highlights;
    }
}
