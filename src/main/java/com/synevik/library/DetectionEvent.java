package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zziw;

/** ML Kit's image detection log details (vision-common's zziw): setImageInfo is zzd. */
public final class DetectionEvent {
    final zziw event = new zziw();

    public void setImageInfo(ImageInfo info) {
        event.zzd(info.info);
    }
}
