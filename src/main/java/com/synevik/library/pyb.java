package com.synevik.library;

import com.google.android.gms.internal.measurement.zzim;
import com.google.android.gms.internal.measurement.zzir;

/**
 * play-services-measurement's Suppliers (zzir in play-services-measurement-base 21.3.0) under the
 * first commit's name: b is ofInstance (zzir.zzb), a is memoize (zzir.zza).
 */
public final class pyb {

    private pyb() {
    }

    public static rxb b(Object instance) {
        zzim supplier = zzir.zzb(instance);
        return supplier::zza;
    }

    public static rxb a(rxb delegate) {
        zzim supplier = zzir.zza(delegate);
        return supplier::zza;
    }
}
