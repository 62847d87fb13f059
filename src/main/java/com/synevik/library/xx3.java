package com.synevik.library;

import kotlin.Lazy;

/** kotlin.Lazy under its obfuscated name: the view-model delegate that bm2.a returns. */
public interface xx3<T> extends Lazy<T> {
}
