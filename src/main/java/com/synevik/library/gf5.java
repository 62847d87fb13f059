package com.synevik.library;

import com.eldevio.pos.common.helper.PriceHelper;

/**
 * The short name under which the core models call the price rounding of {@link PriceHelper}:
 * a.b rounds to a number of decimals, a.c to a step, each by the business's rounding mode.
 */
public final class gf5 {

  public static final Companion a = new Companion();

  private gf5() {
  }

  public static final class Companion {

    private Companion() {
    }

    /** roundToPrecision */
    public double b(String mode, int decimals, double value) { return PriceHelper.roundToPrecision(mode, decimals, value); }

    /** roundToStep */
    public double c(String roundingMode, double step, double value) { return PriceHelper.roundToStep(roundingMode, step, value); }
  }
}
