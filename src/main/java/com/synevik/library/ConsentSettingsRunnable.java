/*
 * Sends the held CameraConfig to the service that MeasurementManager currently has, then notifies
 * the manager through onConsentSent. A missing service or a RemoteException is logged as an error,
 * and nothing is retried.
 */
package com.synevik.library;

import android.os.RemoteException;

public final class ConsentSettingsRunnable implements Runnable {
    public final CameraConfig consentSettings;
    public final MeasurementManager owner;

    public ConsentSettingsRunnable(MeasurementManager owner, CameraConfig consentSettings) {
        this.owner = owner;
        this.consentSettings = consentSettings;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.owner;
        ConsentServiceInterface service = MeasurementManager.getService(manager);
        if (service == null) {
            manager.app.getLogger().getError().log("Failed to send consent settings to service");
            return;
        }
        try {
            Checks.checkNotNull(consentSettings);
            service.setConsent(consentSettings);
            // Reached only after setConsent returns without throwing.
            MeasurementManager.onConsentSent(this.owner);
        } catch (RemoteException e) {
            this.owner.app.getLogger().getError().logWithArg("Failed to send consent settings to the service", e);
        }
    }
}
