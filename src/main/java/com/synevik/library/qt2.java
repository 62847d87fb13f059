package com.synevik.library;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Gson's GsonBuilder under its obfuscated name: {@link #b()} is create(). */
public class qt2 {
    private final GsonBuilder builder = new GsonBuilder();

    public Gson b() {
        return builder.create();
    }
}
