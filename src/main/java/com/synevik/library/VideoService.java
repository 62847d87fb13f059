/*
 * Holds fixed settings that only the nested Builder can create. The builder collects a context, an
 * HTTP client and two flags. build checks them and passes the builder to the private constructor,
 * which copies each value into final fields.
 */
package com.synevik.library;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The settings of the help SDK's video calls, as NetworkModule builds them: the context, the HTTP
 * client the calls use, whether connections are secure and whether to log.
 */
public final class VideoService {
    /** The media kinds a call offers unless told otherwise. */
    public static final List<String> DEFAULTS = Collections.unmodifiableList(Arrays.asList("audio", "video"));

    private final Context context;
    private final OkHttpClient client;
    private final boolean secure;
    private final boolean debug;

    /**
     * Copies the values, so changing the builder after build does not affect instances already
     * built.
     */
    private VideoService(Builder builder) {
        this.context = builder.context;
        this.client = builder.client;
        this.secure = builder.secure;
        this.debug = builder.debug;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private Context context;
        private OkHttpClient client;
        /**
         * Connections are secure unless setSecure(false) is called. Logging is off unless
         * setDebug(true) is called.
         */
        private boolean secure = true;
        private boolean debug;

        public Builder setContext(Context context) {
            // Keeps only the application context, so a passed Activity is not held. Passing null
            // clears the context, and build will then throw.
            this.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public VideoService build() {
            // The context is the one required setting: calling build without setContext fails
            // here.
            if (context == null) {
                throw new IllegalStateException("A context is required");
            }
            if (client == null) {
                // A missing client is replaced by a default OkHttpClient. That client is stored in
                // the builder, so a second build from the same builder reuses it.
                client = new OkHttpClient.Builder().build();
            }
            return new VideoService(this);
        }
    }
}
