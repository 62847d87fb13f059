package com.lyft.kronos;

import android.util.Log;

/**
 * Stand-in for com.lyft.kronos.KronosClock (the NTP time service is not reached from here): sync()
 * has no server to ask, and the time is the device clock, as Kronos gives when it has not synced.
 */
public class KronosClock {

    public KronosClock() {
    }

    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    public boolean sync() {
        Log.i("KronosStandIn", "sync: no NTP server here, using the device clock");
        return false;
    }
}
