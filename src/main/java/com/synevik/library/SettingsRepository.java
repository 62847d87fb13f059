package com.synevik.library;

import com.synevik.library.core.options.HCOptions;

/** The help SDK's settings of the application: enabled, knowledge base, language, notifications, options. */
public interface SettingsRepository {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isKbEnabled();

    void setKbDisabled(boolean disabled);

    String getLanguage();

    void setLanguage(String language);

    boolean isNotificationEnabled();

    void setNotificationEnabled(boolean enabled);

    boolean getPreChatEnabled();

    void setPreChatEnabled(boolean enabled);

    /** The options the app gave; null when none was saved. */
    HCOptions getOptions();

    void setOptions(HCOptions options);

    void clear();

    /** The application data saved for this application id; null when none was saved. */
    ApplicationResponse getApplicationData(int applicationId);

    void setApplicationData(int applicationId, ApplicationResponse data);
}
