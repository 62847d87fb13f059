/*
 * Logs the exception message through the static logger of SmsRetrieverManager when the SMS
 * retriever client fails to start.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsRetrieverFailureListener implements OnFailureListener {
    public SmsRetrieverFailureListener(final SmsRetrieverManager manager) {
    }

    @Override
    public final void onFailure(final Exception ex) {
        SmsRetrieverManager.logger().log("SmsRetrieverClient failed to start: " + ex.getMessage());
    }
}
