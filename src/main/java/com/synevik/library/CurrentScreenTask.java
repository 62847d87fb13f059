/*
 * Task that passes m5b.q(sdk) through zd5.k and asks the result for the current screen class,
 * delivered to receiver. b reports null to the same receiver.
 */
package com.synevik.library;

import android.os.RemoteException;

public final class CurrentScreenTask extends y1b {
    public final m5b sdk;
    public final hpa receiver;

    public CurrentScreenTask(m5b sdk, hpa receiver) {
        super(sdk, true);
        this.sdk = sdk;
        this.receiver = receiver;
    }

    @Override
    public final void a() throws RemoteException {
        zd5.k(m5b.q(this.sdk)).getCurrentScreenClass(this.receiver);
    }

    @Override
    public final void b() {
        this.receiver.T0(null);
    }
}
