package com.synevik.library;

import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcasts a BroadcastRelay passes on.
 */
public interface lu8 {

    void a(Context context, Intent intent);
}
