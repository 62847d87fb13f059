package com.synevik.library;

import com.google.android.gms.internal.mlkit_common.zzao;
import com.google.android.gms.internal.mlkit_common.zzmo;

/**
 * ML Kit common 18.6.0's SystemInfo builder (zzmo) under its obfuscated name. zzmo's readers
 * (zzs, zzt ...) are package-private, so each reader here builds the value (zzm, ML Kit's zzmq)
 * and reads the public getter of the same field. Values are set on builder.
 */
public final class hic {
    public final zzmo builder = new zzmo();

    /** zzmo.zzs: tag 1 */
    public static String s(hic h) {
        return h.builder.zzm().zzg();
    }

    /** zzmo.zzt: tag 2 */
    public static String t(hic h) {
        return h.builder.zzm().zzh();
    }

    /** zzmo.zzv: tag 4 */
    public static String v(hic h) {
        return h.builder.zzm().zzj();
    }

    /** zzmo.zzw: tag 5 */
    public static String w(hic h) {
        return h.builder.zzm().zzk();
    }

    /** zzmo.zza: tag 8 */
    public static zzao a(hic h) {
        return h.builder.zzm().zza();
    }

    /** zzmo.zzu: tag 9 */
    public static String u(hic h) {
        return h.builder.zzm().zzi();
    }

    /** zzmo.zzn: tag 10 */
    public static Boolean n(hic h) {
        return h.builder.zzm().zzb();
    }

    /** zzmo.zzp: tag 11 */
    public static Boolean p(hic h) {
        return h.builder.zzm().zzd();
    }

    /** zzmo.zzo: tag 12 */
    public static Boolean o(hic h) {
        return h.builder.zzm().zzc();
    }

    /** zzmo.zzq: tag 13 */
    public static Integer q(hic h) {
        return h.builder.zzm().zze();
    }

    /** zzmo.zzr: tag 14 */
    public static Integer r(hic h) {
        return h.builder.zzm().zzf();
    }
}
