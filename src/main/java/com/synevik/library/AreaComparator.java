/*
 * Orders Size objects by pixel area, ascending by default or descending when the flag is set.
 */
package com.synevik.library;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator<Size> {
    public boolean descending;

    public AreaComparator() {
        this(false);
    }

    @Override
    public int compare(Size size, Size size2) {
        // The products are taken as long so large sizes can't overflow int; 1920x1080 against
        // 1280x720 gives 1.
        int signum = Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) size2.getWidth() * size2.getHeight()));
        return this.descending ? signum * (-1) : signum;
    }

    public AreaComparator(boolean descending) {
        this.descending = descending;
    }
}
