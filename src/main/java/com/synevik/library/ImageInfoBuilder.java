/*
 * Wraps one vision-common image info builder: each setter passes one value straight to it, and
 * build turns the values set so far into an ImageInfo. The setters may be called in any order.
 */
package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzin;
import com.google.android.gms.internal.mlkit_vision_common.zzio;

/** ML Kit's image info builder (vision-common's zzin), its setters by the names VisionLogger uses. */
public final class ImageInfoBuilder {
    private final zzin builder = new zzin();

    public void setFormat(zzii format) {
        builder.zzd(format);
    }

    public void setInputType(zzio type) {
        builder.zzf(type);
    }

    public void setRotation(int rotation) {
        builder.zzc(rotation);
    }

    public void setHeight(int height) {
        builder.zze(height);
    }

    public void setWidth(int width) {
        builder.zzg(width);
    }

    public void setByteSize(long byteSize) {
        builder.zzb(byteSize);
    }

    public void setCookie(int cookie) {
        builder.zzh(cookie);
    }

    /**
     * Hands the builder's result to ImageInfo, which keeps it as the image info that ML Kit logs.
     */
    public ImageInfo build() {
        return new ImageInfo(builder.zzj());
    }
}
