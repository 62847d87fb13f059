/*
 * Turns one message object into a MessageRecord by reading each field on its own, so a missing or
 * null field leaves a default instead of failing. Ids default to 0, texts to null, and priority to
 * the record's own default. createdAt is handed back to Gson through the context, so whatever
 * adapter is registered for TimestampValue reads it.
 */
package com.synevik.library.repository.remote.deserializers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.synevik.library.MessageRecord;
import com.synevik.library.TimestampValue;

/**
 * Reads a MessageRecord from the help API's message: id, localId, chatId, type, text, unread (or
 * fromUser = false and not read), priority and createdAt (epoch milliseconds or ISO-8601).
 */
public final class NMessageItemDeserializer implements JsonDeserializer<MessageRecord> {

    @Override
    public MessageRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON null, or no element at all, yields a null record rather than an error.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            throw new JsonParseException("A message is an object: " + json);
        }
        JsonObject object = json.getAsJsonObject();
        MessageRecord message = new MessageRecord();
        message.primaryId = intOf(object, "id", 0);
        message.fallbackId = intOf(object, "localId", 0);
        message.chatId = intOf(object, "chatId", 0);
        message.type = textOf(object, "type");
        message.text = textOf(object, "text");
        JsonElement unread = object.get("unread");
        if (unread != null && !unread.isJsonNull()) {
            message.unread = unread.getAsBoolean();
        } else {
            JsonElement fromUser = object.get("fromUser");
            JsonElement read = object.get("read");
            // Without unread, a message counts as unread only when fromUser is present and false
            // and read is missing, null or false: {"fromUser":false} gives true,
            // {"fromUser":false,"read":true} gives false, and a message with no fromUser gives
            // false.
            message.unread = fromUser != null && !fromUser.isJsonNull() && !fromUser.getAsBoolean()
                    && (read == null || read.isJsonNull() || !read.getAsBoolean());
        }
        if (object.has("priority") && !object.get("priority").isJsonNull()) {
            message.priority = object.get("priority").getAsInt();
        }
        JsonElement createdAt = object.get("createdAt");
        if (createdAt != null && !createdAt.isJsonNull()) {
            TimestampValue time = context.deserialize(createdAt, TimestampValue.class);
            // A null time from the context leaves the record's timestamp as it was.
            if (time != null) {
                message.timestamp = time;
            }
        }
        return message;
    }

    private static int intOf(JsonObject object, String name, int fallback) {
        JsonElement value = object.get(name);
        // A present value that is not a number makes getAsInt throw, which fails the whole
        // message.
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static String textOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
