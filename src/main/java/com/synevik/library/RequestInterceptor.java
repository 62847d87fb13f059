package com.synevik.library;

/** An interceptor that NetworkModule adds to a client after the domain one (the user-agent slot). */
public interface RequestInterceptor extends okhttp3.Interceptor {
}
