/*
 * An async task that asks the analytics client's service for conditional user properties matching
 * an origin and a property name. The callback goes to the service, which delivers the results to
 * it.
 */
package com.synevik.library;

import android.os.RemoteException;

public final class GetConditionalUserPropertiesTask extends AsyncTaskBase {
    public final String origin;
    public final String propertyName;
    public final AnalyticsCallback callback;
    public final AnalyticsClient client;
    
    public GetConditionalUserPropertiesTask(final AnalyticsClient client, final String origin, final String propertyName, final AnalyticsCallback callback) {
        super(client, true);
        this.client = client;
        this.origin = origin;
        this.propertyName = propertyName;
        this.callback = callback;
    }
    
    @Override
    public final void onFinished() {
        // onFinished reports a null result to that same callback.
        this.callback.onResult(null);
    }
    
    @Override
    public final void run() throws RemoteException {
        Checks.checkNotNull(AnalyticsClient.getService(this.client)).getConditionalUserProperties(this.origin, this.propertyName, this.callback);
    }
}
