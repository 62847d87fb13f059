package com.synevik.library;

/**
 * The session-stitching flag set of play-services-measurement (zzqv in
 * play-services-measurement-impl 21.3.0: zza..zze) under the names {@link FeatureGate2} calls.
 */
public interface jtc {
    boolean zza();

    boolean zzb();

    boolean c();

    boolean d();

    boolean e();
}
