package com.synevik.library;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the help SDK's HTTP calls (as okhttp3.logging.HttpLoggingInterceptor, which is not on the
 * build's path) through LogHelper: nothing at NONE, the request and answer lines at BASIC, with
 * the headers at HEADERS, with the answer's body at BODY. e(level) sets the level.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "HCLog";
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    public HttpLoggingInterceptor e(Level level) {
        return setLevel(level);
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sent = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            sent.append('\n').append(request.headers());
        }
        LogHelper.logDebug(TAG, sent.toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogHelper.logDebug(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        StringBuilder received = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (level != Level.BASIC) {
            received.append('\n').append(response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            received.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        LogHelper.logDebug(TAG, received.toString());
        return response;
    }
}
