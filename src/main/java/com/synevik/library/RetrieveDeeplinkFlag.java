/*
 * Exposes one boolean flag, registered in the measurement package namespace with default true, and
 * reports its current value through isEnabled.
 */
package com.synevik.library;

public final class RetrieveDeeplinkFlag implements BooleanFlagProvider {
    public static final BooleanFlag deeplinkFlag = (new FlagFactory(FlagNamespaceFactory.forPackage
            ("com.google.android.gms.measurement"))).withDefaults().createBooleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean)deeplinkFlag.get();
    }
}
