package com.synevik.library;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The help SDK's HTTP logging under the name its NetworkModule builds: hands on to OkHttp's
 * okhttp3.logging.HttpLoggingInterceptor, whose lines go to LogHelper. e(level) sets the level.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "HCLog";

    public enum Level {
        NONE, BASIC, HEADERS, BODY;

        okhttp3.logging.HttpLoggingInterceptor.Level toOkHttp() {
            return okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(name());
        }
    }

    private final okhttp3.logging.HttpLoggingInterceptor interceptor =
            new okhttp3.logging.HttpLoggingInterceptor(message -> LogHelper.logDebug(TAG, message));

    public HttpLoggingInterceptor setLevel(Level level) {
        interceptor.setLevel(level.toOkHttp());
        return this;
    }

    public HttpLoggingInterceptor e(Level level) {
        return setLevel(level);
    }

    public Level getLevel() {
        return Level.valueOf(interceptor.getLevel().name());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
