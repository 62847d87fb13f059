/*
 * Orders a list of camera surface entries by the class each surface reports. It sorts only when
 * DataBindingUtils.a returned non-null for OptionalCameraFeature at construction; otherwise
 * sortSurfaces leaves the list as it is.
 */
package com.synevik.library;

import android.media.MediaCodec;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Collections;
import java.util.List;

public class SurfaceSorter {
    public final boolean hasSurfaceSupport = DataBindingUtils.a(OptionalCameraFeature.class) != null;

    public SurfaceSorter() {
    }

    // Surfaces with a lower priority value are sorted first.
    public final int getSurfacePriority(DeferrableSurface deferrableSurface) {
        if (deferrableSurface.e() == MediaCodec.class || deferrableSurface.e() == androidx.camera.core.r.class) {
            return 2;
        }
        if (deferrableSurface.e() == androidx.camera.core.l.class) {
            return 0;
        }
        return 1;
    }

    private int compareSurfaces(androidx.camera.core.impl.q.e first, androidx.camera.core.impl.q.e second) {
        return getSurfacePriority(first.d()) - getSurfacePriority(second.d());
    }

    public void sortSurfaces(List<androidx.camera.core.impl.q.e> list) {
        if (!this.hasSurfaceSupport) {
            return;
        }
        SurfaceSorter surfaceSorter = this;
        // Collections.sort is stable, so priorities 2, 1, 1, 0 become 0, 1, 1, 2 with the two 1s
        // in their input order; subtracting values between 0 and 2 cannot overflow.
        Collections.sort(list, surfaceSorter::compareSurfaces);
    }
}
