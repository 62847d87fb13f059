/*
 * Sets the physical camera id on an OutputConfiguration; the platform method needs API level 28 or
 * higher.
 */
package com.synevik.library;

import android.hardware.camera2.params.OutputConfiguration;

/**
 * Utility class for accessing {@link OutputConfiguration#setPhysicalCameraId}.
 */

public final class PhysicalCameraUtil {

    public static void applyPhysicalCameraId(OutputConfiguration outputConfiguration, String physicalId) {
        outputConfiguration.setPhysicalCameraId(physicalId);
    }
}
