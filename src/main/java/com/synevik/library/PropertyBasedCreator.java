/*
 * Builds objects whose constructor or factory takes JSON properties during Jackson
 * deserialization. It keeps the creator properties in their original order plus a name lookup,
 * which is filled with aliases first and then primary names and can be case-insensitive.
 * startBuilding makes a buffer sized to the property count, and findProperty resolves incoming
 * field names while parsing. build then hands the buffer to the ValueInstantiator and applies the
 * object id and any buffered non-creator values to the result.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdReader;
import com.fasterxml.jackson.databind.deser.impl.PropertyValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class PropertyBasedCreator
{
    public final ValueInstantiator valueInstantiator;
    /**
     * Maps names and aliases to properties, while the properties array keeps the creator's
     * positional order.
     */
    public final HashMap<String, SettableBeanProperty> propertyLookup;
    public final int propertyCount;
    public final SettableBeanProperty[] properties;

    public PropertyBasedCreator(final DeserializationContext ctxt, final ValueInstantiator valueInstantiator, final SettableBeanProperty[] properties, final boolean caseInsensitive, final boolean addAliases) {
        this.valueInstantiator = valueInstantiator;
        // In case-insensitive mode, keys are lowercased with the locale taken from ctxt.getConfig().
        if (caseInsensitive) {
            // With a Turkish locale, for example, "TITLE" becomes "tıtle" with a dotless i, so
            // lookups only match when made under that same locale.
            this.propertyLookup = CaseInsensitiveMap.forLocale(ctxt.getConfig().getLocale());
        }
        else {
            this.propertyLookup = new HashMap<String, SettableBeanProperty>();
        }
        this.propertyCount = properties.length;
        this.properties = new SettableBeanProperty[this.propertyCount];
        // Aliases go in before primary names, so if an alias equals another property's name, the
        // later loop overwrites it and the name wins.
        if (addAliases) {
            DeserializationConfig configHolder =  ctxt.getConfig();
            for (final SettableBeanProperty prop : properties) {
                // Ignorable properties get no alias or name entries, so findProperty returns null
                // for them, though they still keep their slot in properties.
                if (!prop.isIgnorable()) {
                    final List<PropertyName> aliases = prop.findAliases(configHolder);
                    if (aliases.isEmpty()) {
                        continue;
                    }
                    for (final PropertyName creatorAlias : aliases) {
                        this.propertyLookup.put(creatorAlias.getSimpleName(), prop);
                    }
                }
            }
        }
        for (int arr = 0; arr < this.propertyCount; ++arr) {
            final SettableBeanProperty prop = properties[arr];
            this.properties[arr] = prop;
            if (!prop.isIgnorable()) {
                this.propertyLookup.put(prop.getName(), prop);
            }
        }
    }
    
    public static PropertyBasedCreator create(final DeserializationContext ctxt, final ValueInstantiator valueInstantiator, final SettableBeanProperty[] srcProps, final BeanPropertyMap config) throws JsonMappingException {
        final int len = srcProps.length;
        final SettableBeanProperty[] props = new SettableBeanProperty[len];
        for (int i = 0; i < len; ++i) {
            SettableBeanProperty prop = srcProps[i];
            // Properties that already have a deserializer are kept as they are, and injection-only
            // ones are left without one.
            if (!prop.hasValueDeserializer()) {
                if (!prop.isInjectionOnly()) {
                    prop = prop.withValueDeserializer(ctxt.findContextualValueDeserializer(prop.getType(), prop));
                }
            }
            props[i] = prop;
        }
        // Case sensitivity follows the bean's property map, and aliases are always registered.
        return new PropertyBasedCreator(ctxt, valueInstantiator, props, config.isCaseInsensitive(), true);
    }

    public static PropertyBasedCreator createWithoutFiltering(final DeserializationContext deserializationContext, final ValueInstantiator valueInstantiator, final SettableBeanProperty[] creatorPropertyArray, final boolean b) throws JsonMappingException {
        final int length = creatorPropertyArray.length;
        final SettableBeanProperty[] array = new SettableBeanProperty[length];
        for (int i = 0; i < length; ++i) {
            SettableBeanProperty creatorProperty = creatorPropertyArray[i];
            // Unlike create, every property lacking a deserializer gets one, injection-only or
            // not, and no aliases are added.
            if (!creatorProperty.hasValueDeserializer()) {
                creatorProperty = creatorProperty.withValueDeserializer(deserializationContext.findContextualValueDeserializer(creatorProperty.getType(), creatorProperty));
            }
            array[i] = creatorProperty;
        }
        return new PropertyBasedCreator(deserializationContext, valueInstantiator, array, b, false);
    }

    public Object build(DeserializationContext ctxt, PropertyValueBuffer buffer) throws IOException {
        // The instantiator reads creator arguments from the buffer by their position in
        // properties. A null result skips id handling and buffered assignment and is returned as
        // it is.
        Object bean = this.valueInstantiator.createFromObjectWith(ctxt, this.properties, buffer);
        if (bean != null) {
            bean = buffer.handleIdValue(ctxt, bean);
            // Walks the buffered linked list and sets values that arrived before the creator could
            // run onto the new object.
            for (PropertyValue buffered = buffer.buffered(); buffered != null; buffered = buffered.next) {
                buffered.assign(bean);
            }
        }
        return bean;
    }

    public SettableBeanProperty findProperty(final String key) {
        return this.propertyLookup.get(key);
    }

    public PropertyValueBuffer startBuilding(final JsonParser p, final DeserializationContext ctxt, final ObjectIdReader objectIdReader) {
        // Sized to propertyCount so that each creator argument has a slot.
        return new PropertyValueBuffer(p, ctxt, this.propertyCount, objectIdReader);
    }

    public static class CaseInsensitiveMap extends HashMap<String, SettableBeanProperty>
    {
        public final Locale locale;

        public CaseInsensitiveMap(Locale locale) {
            this.locale = locale;
        }

        @Deprecated
        public CaseInsensitiveMap() {
            // Falls back to the JVM default locale.
            this(Locale.getDefault());
        }

        @Override
        public SettableBeanProperty put(final String key, final SettableBeanProperty value) {
            // Keys are stored lowercased and get lowercases its key the same way, so "Name",
            // "NAME" and "name" all hit one entry.
            return super.put(key.toLowerCase(this.locale), value);
        }

        @Override
        public SettableBeanProperty get(final Object key) {
            // The key is cast to String, so only String keys can be looked up.
            return super.get(((String) key).toLowerCase(this.locale));
        }

        public static CaseInsensitiveMap forLocale(final Locale locale) {
            return new CaseInsensitiveMap(locale);
        }
    }
}
