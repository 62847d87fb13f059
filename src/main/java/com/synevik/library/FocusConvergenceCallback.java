/*
 * onImageCaptured reads each frame's info through isFocusConverged, which decodes capture
 * metadata. The frame is then either enqueued in the bounded buffer or handed straight to the
 * removal listener.
 */
package com.synevik.library;

// Keeps only frames whose focus, exposure and white balance have settled; others go to the removal listener.
public final class FocusConvergenceCallback extends BoundedBuffer<androidx.camera.core.j> {
   public FocusConvergenceCallback(int capacity, RemovalListener<androidx.camera.core.j> listener) {
      super(capacity, listener);
   }

   public final boolean isFocusConverged(FilterItem info) {
      CaptureMetadata metadata = CaptureMetadataReader.read(info);
      // Focus counts as settled only when it is locked or passively focused. Any other focus state
      // rejects the frame before exposure is even checked.
      if(metadata.getFocusState() != FocusState.LOCKED_FOCUSED && metadata.getFocusState() != FocusState.PASSIVE_FOCUSED) {
         return false;
      }

      if(metadata.getExposureState() != ExposureState.CONVERGED) {
         return false;
      }

      return metadata.getWhiteBalanceState() == WhiteBalanceState.CONVERGED;
   }

   public void onImageCaptured(androidx.camera.core.j imageProxy) {
      if(this.isFocusConverged(imageProxy.W0())) {
         super.enqueue(imageProxy);
      } else {
         removalListener.onRemove(imageProxy);
      }
   }
}
