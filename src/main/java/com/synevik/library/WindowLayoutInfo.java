/*
 * Value holder for a list of display features. Equality and hash code follow that list, and
 * toString lists its elements.
 */
package com.synevik.library;

import java.util.List;

public final class WindowLayoutInfo {

    public final List<HasBounds> displayFeatures;

    public WindowLayoutInfo(List<? extends HasBounds> displayFeatures) {
        Intrinsics.checkNotNullParameter(displayFeatures, "displayFeatures");
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // here.
        this.displayFeatures = (List<HasBounds>) displayFeatures;
    }

    public final List<HasBounds> getDisplayFeatures() {
        return displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares the exact runtime classes, so an object of any other type is unequal.
        if (other == null || !Intrinsics.areEqual(WindowLayoutInfo.class, other.getClass())) {
            return false;
        }

        final WindowLayoutInfo that = (WindowLayoutInfo) other;
        // Two holders are equal when their lists are equal, so the elements and their order both
        // count.
        return Intrinsics.areEqual(displayFeatures, that.displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        // For features that print as a and b, this gives WindowLayoutInfo{ DisplayFeatures[a, b]
        // }.
        return CollectionUtils.joinToString(
                displayFeatures,
                ", ",
                "WindowLayoutInfo{ DisplayFeatures[",
                "] }",
                0, null, null, 56, null);
    }
}
