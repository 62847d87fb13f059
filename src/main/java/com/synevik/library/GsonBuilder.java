/*
 * Wraps one com.google.gson.GsonBuilder that every call here changes. Each setter hands on to it
 * and returns this, so calls chain, and create builds a Gson from whatever has been set so far.
 */
package com.synevik.library;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

/**
 * com.google.gson.GsonBuilder under the names the help SDK's NetworkModule calls: d = 
 * registerTypeAdapter, f = setFieldNamingPolicy, g = setLenient; each hands on to the real builder.
 */
public final class GsonBuilder {
    private final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

    /**
     * Gson's builder accepts typeAdapter only if it is a JsonSerializer, JsonDeserializer,
     * InstanceCreator or TypeAdapter, and throws IllegalArgumentException otherwise.
     */
    public GsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public GsonBuilder d(Type type, Object typeAdapter) {
        return registerTypeAdapter(type, typeAdapter);
    }

    public GsonBuilder registerTypeAdapterFactory(TypeAdapterFactory factory) {
        builder.registerTypeAdapterFactory(factory);
        return this;
    }

    /**
     * The package's FieldNamingPolicy is turned into Gson's own by toGson before it is handed on.
     */
    public GsonBuilder setFieldNamingPolicy(FieldNamingPolicy policy) {
        builder.setFieldNamingPolicy(policy.toGson());
        return this;
    }

    public GsonBuilder f(FieldNamingPolicy policy) {
        return setFieldNamingPolicy(policy);
    }

    public GsonBuilder setLenient() {
        builder.setLenient();
        return this;
    }

    public GsonBuilder g() {
        return setLenient();
    }

    public Gson create() {
        return builder.create();
    }
}
