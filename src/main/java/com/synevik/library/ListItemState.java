/*
 * Public mutable holder of a label, two flags, two raw lists and two float bounds; nothing checks
 * minValue against maxValue.
 */
package com.synevik.library;

import java.util.ArrayList;

public final class ListItemState {
    public String label;

    public boolean enabled;
    public boolean visible;

    public ArrayList items = new ArrayList<>();
    public ArrayList choices = new ArrayList<>();

    public float maxValue;
    public float minValue;
}
