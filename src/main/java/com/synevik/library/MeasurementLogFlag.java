/*
 * Answers isEnabled on each call from one static Flag named log_event_and_bundle_v2 under the
 * measurement package.
 */
package com.synevik.library;

public final class MeasurementLogFlag implements BooleanFlagProvider {
  public static final Flag logEventAndBundleFlag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).prepare().createFlag("measurement.collection.log_event_and_bundle_v2", true);

  @Override 
  public final boolean isEnabled() {
    // The Flag's value is cast to Boolean, so it must hold one.
    return ((Boolean) logEventAndBundleFlag.get()).booleanValue();
  }
}
