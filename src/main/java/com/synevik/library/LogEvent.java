package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zziv;
import com.google.android.gms.internal.mlkit_vision_common.zzmb;
import com.google.android.gms.internal.mlkit_vision_common.zzmk;

/**
 * ML Kit's vision log event (vision-common's zzmb, made by zzmk.zze from a detection event):
 * setEventKind is zza, setSystemInfo zzb, getRequestId zzc.
 */
public final class LogEvent {
    final zzmb event;

    private LogEvent(zzmb event) {
        this.event = event;
    }

    public static LogEvent fromDetection(DetectionEvent detection) {
        return new LogEvent(zzmk.zze(detection.event));
    }

    public void setEventKind(zziv kind) {
        event.zza(kind);
    }

    public void setSystemInfo(SystemInfo info) {
        event.zzb(info.info);
    }

    public String getRequestId() {
        return event.zzc();
    }
}
