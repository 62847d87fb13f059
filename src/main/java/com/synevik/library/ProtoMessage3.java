/*
 * Message class with one shared default instance, registered with w4b when the class is
 * initialized. B maps i from 1 to 6 onto cases 0 to 5 and returns, in order: byte 1, null, a w4b.y
 * result built from the default instance, a new instance, a new jzb, or the default instance. Any
 * other i gives null.
 */
package com.synevik.library;

public final class ProtoMessage3 extends w4b implements ceb {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int zze;
    private y0c zzg;
    private String zzf = "";

    private ProtoMessage3() {
    }

    @Override
    public final Object B(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w4b.y(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new jzb(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        // Runs once at class initialization, after DEFAULT_INSTANCE has been set.
        w4b.z(ProtoMessage3.class, protoMessage3);
    }
}
