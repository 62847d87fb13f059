package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zziv;

/**
 * Sends one log event through its logger (vision-common's zzmi does the same for its zzmj). The
 * last constructor argument is unused: the decompiled call passes null there.
 */
public final class SendEventTask implements Runnable {
    private final VisionLogger logger;
    private final LogEvent request;
    private final zziv key;
    private final String modelName;

    public SendEventTask(VisionLogger logger, LogEvent request, zziv key, String modelName, Object unused) {
        this.logger = logger;
        this.request = request;
        this.key = key;
        this.modelName = modelName;
    }

    @Override
    public void run() {
        logger.populateAndSend(request, key, modelName);
    }
}
