package com.synevik.library;

import kotlin.reflect.KCallable;

/**
 * The short name under which the code names a Kotlin property reference ({@link KCallable}); the
 * callers read its name.
 */
public interface st3 extends KCallable {
}
