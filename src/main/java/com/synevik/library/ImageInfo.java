package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zziq;

/** The image info ML Kit logs (vision-common's zziq, built by ImageInfoBuilder). */
public final class ImageInfo {
    final zziq info;

    ImageInfo(zziq info) {
        this.info = info;
    }
}
