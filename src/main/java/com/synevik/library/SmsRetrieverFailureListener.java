package com.synevik.library;

public final class SmsRetrieverFailureListener implements FailureListener {
    public SmsRetrieverFailureListener(final SmsRetrieverManager manager) {
    }

    @Override
    public final void onFailure(final Exception ex) {
        SmsRetrieverManager.logger().log("SmsRetrieverClient failed to start: " + ex.getMessage());
    }
}
