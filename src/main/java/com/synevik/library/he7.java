package com.synevik.library;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt (StringsJVM) under its obfuscated name: p(a, b, ignoreCase) = equals,
 * r(s) = isBlank, each handing on to the Kotlin standard library. Only BillingClientLifecycle's
 * purchase path still calls it; everything else calls StringsKt itself.
 */
public final class he7 {
    private he7() {
    }

    public static boolean p(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean r(CharSequence s) {
        return StringsKt.isBlank(s);
    }
}
