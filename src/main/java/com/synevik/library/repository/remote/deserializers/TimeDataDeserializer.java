/*
 * Turns a time element into a TimestampValue. A number is taken as epoch milliseconds as it
 * stands, and text goes through parse, which tries three ISO-8601 readings in turn and stops at
 * the first that succeeds.
 */
package com.synevik.library.repository.remote.deserializers;

import java.lang.reflect.Type;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.synevik.library.TimestampValue;

/** Reads a TimestampValue from epoch milliseconds or from ISO-8601 text (with or without an offset). */
public final class TimeDataDeserializer implements JsonDeserializer<TimestampValue> {

    @Override
    public TimestampValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("A time is a number or a text: " + json);
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isNumber()) {
            return new TimestampValue(value.getAsLong());
        }
        return new TimestampValue(parse(value.getAsString()));
    }

    static long parse(String text) {
        try {
            // Instant.parse takes a UTC instant written with a trailing Z.
            return Instant.parse(text).toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                // Text carrying an offset such as +05:30 lands here when Instant.parse rejects it,
                // and the offset is applied.
                return OffsetDateTime.parse(text).toInstant().toEpochMilli();
            } catch (DateTimeParseException again) {
                try {
                    // Text with no zone or offset is read as UTC.
                    return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
                } catch (DateTimeParseException last) {
                    // Only when all three readings fail is the error thrown, with the last parse
                    // error as its cause.
                    throw new JsonParseException("Not a time: " + text, last);
                }
            }
        }
    }
}
