/*
 * Applies zoom as a camera2 crop region and reports when it takes effect. setCaptureRequestOptions
 * adds cropRegion to each request being built, and onCaptureCompleted completes the pending
 * captureCompleter once a finished request carries activeCropRegion. clearPendingCapture drops
 * both regions and fails any pending completer. No code in this class gives these public fields a
 * non-null value.
 */
package com.synevik.library;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;

public final class CameraZoomController implements ZoomStateControl.ZoomHandler {
    public FutureCallbacks.ResultCompleter<Void> captureCompleter;
    public Rect cropRegion;
    public Rect activeCropRegion;
    public final CameraCharacteristicsSource characteristics;

    public CameraZoomController(final CameraCharacteristicsSource characteristics) {
        this.cropRegion = null;
        this.activeCropRegion = null;
        this.characteristics = characteristics;
    }

    @Override
    public void onCaptureCompleted(final TotalCaptureResult totalCaptureResult) {
        // Returns early when no request is pending, so results that arrive without a completer are
        // ignored.
        if (this.captureCompleter == null) {
            return;
        }
        final CaptureRequest request = totalCaptureResult.getRequest();
        final Rect rect = (request == null) ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
        final Rect activeCropRegion = this.activeCropRegion;
        // Completes the pending request once the requested crop region has been applied.
        if (activeCropRegion != null && activeCropRegion.equals(rect)) {
            // The completer and target region are cleared right after completing, so a pending
            // request completes only once.
            this.captureCompleter.complete(null);
            this.captureCompleter = null;
            this.activeCropRegion = null;
        }
    }

    @Override
    public void setCaptureRequestOptions(final CaptureOptions.Builder builder) {
        final Rect cropRegion = this.cropRegion;
        if (cropRegion != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    @Override
    public float getMinZoomRatio() {
        return 1.0f;
    }

    @Override
    public float getMaxZoomRatio() {
        // The reported maximum digital zoom is clamped to at least 1.0: a missing value gives 1.0,
        // 0.5 gives 1.0, and 4.0 stays 4.0.
        final Float n = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (n == null) {
            return 1.0f;
        }
        if (n < this.getMinZoomRatio()) {
            return this.getMinZoomRatio();
        }
        return n;
    }

    @Override
    public void clearPendingCapture() {
        this.activeCropRegion = null;
        this.cropRegion = null;
        final FutureCallbacks.ResultCompleter<Void> captureCompleter = this.captureCompleter;
        if (captureCompleter != null) {
            // A waiting caller gets an OperationCanceledException, because cropRegion has just
            // been cleared and will no longer be added to requests.
            captureCompleter.fail(new CameraControl.OperationCanceledException("Camera is not active."));
            this.captureCompleter = null;
        }
    }
}
