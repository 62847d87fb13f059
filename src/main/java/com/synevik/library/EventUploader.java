package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzmc;

/** ML Kit's vision log uploader (vision-common's zzmc); upload hands the event on to zza. */
public interface EventUploader extends zzmc {
    default void upload(LogEvent request) {
        zza(request.event);
    }
}
