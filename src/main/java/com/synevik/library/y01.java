package com.synevik.library;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.Continuation under its obfuscated name: where a suspended call resumes.
 */
public interface y01<T> extends Continuation<T> {
}
