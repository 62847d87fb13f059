package com.synevik.library;

import com.google.android.gms.internal.measurement.zzoa;

/**
 * protobuf's WireFormat.FieldType under the measurement internals' obfuscated name, kept on
 * measurement's own enum (zzoa in play-services-measurement-base 21.3.0): b = getJavaType (zzoa's
 * zza), as their {@link JavaType2} (same constants, by name).
 */
public final class emc {
    public final zzoa type;

    public emc(zzoa type) {
        this.type = type;
    }

    public JavaType2 b() {
        return JavaType2.valueOf(type.zza().name());
    }
}
