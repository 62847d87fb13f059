package com.synevik.library;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

/**
 * kotlin.jvm.internal.ClassBasedDeclarationContainer under its obfuscated name: a declaration
 * container backed by a Java class, c() = getJClass.
 */
public interface ym0 extends ClassBasedDeclarationContainer, vt3 {

    default Class c() {
        return getJClass();
    }
}
