package com.synevik.library;

/**
 * A request to a target in a context; the subclass names the HTTP method.
 */
public abstract class BaseRequest {

    public final RequestTarget target;
    public final RequestContext context;

    protected BaseRequest(RequestTarget target, RequestContext context) {
        this.target = target;
        this.context = context;
    }

    public abstract String getMethod();
}
