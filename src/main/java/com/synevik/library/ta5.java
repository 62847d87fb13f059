package com.synevik.library;

import java.util.List;
import java.util.Map;

/**
 * The loaded strings of one locale, by key: c = plain strings, a = string lists, b = plural forms
 * (quantity name to text).
 */
public final class ta5 {
    private final Map<String, String> strings;
    private final Map<String, List<String>> stringLists;
    private final Map<String, Map<String, String>> plurals;

    public ta5(Map<String, String> strings, Map<String, List<String>> stringLists, Map<String, Map<String, String>> plurals) {
        this.strings = strings;
        this.stringLists = stringLists;
        this.plurals = plurals;
    }

    public Map<String, List<String>> a() {
        return this.stringLists;
    }

    public Map<String, Map<String, String>> b() {
        return this.plurals;
    }

    public Map<String, String> c() {
        return this.strings;
    }
}
