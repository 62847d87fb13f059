package com.synevik.library;

/**
 * Stand-in for com.lyft.kronos.KronosClock under its readable name (the core services' time
 * source); as {@link qv3}, it has no NTP server to ask and gives the device clock.
 */
public class KronosClock extends qv3 {

    public KronosClock() {
    }

    public long getCurrentTimeMillis() {
        return getCurrentTimeMs();
    }
}
