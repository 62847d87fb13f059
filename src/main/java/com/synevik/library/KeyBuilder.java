/*
 * Builds the string key Koin indexes a definition under from a Kotlin type and two of this
 * package's qualifiers, converting each to Koin's form first.
 */
package com.synevik.library;

import kotlin.reflect.KClass;

/** Koin's definition index key (org.koin.core.definition.BeanDefinitionKt.indexKey): "type:qualifier:scope". */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String build(KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return org.koin.core.definition.BeanDefinitionKt.indexKey(type, Qualifier.toKoin(qualifier), Qualifier.toKoin(scopeQualifier));
    }
}
