/*
 * Interceptor that builds the view with the request's fallback creator and returns it, naming the
 * result by the view's class or, if the view is null, by the requested name.
 */
package com.synevik.library;

import android.view.View;

public final class InflaterInterceptor implements Interceptor {
  @Override
  public ViewResult intercept(Chain chain) {
    Intrinsics.checkParameterIsNotNull(chain, "chain");
    InflateRequest request = chain.request();
    View chainView = request.fallbackViewCreator().onCreateView(request.parent(),
        request.name(), request.context(), request.attrs());
    return new ViewResult(chainView, chainView != null ? chainView.getClass().getName() : request.name(),
        request.context(), request.attrs());
  }
}
