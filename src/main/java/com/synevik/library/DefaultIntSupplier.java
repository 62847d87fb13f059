package com.synevik.library;

import java.util.List;

public final class DefaultIntSupplier implements f1b {
  public static final DefaultIntSupplier INSTANCE = new DefaultIntSupplier();

  private DefaultIntSupplier() {}

  @Override
  public final Object zza() {
    // reading the field makes sure c2b is initialised first
    List flags = c2b.a;
    return (int) fnc.e();
  }
}
