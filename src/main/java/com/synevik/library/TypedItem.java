/*
 * Gson model with a string type and an Integer id, mapped to the JSON keys "type" and "id" and
 * marked with @Expose for serialization and deserialization.
 */
package com.synevik.library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TypedItem {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private Integer id;
}
