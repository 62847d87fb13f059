package com.synevik.library;

import android.content.Intent;

import java.util.Objects;

/**
 * What {@link ServiceConnectionManager} binds to: a service action, the package that serves it,
 * the bind flags, and whether the package is looked up dynamically. Equal keys name the same
 * service.
 */
public final class klc {
    public final String action;
    public final String packageName;
    public final int flags;
    public final boolean dynamicLookup;

    public klc(String action, String packageName, int flags, boolean dynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
        this.dynamicLookup = dynamicLookup;
    }

    /** The intent that starts the service this key names. */
    Intent toIntent() {
        Intent intent = new Intent(action);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof klc)) {
            return false;
        }
        klc key = (klc) other;
        return flags == key.flags && dynamicLookup == key.dynamicLookup
                && Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, flags, dynamicLookup);
    }

    @Override
    public String toString() {
        return action == null ? String.valueOf(packageName) : action;
    }
}
