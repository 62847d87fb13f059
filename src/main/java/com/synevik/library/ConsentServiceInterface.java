/*
 * Declares the calls made on a bound Android service over Binder; extending IInterface lets each
 * implementation hand back the IBinder that carries them. Every method declares RemoteException,
 * so each caller must handle a failed cross-process call, as ConsentSettingsRunnable does by
 * logging it.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ConsentServiceInterface extends IInterface {
    void addConditionalProperty(UserProfile userProfile, CameraConfig cameraConfig) throws RemoteException;

    void logEventAt(long j, String str, String str2, String str3) throws RemoteException;

    /**
     * This and the other List returns are raw, so callers cast the elements to whatever type the
     * service puts in them.
     */
    List getEvents(String str, String str2, String str3, boolean z) throws RemoteException;

    List getConditionalProperties(String str, String str2, CameraConfig cameraConfig) throws RemoteException;

    List getUserPropertiesFor(CameraConfig cameraConfig, boolean z) throws RemoteException;

    List getUserProperties(String str, String str2, String str3) throws RemoteException;

    List getUserPropertiesOf(String str, String str2, boolean z, CameraConfig cameraConfig) throws RemoteException;

    /**
     * ConsentSettingsRunnable calls this only after a null check on the service, and it logs a
     * RemoteException from this call rather than rethrowing it.
     */
    void setConsent(CameraConfig cameraConfig) throws RemoteException;

    void storeEvent(MetricSnapshot metricSnapshot, CameraConfig cameraConfig) throws RemoteException;

    void startSession(CameraConfig cameraConfig) throws RemoteException;

    void setUserProperty(MetricSnapshot metricSnapshot, String str, String str2) throws RemoteException;

    void registerListener(UserProfile userProfile) throws RemoteException;

    void setDefaultEventParams(Bundle bundle, CameraConfig cameraConfig) throws RemoteException;

    void endSession(CameraConfig cameraConfig) throws RemoteException;

    String getAppInstanceId(CameraConfig cameraConfig) throws RemoteException;

    byte[] fetchConfigBytes(MetricSnapshot metricSnapshot, String str) throws RemoteException;

    void resetAnalyticsData(CameraConfig cameraConfig) throws RemoteException;

    void uploadEventBatch(ContactInfo contactInfo, CameraConfig cameraConfig) throws RemoteException;
}
