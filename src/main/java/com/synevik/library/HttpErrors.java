/*
 * Classifies an exception by HTTP status when it is a Retrofit HttpException; any other exception
 * makes both checks return false.
 */
package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

public final class HttpErrors {
    public static final boolean isAuthError(Exception $this$isAuthError) {
        Intrinsics.checkNotNullParameter($this$isAuthError, "<this>");
        // 401 and 403 count as auth errors here; 404 does not, but isNotFoundError accepts it.
        if (($this$isAuthError instanceof HttpException) && (((HttpException) $this$isAuthError).code() == 401 || ((HttpException) $this$isAuthError).code() == 403)) {
            return true;
        }
        return false;
    }

    public static final boolean isNotFoundError(Exception $this$isNotFoundError) {
        Intrinsics.checkNotNullParameter($this$isNotFoundError, "<this>");
        return ($this$isNotFoundError instanceof HttpException) && ((HttpException) $this$isNotFoundError).code() == 404;
    }
}
