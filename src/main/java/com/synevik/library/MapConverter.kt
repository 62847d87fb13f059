package com.synevik.library

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Turns a model object into nested mutable maps and lists (field name to value), in field and
 * list order, so that a template can read it and callers can add entries to it.
 */
object MapConverter {
    private val gson = Gson()

    fun toMap(value: Any): MutableMap<String, Any?> {
        val type = object : TypeToken<LinkedHashMap<String, Any?>>() {}.type
        return gson.fromJson(gson.toJson(value), type)
    }
}
