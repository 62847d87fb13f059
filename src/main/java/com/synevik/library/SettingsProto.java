/*
 * Value class with int fields type and count and one shared default instance, which is handed to
 * p5a.o when the class loads. v returns builders or instances by operation code. The static
 * setters write into whatever instance they are given. type is stored through SettingsTypes.encode
 * and read back through SettingsTypes.decode.
 */
package com.synevik.library;

public final class SettingsProto extends p5a implements f7a {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int type;
    private int count;

    static {
        p5a.o(SettingsProto.class, DEFAULT_INSTANCE);
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object v(int i, Object arg0, Object arg1) {
        // Code 1 returns byte 1, 3 returns the result of p5a.i, 4 a new instance, 5 a new builder
        // and 6 DEFAULT_INSTANCE; any other code, such as 2, returns null.
        if (i != 1) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return new SettingsProtoBuilder(null);
                    }
                    if (i != 6) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SettingsProto();
            }
            return p5a.i(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }

    private SettingsProto() {
    }

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.x();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(SettingsProto settingsProto, int i) {
        settingsProto.count = i;
    }

    public static void setType(SettingsProto settingsProto, int i) {
        settingsProto.type = SettingsTypes.encode(i);
    }

    public final int getCount() {
        return this.count;
    }

    public final int getType() {
        int b = SettingsTypes.decode(this.type);
        // A decoded 0 is reported as 1, so getType never returns 0; any other decoded value, such
        // as 3, passes through unchanged.
        return b == 0 ? 1 : b;
    }
}
