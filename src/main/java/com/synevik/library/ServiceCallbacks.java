/*
 * Declares three callbacks: session ready, Bundle received, and state change.
 */
package com.synevik.library;

import android.os.Bundle;

public interface ServiceCallbacks {

    void onSessionReady(SessionInfo session);

    void onBundleReceived(Bundle bundle);

    void onStateChanged(int state, boolean isActive);
}
