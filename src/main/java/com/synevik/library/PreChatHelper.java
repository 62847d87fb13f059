package com.synevik.library;

import com.synevik.library.core.models.user.HCUser;

/**
 * Decides whether a new chat asks its pre-chat question first: it is enabled when the application
 * has pre-chat settings, and required while it is enabled, no user is known yet and no answer was
 * given (setValue).
 */
public final class PreChatHelper {
    private Object settings;
    private HCUser user;
    private String value;

    /** Takes the application's pre-chat settings (null: no pre-chat) and the user known now. */
    public void setup(Object settings, HCUser user) {
        this.settings = settings;
        this.user = user;
        this.value = null;
    }

    /** The answer given to the pre-chat question; null or blank clears it. */
    public void setValue(String value) {
        this.value = value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return settings != null;
    }

    public boolean isRequired() {
        return isEnabled() && user == null && value == null;
    }
}
