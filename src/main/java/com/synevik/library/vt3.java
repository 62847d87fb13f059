package com.synevik.library;

import kotlin.reflect.KDeclarationContainer;

/**
 * kotlin.reflect.KDeclarationContainer under its obfuscated name: a class or package that declares
 * callables.
 */
public interface vt3 extends KDeclarationContainer {
}
