package com.synevik.library;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under the name the SDK's views use for their click and
 * animation-end callbacks: invoke() runs it. (The SDK's public result callback is
 * com.synevik.library.core.Callback.)
 */
public interface Callback<R> extends Function0<R> {
}
