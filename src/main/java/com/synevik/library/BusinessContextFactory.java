/*
 * Singleton factory that checks the given KeyStore is non-null, failing fast with the Kotlin
 * parameter name, then wraps it in a new BusinessContext returned as IBusinessContext.
 */
package com.synevik.library;

import com.eldevio.pos.core.services.BusinessContext;
import com.eldevio.pos.core.services.IBusinessContext;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BusinessContextFactory {

    public static final BusinessContextFactory INSTANCE = new BusinessContextFactory();

    private BusinessContextFactory() {
    }

    public final IBusinessContext createBusinessContext(@NotNull KeyStore keyStore) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        return new BusinessContext(keyStore);
    }
}
