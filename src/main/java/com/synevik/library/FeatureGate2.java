/*
 * Singleton rxb whose delegate is built once from pyb.b and pyb.a around a new mtc. Each static
 * method takes the jtc from zza() and returns one of its results.
 */
package com.synevik.library;

public final class FeatureGate2 implements rxb {

  public static final FeatureGate2 INSTANCE = new FeatureGate2();

  public final rxb delegate;

  public FeatureGate2() {
    rxb supplier = pyb.b(new mtc());
    delegate = pyb.a(supplier);
  }

  public static boolean refresh() {
    INSTANCE.zza().zza();
    // Always returns true once the call above returns.
    return true;
  }

  public static boolean isEnabled() {
    return INSTANCE.zza().zzb();
  }

  public static boolean isActive() {
    return INSTANCE.zza().c();
  }

  public static boolean isReady() {
    return INSTANCE.zza().e();
  }

  public static boolean isSupported() {
    return INSTANCE.zza().d();
  }

  @Override
  public final jtc zza() {
    return (jtc) delegate.zza();
  }
}
