/*
 * Shows a camera preview and reads barcodes from its frames, passing accepted values to a success
 * callback and scan errors to a failure callback. Startup runs onViewCreated, then startCamera,
 * then onCameraProviderReady. That step either binds preview and analysis or asks for the camera
 * permission and restarts from startCamera once it is granted. Each frame reaches analyzeImage
 * through the analyzer lambda registered with imageAnalysis, and the scanner's results come back
 * through Task listeners. Accepted values are not delivered at once: onBarcodes stores one in
 * pendingValue and sets busy, and scanLoop on mainHandler delivers it, so busy, pendingValue and
 * lastScanTime together throttle delivery.
 */
package com.eldevio.pos.common.fragment;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.f;
import androidx.camera.lifecycle.b;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.tasks.Task;
import com.synevik.library.ee3;
import com.synevik.library.eg0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.iu5;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.synevik.library.q14;
import com.synevik.library.qu;
import com.synevik.library.st;
import com.synevik.library.su;
import com.synevik.library.ts5;
import com.synevik.library.vc0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarCodeFragmentNew extends Fragment {

    public static final Companion Companion = new Companion(null);

    // Configured in startCamera()
    @Nullable public eg0 scannerOptions;

    /**
     * Receives each value that scanLoop delivers; it is a no-op instance when the fragment is
     * built with the no-argument constructor.
     */
    public final Function1<String, kotlin.Unit> successCallback;
    /**
     * Receives onScanError's message for each failed scan task.
     */
    public final Function1<String, kotlin.Unit> failureCallback;

    /**
     * Set only by bindPreview, from the result of cameraProvider.e; enableTorch does nothing while
     * it is null.
     */
    public vc0 camera;
    /**
     * Filled when the provider future completes; every bind method and enableTorch returns without
     * effect while it is null.
     */
    @Nullable public b cameraProvider;

    // UI
    public PreviewView pvScan;

    // CameraX
    @Nullable public androidx.camera.core.l preview;
    /**
     * Replaced on each bindBarcodeAnalysis call, after the previous instance has been passed to
     * cameraProvider.m.
     */
    @Nullable public f imageAnalysis;
    /**
     * Closed and replaced on each bindBarcodeAnalysis call, and closed for good in onDestroy.
     */
    @Nullable private qu barcodeScanner;
    /**
     * A new single-thread executor is made on each bind; shutdown on the previous one lets work
     * already queued finish but accepts no new tasks.
     */
    @Nullable private ExecutorService analysisExecutor;

    // Scan throttling state
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at construction time, so frames in the first 2 s are ignored: with the fragment
     * created at t=0, a frame at t=1500 fails the > 2000 test and one at t=2001 passes.
     */
    public long lastScanTime = System.currentTimeMillis();
    /**
     * Holds at most one accepted value between onBarcodes and the next scanLoop run.
     */
    public String pendingValue = null;
    /**
     * While busy is true, onBarcodes drops results. It is set when a value is accepted and cleared
     * by scanLoop when it delivers that value, or by resumeScanning or markBusy.
     */
    public boolean busy = false;

    // Unlocks scanning, delivers a pending result and re-runs itself every second
    public final Runnable scanLoop = new Runnable() {
        @Override
        public void run() {

            if (pendingValue != null) {
                // Clearing busy on delivery lets new frames be accepted again, unless the callback
                // calls clearBusy. They still have to wait out the 2 s window, because
                // lastScanTime is reset below after delivery.
                busy = false;
                successCallback.invoke(pendingValue);
                // Stamped after the callback returns, so time spent inside the callback does not
                // count toward the 2 s window.
                lastScanTime = System.currentTimeMillis();
                // Cleared after the callback, so any value the callback stores through
                // setPendingValue is dropped here.
                pendingValue = null;
            }

            // The null token removes every pending callback and message on mainHandler, so extra
            // posts from repeated postScanLoop calls collapse into the single delayed post below;
            // anything else posted through getMainHandler is removed too.
            mainHandler.removeCallbacksAndMessages(null);
            // Once started, the loop runs every second until the handler is cleared. Runs with
            // nothing pending leave busy as it is.
            mainHandler.postDelayed(this, 1000);
        }
    };

    @SuppressWarnings("unchecked")
    public BarCodeFragmentNew(@NonNull Function1<? super String, kotlin.Unit> onSuccess,
                          @NonNull Function1<? super String, kotlin.Unit> onFailure) {
        // The casts only narrow the wildcard type; every call site in this class passes a String.
        this.successCallback = (Function1<String, kotlin.Unit>) onSuccess;
        this.failureCallback = (Function1<String, kotlin.Unit>) onFailure;
    }

    // Called from CameraProvider callback
    private void onCameraProviderReady(BarCodeFragmentNew fragment, q14 cameraProviderFuture) {
        try {
            // Runs on the main executor given in startCamera; if get() fails, the catch below logs
            // it and nothing is bound.
            this.cameraProvider = (b) cameraProviderFuture.get();
            if (this.hasCameraPermission()) {
                this.bindUseCases();
            } else {
                // Runtime permission requests exist from API 23 on; on older releases this branch
                // does nothing and the camera stays unbound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 1 is the one onRequestPermissionsResult matches before it
                    // restarts startCamera.
                    fragment.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        1
                    );
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // A null message is logged as an empty string, as in the other catch blocks.
            Log.e("QrScanViewModel", "Unhandled java.lang.Exception " + (message != null ? message : ""));
        }
    }

    public final void startCamera() {
        Context activity = this.getActivity();
        // Without an attached activity nothing starts and scannerOptions keeps its earlier value.
        if (activity != null) {
            // Camera selector requiring lens facing 1 (back camera)
            this.scannerOptions = new eg0.a().d(1).b();

            q14 cameraProviderFuture = b.f(activity);
            // fragment is this same instance; onCameraProviderReady uses it only to request the
            // permission.
            BarCodeFragmentNew fragment = this;

            cameraProviderFuture.b(
                () -> this.onCameraProviderReady(fragment, cameraProviderFuture), ContextCompat.getMainExecutor(activity.getApplicationContext())
            );
        }
    }

    /** Returns the recommended AspectRatio for the PreviewView given the screen metrics of previewView. */
    public final int screenAspectRatio() {
        DisplayMetrics metrics = new DisplayMetrics();
        // getPreviewView throws if onCreateView has not set pvScan yet.
        Display display = this.getPreviewView().getDisplay();
        // With no display the metrics stay zero: pickAspectRatio(0, 0) computes 0.0/0 = NaN, both
        // comparisons are false and 1 is returned.
        if (display != null) {
            display.getRealMetrics(metrics);
        }

        return this.pickAspectRatio(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Returns the aspect ratio constant closest to the given screenWidth and screenHeight:
     * 0 for 4:3, 1 for 16:9.
     */
    public final int pickAspectRatio(int screenWidth, int screenHeight) {
        final double Ratio4_3Value = 4.0 / 3.0;
        final double Ratio16_9Value = 16.0 / 9.0;

        // Long side over short side, so portrait and landscape give the same ratio. For example,
        // 1080x2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so the result is 1;
        // 1536x2048 gives 1.333, so the result is 0.
        double previewRatio = (double) Math.max(screenWidth, screenHeight) / Math.min(screenWidth, screenHeight);
        // Ties go to 0, and the switch point is about 1.556. A single zero side gives Infinity,
        // and Infinity <= Infinity picks 0.
        if (Math.abs(previewRatio - Ratio4_3Value) <= Math.abs(previewRatio - Ratio16_9Value)) {
            return 0;
        }
        return 1;
    }

    public final void bindUseCases() {
        // Preview is bound before analysis; both steps skip binding while scannerOptions, set by
        // startCamera, is null.
        this.bindPreview();
        this.bindBarcodeAnalysis();
    }

    public final void bindPreview() {
        if (this.cameraProvider != null) {
            // This runs again on every startCamera, for example after the permission is granted,
            // so an earlier preview is passed to m before the replacement is built.
            if (this.preview != null) {
                this.cameraProvider.m(this.preview);
            }

            // Uses the same aspect-ratio constant and display rotation as the analysis use case
            // built in bindBarcodeAnalysis.
            preview = new androidx.camera.core.l.b()
                .g(this.screenAspectRatio())
                .j(this.getPreviewView().getDisplay().getRotation())
                .c();

            preview.W(this.getPreviewView().getSurfaceProvider());
            
            try {
                if (this.scannerOptions != null) {
                    // When scannerOptions is null this block is skipped and camera keeps its
                    // earlier value.
                    this.camera = this.cameraProvider != null
                        ? this.cameraProvider.e(this, this.scannerOptions, this.preview)
                        : null;
                    if (this.camera != null) {
                        CameraControl control = this.camera.a();
                        if (control != null) {
                            // The same call enableTorch makes, here with false, each time a camera
                            // is bound.
                            control.f(false);
                        }
                    }
                }
            } catch (java.lang.Exception e) {
                String message = e.getMessage();
                Log.e("QrScanViewModel", "Unhandled java.lang.Exception " + (message != null ? message : ""));
            }

        }
    }

    public final void bindBarcodeAnalysis() {
        if (cameraProvider != null) {
            if (imageAnalysis != null) {
                cameraProvider.m(imageAnalysis);
            }

            if (barcodeScanner != null) {
                barcodeScanner.close();
            }
            // The new scanner is kept in a local as well as in the field, so the analyzer lambda
            // keeps the scanner it was built with even after a later call replaces the field.
            qu scanner = su.a();
            barcodeScanner = scanner;

            BarCodeFragmentNew fragment = this;

            imageAnalysis = new f.c()
                .h(this.screenAspectRatio())
                .k(this.getPreviewView().getDisplay().getRotation())
                .c();


            if (analysisExecutor != null) {
                analysisExecutor.shutdown();
            }
            ExecutorService service = Executors.newSingleThreadExecutor();
            analysisExecutor = service;
            if (imageAnalysis != null) {
                imageAnalysis.Y(service, imageProxy -> onImageAnalyzed(fragment, scanner, imageProxy));
            }

            try {
                if (this.scannerOptions != null && this.cameraProvider != null) {
                    // The value returned by e is discarded here; camera still comes from
                    // bindPreview.
                    this.cameraProvider.e(
                        this, this.scannerOptions, imageAnalysis
                    );
                }
            } catch (java.lang.Exception e) {
                String message = e.getMessage();
                Log.e("QrScanViewModel", "Unhandled java.lang.Exception " + (message != null ? message : ""));
            }
        }
    }

    private static void onImageAnalyzed(BarCodeFragmentNew fragment, qu scanner, androidx.camera.core.j imageProxy) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(scanner, "scanner");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        // Static bridge for the analyzer lambda; it forwards each frame together with the scanner
        // captured at bind time.
        fragment.analyzeImage(scanner, imageProxy);
    }

    public BarCodeFragmentNew() {
        this(DefaultSuccessCallback.INSTANCE, DefaultFailureCallback.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
            iu5.l, container, false);

        View pvScan = view.findViewById(ts5.w0);
        Intrinsics.checkNotNullExpressionValue(pvScan, "view.findViewById(R.id.scanPreview)");
        // Set before onViewCreated calls startCamera, which reaches getPreviewView through the
        // bind methods.
        this.setPreviewView((PreviewView) pvScan);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The grant is read back with hasCameraPermission, not from grantResults; another request
        // code or a denial leaves the camera unbound.
        if (requestCode == 1 && this.hasCameraPermission()) {
            this.startCamera();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.startCamera();
    }

    @Override
    public void onDestroy() {
        // Stops scanLoop, so a value still held in pendingValue is never delivered.
        mainHandler.removeCallbacksAndMessages(null);
        if (barcodeScanner != null) {
            barcodeScanner.close();
            // The fields are nulled so a later bind does not close or shut them down a second
            // time.
            barcodeScanner = null;
        }
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
        super.onDestroy();
    }

    /**
     * Checks whether the camera permission is granted or not.
     *
     * @return whether the permission is granted or not.
     */
    public final boolean hasCameraPermission() {
        Integer permissionState = null;
        ContextWrapper activity = this.getActivity();
        if (activity != null) {
            Context baseContext = activity.getBaseContext();
            if (baseContext != null) {
                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                permissionState = ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA);
            }
        }
        // Returns false when there is no activity or base context, as well as when the permission
        // is denied.
        return permissionState != null && permissionState == PackageManager.PERMISSION_GRANTED;
    }


    private void onScanError(BarCodeFragmentNew fragment, Exception e) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(e, "e");
        Function1<String, kotlin.Unit> failure = fragment.failureCallback;
        String localizedMessage = e.getLocalizedMessage();
        // Falls back to a fixed message when the exception has no localized message.
        failure.invoke(localizedMessage == null ? "Exception while scanning qr code." : localizedMessage);
    }

    public final void analyzeImage(qu scanner, androidx.camera.core.j imageProxy) {
        // A frame without an Image produces no task and no listeners.
        Image image = imageProxy.k1();
        if (image != null) {
            // Built from the Image and the value of W0().b() for the same frame.
            ee3 inputImage = ee3.a(image, imageProxy.W0().b());
            Intrinsics.checkNotNullExpressionValue(inputImage, "fromMediaImage(it, image\u2026mageInfo.rotationDegrees)");

            Task task = scanner.f0(inputImage);
            class BarcodeCallback extends Lambda implements Function1 {
                public final void onBarcodes(List<st> contents) {
                    // While busy is set, every result is dropped, even after the 2 s window has
                    // passed.
                    if (BarCodeFragmentNew.this.busy) return;

                    // Ignore frames within 2 s of the last delivered scan
                    if ((System.currentTimeMillis() - BarCodeFragmentNew.this.lastScanTime) > 2000) {
                        List<st> barcodes = contents;
                        Intrinsics.checkNotNullExpressionValue(barcodes, "barcodes");
                        // Only the first result is used; an empty list or a null value from b()
                        // changes nothing.
                        st barcode = CollectionsKt.getOrNull(barcodes, 0);
                        String rawValue = barcode != null ? barcode.b() : null;
                        if (rawValue != null) {
                            // busy blocks further results until scanLoop delivers this value; the
                            // loop is posted at once instead of waiting for its next 1 s tick.
                            BarCodeFragmentNew.this.busy = true;
                            BarCodeFragmentNew.this.pendingValue = rawValue;
                            BarCodeFragmentNew.this.postScanLoop();
                        }
                    }
                }

                /**
                 * Arity 1, matching the one-argument Function1 this class implements.
                 */
                public BarcodeCallback() {
                    super(1);
                }

                @SuppressWarnings("unchecked")
                @Override
                public Object invoke(Object result) {
                    this.onBarcodes((List<st>) result);
                    return Unit.INSTANCE;
                }
            }

            Function1 callback = new BarcodeCallback();

            BarCodeFragmentNew fragment = this;
            // The complete listener runs after either success or failure, so the frame is closed
            // whichever way the scan ends.
            task
                .addOnSuccessListener(result -> invokeCallback(callback, result))
                .addOnFailureListener(e -> onScanError(fragment, e))
                .addOnCompleteListener(completed -> closeImageProxy(imageProxy, completed));
        }
    }

    /**
     * Hands the Task result, which is expected to be a List, to BarcodeCallback.invoke.
     */
    private static void invokeCallback(Function1 callback, Object contents) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.invoke(contents);
    }

    // Releases the frame once the scan task has completed
    private static void closeImageProxy(androidx.camera.core.j imageProxy, @NonNull Task completed) {
        // completed is only checked for null; its outcome does not matter here.
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Intrinsics.checkNotNullParameter(completed, "completed");
        imageProxy.close();
    }

    // Torch control
    public final void enableTorch(boolean enable) {
        if (cameraProvider != null) {
            // camera is set only by bindPreview, so calls made before binding do nothing.
            if (this.camera != null) {
                CameraControl control = this.camera.a();
                if (control != null) {
                    control.f(enable);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    // ---- View proxies ----
    public final void setPreviewView(@NonNull PreviewView previewView) {
        Intrinsics.checkNotNullParameter(previewView, "<set-?>");
        this.pvScan = previewView;
    }

    public final PreviewView getPreviewView() {
        PreviewView previewView = this.pvScan;
        
        // Throws UninitializedPropertyAccessException when called before onCreateView has set
        // pvScan.
        if (previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pvScan");
        }

        return previewView;
    }

    // ---- Scan state accessors ----
    public final void setPendingValue(String pendingValue) {
        // A value set here is delivered and cleared by the next scanLoop run, which does not check
        // busy.
        this.pendingValue = pendingValue;
    }

    public final void postScanLoop() {
        // Posts without delay; if the loop is already scheduled, this run removes the other post
        // and starts a fresh 1 s cycle.
        mainHandler.post(scanLoop);
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final long getLastScanTime() {
        return lastScanTime;
    }

    public final Function1<String, kotlin.Unit> getSuccessCallback() {
        return successCallback;
    }

    public final String getPendingValue() {
        return pendingValue;
    }

    public final void resumeScanning() {
        // Same effect as markBusy.
        busy = false;
    }

    /**
     * Drops results until markBusy: the readers call it once they have taken a result, and the
     * counter's scan screen when its continuous scan is switched off.
     */
    public final void clearBusy() {
        // Sets busy to true, the same as pauseScanning, so onBarcodes drops results until
        // resumeScanning, markBusy or a scanLoop delivery clears it.
        busy = true;
    }

    /**
     * Lets results through again: the callers call it to scan again (rescan, continuous scan
     * switched on, the hold-to-scan button pressed, a handled scan).
     */
    public final void markBusy() {
        // Sets busy to false; a result is still accepted only when it comes more than 2000 ms
        // after lastScanTime.
        busy = false;
    }

    /**
     * The pause lasts until resumeScanning or markBusy.
     */
    public final void pauseScanning() {
        busy = true;
    }

    public final void setLastScanTime(long lastScanTime) {
        // Moves the 2 s window: setting it to now blocks results for 2 s, and setting it to 0
        // removes the wait for the next result.
        this.lastScanTime = lastScanTime;
    }
}
