/*
 * Reads and writes every enum type as a lower-case JSON string. create builds a lookup from
 * lower-case name to constant once for each enum type it is asked about. The returned adapter uses
 * that map when reading and the same lower-casing when writing. A JSON null maps to a Java null
 * both ways.
 */
package com.synevik.library.utils.gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Writes every enum constant as its name in lower case and reads it back in any case; an unknown
 * name reads as null.
 */
public final class LowercaseEnumTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Returning null for any other type makes Gson try its next factory, so types that are not
        // enums are left to the default adapters.
        if (!rawType.isEnum()) {
            return null;
        }
        final Map<String, T> byName = new HashMap<>();
        // If two constants differ only in case, such as Foo and FOO, both become "foo", and the
        // later one in declaration order overwrites the earlier one in the map.
        for (Object constant : rawType.getEnumConstants()) {
            byName.put(toLowercase(constant), (T) constant);
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // Only name() is used, so a constant's toString or any serialized-name
                    // annotation has no effect on the JSON.
                    out.value(toLowercase(value));
                }
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // The incoming text is lower-cased too, so "ACTIVE" and "Active" both find ACTIVE;
                // a name missing from the map gives null rather than an error.
                return byName.get(reader.nextString().toLowerCase(Locale.US));
            }
        };
    }

    private static String toLowercase(Object constant) {
        // Locale.US keeps the lower-casing independent of the device's language, so letters such
        // as 'I' do not change under locale-specific case rules.
        return ((Enum<?>) constant).name().toLowerCase(Locale.US);
    }
}
