package com.synevik.library;

import java.util.List;

/** Kotlin's emptyList() under the name the library's Java code calls it by. */
public final class ConfigHelper {

    private ConfigHelper() {
    }

    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
