/*
 * A protocol-buffer message class holding options, a config, a label and an enabled flag, with one
 * presence bit per field in bitField0_. A default instance is registered with n9c in the static
 * initializer. Generic message operations reach A by number, and unset message fields fall back to
 * their types' defaults.
 */
package com.synevik.library;

import com.google.android.gms.internal.measurement.zzer;
import com.google.android.gms.internal.measurement.zzey;

public final class SettingsConfig extends n9c implements lfc {
    private static final SettingsConfig DEFAULT_INSTANCE;
    /**
     * The presence bits are 1 for enabled, 2 for config, 4 for options and 8 for label, and the
     * has methods test them.
     */
    private int bitField0_;
    private zzey options_;
    private zzer config_;
    /**
     * The label starts as an empty string, and hasLabel stays false until setLabel runs.
     */
    private String label_ = "";
    private boolean enabled_;

    private SettingsConfig() {
    }

    public static SettingsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsConfig newBuilderInstance() {
        return new SettingsConfig();
    }

    public static void setLabel(SettingsConfig instance, String value) {
        // Setting bit 8 makes hasLabel return true afterwards, even if the value equals the
        // default.
        instance.bitField0_ |= 8;
        instance.label_ = value;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object A(int method, Object arg0, Object arg1) {
        // Method 1 returns byte 1 and method 3 the field-info table built by n9c.q. Method 4
        // returns a new instance, 5 a w6b, 6 the default instance and 7 a parser based on it. Any
        // other number, such as 2, returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2)  {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 6) {
                            return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                        return index != 5 ?
                                null :
                                DEFAULT_INSTANCE;
                    }
                    return new w6b(null);
                }
                return new SettingsConfig();
            }
            Object[] objects = new Object[5];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            return n9c.q(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final zzey getOptions() {
        // An unset options field returns zzey.zzc() rather than null, and getConfig does the same
        // with zzer.zzb().
        return this.options_ == null ? zzey.zzc() : this.options_;
    }

    public final zzer getConfig() {
        return this.config_ == null ? zzer.zzb() : this.config_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasOptions() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasConfig() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasEnabledBit() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        DEFAULT_INSTANCE = new SettingsConfig();
        n9c.t(SettingsConfig.class, DEFAULT_INSTANCE);
    }
}
