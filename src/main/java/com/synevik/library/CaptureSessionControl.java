/*
 * Contract for controlling a camera capture session. Callers start it on a CameraDevice with a
 * session config, set session and capture configs, switch repeating requests on or off, and end it
 * with close or abort. Starting and toggling repeating report completion through a
 * ListenableFuture.
 */
package com.synevik.library;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public interface CaptureSessionControl {

    void close();

    void abort();

    ListenableFuture<Void> enableRepeating(boolean enable);

    ListenableFuture<Void> startSession(
            androidx.camera.core.impl.q sessionConfig, CameraDevice cameraDevice,
            androidx.camera.camera2.internal.i sessionConfigurer);

    void setCaptureConfigs(List<androidx.camera.core.impl.d> captureConfigs);

    void setSessionConfig(androidx.camera.core.impl.q sessionConfig);

    androidx.camera.core.impl.q getSessionConfig();

    List<androidx.camera.core.impl.d> getCaptureConfigs();
}
