package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzio;

/** The input image kinds of vision-common's log enum zzio, by the names VisionLogger uses (as its zzmj maps them). */
public final class InputImageType {
    public static final zzio BITMAP = zzio.zzb;
    public static final zzio BYTEARRAY = zzio.zzc;
    public static final zzio BYTEBUFFER = zzio.zzd;
    public static final zzio FILEPATH = zzio.zze;
    public static final zzio ANDROID_MEDIA_IMAGE = zzio.zzf;

    private InputImageType() {
    }
}
