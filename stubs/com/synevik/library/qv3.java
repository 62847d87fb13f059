package com.synevik.library;

import android.util.Log;

/**
 * Stand-in for com.lyft.kronos.KronosClock (obfuscated name; the NTP time service is not reached
 * from here): sync() has no server to ask, and the time is the device clock, as Kronos gives when
 * it has not synced.
 */
public class qv3 {

    public qv3() {
    }

    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    /** getCurrentTimeMs() */
    public long b() {
        return getCurrentTimeMs();
    }

    public boolean sync() {
        Log.i("KronosStandIn", "sync: no NTP server here, using the device clock");
        return false;
    }

    /** sync() */
    public boolean c() {
        return sync();
    }
}
