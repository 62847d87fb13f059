package com.synevik.library;

/**
 * protobuf's FieldSet.FieldDescriptorLite under the measurement internals' obfuscated name: zza =
 * getNumber, zzb = getLiteType, c = isRepeated. Descriptors are ordered (the field map sorts them).
 */
@SuppressWarnings("rawtypes")
public interface x6c extends Comparable {
    int zza();

    emc zzb();

    boolean c();
}
