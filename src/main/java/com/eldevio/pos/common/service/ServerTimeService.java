package com.eldevio.pos.common.service;

import com.synevik.library.qv3;

public final class ServerTimeService {

    private final qv3 kronosClock;
    public ServerTimeService(qv3 kronosClock) {

        this.kronosClock = kronosClock;
        // This runs once, inside the constructor, before getTimeInMillis can be called.
        kronosClock.c();

    }

    public final long getTimeInMillis() {
        return kronosClock.b();
    }

}
