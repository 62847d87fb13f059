/*
 * Mutable rate of amount events per period, measured in unit, converted to events per second.
 */
package com.synevik.library;

import java.util.concurrent.TimeUnit;

public class RateLimit {

  public long amount;
  public long period;
  public TimeUnit unit;

  public RateLimit(long amount, long period, TimeUnit unit) {
    this.amount = amount;
    this.period = period;
    this.unit = unit;
  }

  public double getRatePerSecond() {
    switch (unit) {
      case NANOSECONDS:
        // Sub-second units scale the per-period rate up. For example, 5 per 500 milliseconds is
        // 0.01 times 1000, or 10 per second.
        return (amount / (double) period) * TimeUnit.SECONDS.toNanos(1);
      case MICROSECONDS:
        return (amount / (double) period) * TimeUnit.SECONDS.toMicros(1);
      case MILLISECONDS:
        return (amount / (double) period) * TimeUnit.SECONDS.toMillis(1);
      default: {
        return amount / (double) unit.toSeconds(period);
      }
    }
  }

}
