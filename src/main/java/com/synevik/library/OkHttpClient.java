package com.synevik.library;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The help SDK's HTTP client (okhttp3.OkHttpClient) under the name its NetworkModule builds and its
 * factories hand round as a Session: it wraps the real client, makes its calls (a Call.Factory, what
 * Retrofit needs) and has the Builder whose short names are the real builder's (e, h, i = connect,
 * read and write time-outs; a = addInterceptor).
 */
public final class OkHttpClient implements Session, Call.Factory {
    private final okhttp3.OkHttpClient client;

    public OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    /** The real client. */
    public okhttp3.OkHttpClient getClient() {
        return client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static final class Builder {
        private final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public Builder e(long timeout, TimeUnit unit) {
            return connectTimeout(timeout, unit);
        }

        public Builder h(long timeout, TimeUnit unit) {
            return readTimeout(timeout, unit);
        }

        public Builder i(long timeout, TimeUnit unit) {
            return writeTimeout(timeout, unit);
        }

        public Builder a(Interceptor interceptor) {
            return addInterceptor(interceptor);
        }

        public Builder cache(HttpCache cache) {
            builder.cache(cache == null ? null : cache.getCache());
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(builder.build());
        }
    }
}
