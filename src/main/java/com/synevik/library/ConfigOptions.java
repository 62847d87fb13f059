package com.synevik.library;

/**
 * play-services-auth's Auth under a readable name: Options are the Credentials API options
 * (AuthCredentialsOptions), built by Options.Builder; enabled forces the save dialog to show.
 */
public final class ConfigOptions {

    private ConfigOptions() {
    }

    public static class Options {
        public final boolean forceEnableSaveDialog;

        public Options(Builder builder) {
            this.forceEnableSaveDialog = builder.enabled.booleanValue();
        }

        public static class Builder {
            public Boolean enabled = Boolean.FALSE;
        }
    }
}
