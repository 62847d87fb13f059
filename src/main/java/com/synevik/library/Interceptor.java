package com.synevik.library;

/**
 * ViewPump's Interceptor: one step of view inflation. intercept gets the chain, may change its
 * request or result, and usually hands on with chain.proceed.
 */
public interface Interceptor {

    ViewResult intercept(Chain chain);

    /** The inflation chain: the request at this step, and proceed to run the next steps. */
    interface Chain {

        InflateRequest request();

        ViewResult proceed(InflateRequest request);
    }
}
