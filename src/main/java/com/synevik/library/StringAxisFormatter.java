package com.synevik.library;

import java.util.Collection;

/**
 * Maps whole index values, starting from zero, to the label at that index.
 * Values that are not a whole index within the labels map to an empty string.
 */
public class StringAxisFormatter extends ValueFormatter {

    public String[] labels = new String[]{};
    public int labelCount = 0;

    public StringAxisFormatter() {
    }

    /**
     * Creates a formatter with the given labels.
     *
     * @param values the labels; null leaves the labels empty
     */
    public StringAxisFormatter(Collection<String> values) {
        // The array is sized to the collection, so its length equals the label count.
        if (values != null)
            setLabels(values.toArray(new String[values.size()]));
    }

    /**
     * Sets the labels to be drawn on the axis.
     *
     * @param labels The labels to be drawn on the axis; null is treated as an empty array.
     */
    public void setLabels(String[] labels) {
        if (labels == null)
            labels = new String[]{};
        this.labels = labels;
        // labelCount is set only here. Assigning the public labels field directly leaves
        // labelCount stale.
        labelCount = labels.length;
    }

    @Override
    public String getFormattedValue(float value) {
        // round the value
        int valueRounded = Math.round(value);
        // if the index is a whole index within the label array, take the corresponding string
        return ((valueRounded >= 0) && (valueRounded < labelCount) && (valueRounded == (int) value)) ? labels[valueRounded] : "";
    }
}
