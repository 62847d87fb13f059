/*
 * Represents a JSON object as an insertion-ordered map from field name to child node. Reads such
 * as get, fields and elements go straight to the map. put, putString and _put add or overwrite
 * entries and return this node for chaining. putObject returns the new child, and replaceValue
 * returns the value it displaced. Both serializers write entries in insertion order, dropping
 * empty array values when the provider has WRITE_EMPTY_JSON_ARRAYS disabled, and equals and
 * hashCode depend only on the entries.
 */
package com.synevik.library;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonObjectNode extends JsonNodeBase<JsonObjectNode>
{
    public final Map<String,JsonNodeValue> entries;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public JsonObjectNode(NodeFactory nodeFactory)
    {
        super(nodeFactory);
        // A LinkedHashMap keeps insertion order, which sets the output order. Putting an existing
        // key again keeps its first position.
        entries = new LinkedHashMap<String,JsonNodeValue>();
    }

    /*
    /**********************************************************************
    /* Overridden methods
    /**********************************************************************
     */

    @Override
    public JsonToken getJsonToken() {
        return JsonToken.START_OBJECT;
    }

    @Override
    public final boolean isObject() { return true; }

    @Override
    public Iterator<Map.Entry<String, JsonNodeValue>> fields() {
        return entries.entrySet().iterator();
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.OBJECT;
    }

    @Override
    public JsonNodeValue get(String fieldName) {
        // Returns null when the field is absent. Fields set through putString, replaceValue or
        // putTyped with null hold a null node instead.
        return entries.get(fieldName);
    }

    @Override
    public boolean isEmpty(SerializerProvider ctxt) {
        return entries.isEmpty();
    }

    @Override
    public Iterator<JsonNodeValue> elements() {
        return entries.values().iterator();
    }

    /*
    /**********************************************************************
    /* JsonSerializable base
    /**********************************************************************
     */

    @Override
    public void serialize(JsonGenerator jg, SerializerProvider provider)
        throws IOException
    {
        // skipEmpty is false when provider is null, so every entry is written. With a provider
        // that has the feature off, {"a":[],"b":1} is written as {"b":1}.
        final boolean skipEmpty = (provider != null)
                && !provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
        jg.writeStartObject(this);
        for (Map.Entry<String,JsonNodeValue> en : entries.entrySet()) {
            // Every stored value must also be a JsonSerializableValue, or this cast throws
            // ClassCastException.
            JsonSerializableValue value = (JsonSerializableValue) en.getValue();
            if (skipEmpty && value.isArray() && value.isEmpty(provider)) {
                continue;
            }
            jg.writeFieldName(en.getKey());
            value.serialize(jg, provider);
        }
        jg.writeEndObject();
    }

    @Override
    public void serializeWithType(JsonGenerator jg, SerializerProvider provider,
            TypeSerializer typeSer)
        throws IOException
    {
        final boolean skipEmpty = (provider != null)
                && !provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
        // The type prefix and suffix bracket the entries so the type id wraps this object.
        // Children are still written with plain serialize, without type information.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(jg, typeSer.typeId(this, JsonToken.START_OBJECT));
        for (Map.Entry<String,JsonNodeValue> en : entries.entrySet()) {
            JsonSerializableValue value = (JsonSerializableValue) en.getValue();
            if (skipEmpty && value.isArray() && value.isEmpty(provider)) {
                continue;
            }
            jg.writeFieldName(en.getKey());
            value.serialize(jg, provider);
        }
        typeSer.writeTypeSuffix(jg, typeIdDef);
    }

    /*
    /**********************************************************************
    /* Public API, mutators
    /**********************************************************************
     */

    /**
     * Method for setting given field to specified value
     *
     * @return This node (to allow call chaining)
     */
    public JsonObjectNode put(String fieldName, boolean value)
    {
        return _put(fieldName, booleanNode(value));
    }

    public JsonObjectNode putString(String fieldName, String value) {
        // A null string is stored as a JSON null node, so the field is written as null and not
        // left out.
        return _put(fieldName, (value == null) ? nullNode() : textNode(value));
    }

    public JsonObjectNode putObject(String fieldName) {
        // Returns the new empty child instead of this node, so chained puts fill the child.
        JsonObjectNode n = objectNode();
        _put(fieldName, n);
        return n;
    }

    /**
     * Method for changing value of an existing field (or, replacing a field)
     *
     * @return Previous value of the field, if any; null if there was none
     */
    public JsonNodeValue replaceValue(String propertyName, JsonNodeValue value)
    {
        // Unlike the puts, this returns the displaced value, or null if there was none. A null
        // value is stored as a null node.
        if (value == null) {
            value = nullNode();
        }
        return entries.put(propertyName, value);
    }

    /**
     * Method for setting given field to specified value
     *
     * @return This node (to allow call chaining)
     */
    @SuppressWarnings("unchecked")
    public <T extends JsonNodeValue> T putTyped(String fieldName, JsonNodeValue value)
    {
        if (value == null)  value = nullNode();
        entries.put(fieldName, value);
        // The cast to T is unchecked. The returned object is always this node, so T must be a type
        // this node has.
        return (T) this;
    }

    // Shortcut to allow chaining (note: fields, not elements like ArrayNode)
    public JsonObjectNode _put(String fieldName, JsonNodeValue value) {
        // Stores the value as given, including null, with no null-node substitution.
        entries.put(fieldName, value);
        return this;
    }

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */
    
    
    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof JsonObjectNode) {
            // Equality is map equality, which ignores entry order. So {a:1,b:2} equals {b:2,a:1}
            // even though they serialize in different orders.
            return _childrenEqual((JsonObjectNode) o);
        }
        return false;
    }

    public boolean _childrenEqual(JsonObjectNode o) {
        return entries.equals(o.entries);
    }

    @Override
    public int hashCode() {
        // Matches equals, since both use only the entries.
        return entries.hashCode();
    }
}
