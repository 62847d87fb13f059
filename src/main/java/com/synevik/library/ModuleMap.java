package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzr;

/** ML Kit's immutable map (vision-common's zzr) under the name VisionLogger uses; of(k, v) is zzr.zzc. */
public final class ModuleMap {
    private final zzr map;

    private ModuleMap(zzr map) {
        this.map = map;
    }

    public static ModuleMap of(Object key, Object value) {
        return new ModuleMap(zzr.zzc(key, value));
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
