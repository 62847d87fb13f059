package com.synevik.library;

import com.google.protobuf.WireFormat;

/**
 * protobuf's WireFormat.FieldType under the measurement internals' obfuscated name, kept on the
 * served enum: b = getJavaType, as their {@link JavaType2} (same constants, same order).
 */
public final class emc {
    public final WireFormat.FieldType type;

    public emc(WireFormat.FieldType type) {
        this.type = type;
    }

    public JavaType2 b() {
        return JavaType2.valueOf(type.getJavaType().name());
    }
}
