package com.synevik.library;

import androidx.camera.core.CameraControl;

/**
 * Stands in for the obfuscated name of CameraX's Camera (camera-core is not served): a() is
 * getCameraControl.
 */
public class vc0 {
    private final CameraControl control = new CameraControl();

    /** getCameraControl */
    public CameraControl a() {
        return control;
    }
}
