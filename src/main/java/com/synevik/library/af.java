package com.synevik.library;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * The short name under which the storefront home calls navigation-ui's {@link AppBarConfiguration}:
 * {@code af.a(ids...).a()} is {@code new AppBarConfiguration.Builder(ids...).build()}.
 */
public final class af {

  private af() {
  }

  /** AppBarConfiguration.Builder */
  public static final class a {
    private final AppBarConfiguration.Builder builder;

    /** The top-level destinations: no Up arrow is shown on them. */
    public a(int... topLevelDestinationIds) {
      builder = new AppBarConfiguration.Builder(topLevelDestinationIds);
    }

    /** build */
    public AppBarConfiguration a() {
      return builder.build();
    }
  }
}
