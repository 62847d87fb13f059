package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzii;

/** The image formats of vision-common's log enum zzii, by the names VisionLogger uses (as its zzmj maps them). */
public final class ImageFormatType {
    public static final zzii UNKNOWN_FORMAT = zzii.zza;
    public static final zzii NV16 = zzii.zzb;
    public static final zzii NV21 = zzii.zzc;
    public static final zzii YV12 = zzii.zzd;
    public static final zzii YUV_420_888 = zzii.zze;
    public static final zzii BITMAP = zzii.zzg;

    private ImageFormatType() {
    }
}
