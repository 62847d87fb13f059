/*
 * Broadcast receiver that forwards every received context and intent, unchanged, to the wrapped
 * lu8 object's a method.
 */
package com.synevik.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BroadcastRelay extends BroadcastReceiver {

    public final lu8 receiver;

    public BroadcastRelay(lu8 receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.receiver.a(context, intent);
    }
}
