package com.synevik.library;

/** kotlin.Lazy under the name the SDK's Java code uses: a value made on first use. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
