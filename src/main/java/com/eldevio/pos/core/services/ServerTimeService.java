/*
 * Wraps a KronosClock, starting a sync on it at construction, and reports the current time in
 * milliseconds from that clock.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.Intrinsics;
import com.lyft.kronos.KronosClock;

public final class ServerTimeService {
    private final KronosClock kronosClock;

    public ServerTimeService(KronosClock kronosClock) {
        Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
        this.kronosClock = kronosClock;
        kronosClock.sync();
    }

    public final long getTimeInMillis() {
        return this.kronosClock.getCurrentTimeMs();
    }
}
