package com.synevik.library;

import kotlin.reflect.KClass;

/**
 * kotlin.reflect.KClass under its obfuscated name: a Kotlin class as a declaration container.
 */
public interface tt3<T> extends KClass<T>, vt3 {
}
