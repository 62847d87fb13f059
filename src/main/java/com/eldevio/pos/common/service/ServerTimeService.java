/*
 * Gives the current time in milliseconds from an injected KronosClock and calls its sync() once
 * while the service is being constructed.
 */
package com.eldevio.pos.common.service;

import com.lyft.kronos.KronosClock;

public final class ServerTimeService {

    private final KronosClock kronosClock;
    public ServerTimeService(KronosClock kronosClock) {

        this.kronosClock = kronosClock;
        kronosClock.sync();

    }

    public final long getTimeInMillis() {
        return kronosClock.getCurrentTimeMs();
    }

}
