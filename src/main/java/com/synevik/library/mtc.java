package com.synevik.library;

import com.google.android.gms.internal.measurement.zzqw;

/**
 * The flag values of {@link jtc}: hands on to play-services-measurement-impl 21.3.0's zzqw (final),
 * which reads them from the measurement flags.
 */
public final class mtc implements jtc {
    private final zzqw flags = new zzqw();

    @Override
    public boolean zza() {
        return flags.zza();
    }

    @Override
    public boolean zzb() {
        return flags.zzb();
    }

    @Override
    public boolean c() {
        return flags.zzc();
    }

    @Override
    public boolean d() {
        return flags.zzd();
    }

    @Override
    public boolean e() {
        return flags.zze();
    }
}
