/*
 * Retrofit calls get with each service method's return type. For a Deferred it returns a
 * DeferredAdapter that knows whether the caller wants the whole Response or only the body, and
 * adapt enqueues the call and links its lifetime to the Deferred's.
 */
package com.synevik.library;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return a kotlinx Deferred of its body (or of its Response): the
 * call is started at once, the Deferred completes with the answer or with the failure (an
 * HttpException for a status other than 2xx), and cancelling the Deferred cancels the call.
 * Methods that return anything else (suspend functions) are left to Retrofit.
 */
public final class CoroutineCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other call adapter factories for this method.
        if (getRawType(returnType) != Deferred.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>");
        }
        // The upper bound turns Deferred<out Foo> into Foo. For example, Deferred<Response<User>>
        // gives Response<User>, which the next branch unwraps again to User with wholeResponse
        // true.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) == Response.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>");
            }
            return new DeferredAdapter<>(getParameterUpperBound(0, (ParameterizedType) responseType), true);
        }
        return new DeferredAdapter<>(responseType, false);
    }

    private static final class DeferredAdapter<T> implements CallAdapter<T, Deferred<Object>> {
        private final Type responseType;
        private final boolean wholeResponse;

        DeferredAdapter(Type responseType, boolean wholeResponse) {
            this.responseType = responseType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Deferred<Object> adapt(final Call<T> call) {
            final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
            // The handler runs on every completion, but only a cancelled Deferred cancels the
            // call, so completing it from the callbacks below leaves the call alone.
            deferred.invokeOnCompletion(cause -> {
                if (deferred.isCancelled()) {
                    call.cancel();
                }
                return kotlin.Unit.INSTANCE;
            });
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // With wholeResponse, error statuses also complete normally and the caller
                    // must check the Response. Otherwise a non-2xx status becomes an
                    // HttpException, and a 2xx body, which may be null, becomes the value.
                    if (wholeResponse) {
                        deferred.complete(response);
                    } else if (response.isSuccessful()) {
                        deferred.complete(response.body());
                    } else {
                        deferred.completeExceptionally(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Network or conversion failures complete the Deferred with the same
                    // throwable.
                    deferred.completeExceptionally(t);
                }
            });
            return deferred;
        }
    }
}
