/*
 * Builds image-detection telemetry events and passes them to an EventUploader. The constructor
 * captures package name and app version, starts background lookups for the model name and session
 * ID, and reads the remote module version when the model has an optional module. logImageDetection
 * throttles each event kind, converts the image statistics into an ImageInfo inside a LogEvent and
 * hands it to a worker thread via SendEventTask; populateAndSend stamps a SystemInfo block on a
 * request and uploads it. Device languages are computed once and shared by all instances.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;
import com.google.android.gms.internal.mlkit_vision_common.zziv;
import com.google.android.gms.internal.mlkit_vision_common.zzp;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class VisionLogger {

    /**
     * Cache for getLanguages; once filled it is returned as is, so later locale changes are not
     * picked up.
     */
    public static zzp cachedLanguages;
    /**
     * Maps the model name to the module ID whose remote version is looked up; other model names
     * get no lookup.
     */
    public static final ModuleMap optionalModules = ModuleMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");

    /**
     * Elapsed-realtime millis of the last event accepted for each kind, used by the 30-second
     * throttle.
     */
    public final Map<zziv, Long> lastRequestTimes = new HashMap<>();
    public final Map extraMap = new HashMap<>();
    /**
     * Both tasks complete asynchronously; readers check isSuccessful and fall back to a
     * synchronous lookup when the result is not ready or the task failed.
     */
    public final Task modelNameSupplier;
    public final Task sessionIdSupplier;
    public final String packageName;
    public final EventUploader uploader;
    public final String appVersion;
    public final SessionIdProvider sessionIdProvider;
    public final String modelName;
    public final int moduleVersion;

    public VisionLogger(Context applicationContext,
                        SessionIdProvider sessionIdProvider,
                        EventUploader uploader,
                        String modelName) {
        this.packageName = applicationContext.getPackageName();
        this.appVersion = VisionUtils.getAppVersion(applicationContext);
        this.sessionIdProvider = sessionIdProvider;
        this.uploader = uploader;
        this.modelName = modelName;
        this.modelNameSupplier = MLTaskExecutor.getInstance().scheduleCallable(new ModelNameLoader(modelName));
        this.sessionIdSupplier = MLTaskExecutor.getInstance().scheduleCallable(sessionIdProvider::getSessionId);

        // -1 marks a model with no optional module, so no remote lookup is made.
        this.moduleVersion = optionalModules.containsKey(modelName)
                ? DynamiteModule.getRemoteVersion(applicationContext, (String) optionalModules.get(modelName)) : -1;

    }

    /**
     * Synchronized so concurrent first calls build the list only once; each locale becomes a
     * language tag, kept in the system's locale order.
     */
    public static synchronized zzp getLanguages() {
        if (cachedLanguages != null) return cachedLanguages;
        Resources resources = Resources.getSystem();
        LocaleListCompat localeList = ConfigurationCompat.getLocales(resources.getConfiguration());
        ReadOnlyListBuilder builder = new ReadOnlyListBuilder();
        for (int index = 0; index < localeList.size(); index++) {
            builder.add(VisionUtils.toLanguageTag(localeList.get(index)));
        }
        cachedLanguages = builder.build();
        return cachedLanguages;
    }

    public final void populateAndSend(LogEvent request, zziv key, String modelName) {
        request.setEventKind(key);
        String requestId = request.getRequestId();
        SystemInfo options = new SystemInfo();
        options.setPackageName(packageName);
        options.setAppVersion(appVersion);
        options.setLanguages(getLanguages());
        options.setEnabled(true);
        options.setRequestId(requestId);
        options.setModelName(modelName);
        // If the background session ID task has not succeeded yet, the provider is called directly
        // on this thread.
        options.setSessionId(sessionIdSupplier.isSuccessful() ? (String) sessionIdSupplier.getResult() : sessionIdProvider.getSessionId());
        options.setVersionCode(10);
        options.setModuleVersion(moduleVersion);
        request.setSystemInfo(options);
        uploader.upload(request);
    }

    public final void logImageDetection(ImageStats imageDetected, zziv key) {
        long currentTimeMs = SystemClock.elapsedRealtime();
        // Log each event kind at most once every 30 seconds
        if (lastRequestTimes.get(key) != null &&
                (currentTimeMs - lastRequestTimes.get(key)) <= TimeUnit.SECONDS.toMillis(30)) {
            return;
        }
        // The time is stored only for accepted events, so with events at 10,000 ms, 35,000 ms and
        // 40,001 ms the second is dropped (25,000 ≤ 30,000) and the third is sent and becomes the
        // new reference.
        lastRequestTimes.put(key, currentTimeMs);
        int imageFormat = imageDetected.imageFormat;
        int inputImageType = imageDetected.inputImageType;
        int rotation = imageDetected.rotation;
        int height = imageDetected.height;
        int width = imageDetected.width;
        long byteSize = imageDetected.byteSize;
        int imageCookie = imageDetected.imageCookie;
        // An imageFormat of -1 means BITMAP; codes the chain does not list fall through to
        // UNKNOWN_FORMAT.
        zzii format = imageFormat != -1 ? (
                imageFormat != 16 ? (
                        imageFormat != 17 ? (
                                imageFormat != 35 ? (
                                        imageFormat != 842094169 ?
                                                ImageFormatType.UNKNOWN_FORMAT : ImageFormatType.YV12
                                ) : ImageFormatType.YUV_420_888
                        ) : ImageFormatType.NV21
                ) : ImageFormatType.NV16
        ) : ImageFormatType.BITMAP;
        // Any inputImageType outside 1 to 4, including 0, ends up as ANDROID_MEDIA_IMAGE.
        zzio type = inputImageType != 1 ? (inputImageType != 2 ? (
                inputImageType != 3 ? (
                        inputImageType != 4 ?
                                InputImageType.ANDROID_MEDIA_IMAGE : InputImageType.FILEPATH
                ) : InputImageType.BYTEBUFFER
        ) : InputImageType.BYTEARRAY) : InputImageType.BITMAP;
        ImageInfoBuilder inputImageOptions = new ImageInfoBuilder();
        inputImageOptions.setFormat(format);
        inputImageOptions.setInputType(type);
        inputImageOptions.setRotation(rotation);
        inputImageOptions.setHeight(height);
        inputImageOptions.setWidth(width);
        inputImageOptions.setByteSize(byteSize);
        inputImageOptions.setCookie(imageCookie);
        ImageInfo avFields = inputImageOptions.build();
        DetectionEvent initializeFields = new DetectionEvent();
        initializeFields.setImageInfo(avFields);
        LogEvent request = LogEvent.fromDetection(initializeFields);
        // Falls back to ModelNameResolver with the constructor's model name when the background
        // lookup has not succeeded.
        String modelName = modelNameSupplier.isSuccessful() ? (String) modelNameSupplier.getResult() : ModelNameResolver.getInstance().resolve(this.modelName);
        // Hands the event, key and resolved model name to a SendEventTask on ML Kit's worker
        // thread executor, so the caller's work stops at the throttle check and field mapping.
        MLTaskExecutor.workerThreadExecutor().execute(new SendEventTask(this, request, key, modelName, null));

    }
}
