package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzm;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

/** ML Kit's immutable list builder (vision-common's zzm): add is zzb, build is zzc. */
public final class ReadOnlyListBuilder {
    private final zzm builder = new zzm();

    public ReadOnlyListBuilder add(Object element) {
        builder.zzb(element);
        return this;
    }

    public zzp build() {
        return builder.zzc();
    }
}
