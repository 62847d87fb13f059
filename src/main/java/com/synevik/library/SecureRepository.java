package com.synevik.library;

/** Keeps the help SDK's session: the token that the device's calls carry. */
public interface SecureRepository {
    /** The session token; null before the device is registered or after clearToken. */
    String getSession();

    void setSession(String token);

    void clearToken();

    /** Drops what is kept for the application of this domain (its session); all of it for null. */
    void clearApplicationData(String domain);

    /** The application the SDK works for now; null before one is chosen. */
    AppInfo getCurrentApplication();

    void setCurrentApplication(AppInfo application);
}
