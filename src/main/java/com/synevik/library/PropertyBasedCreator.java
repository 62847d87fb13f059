package com.synevik.library;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Keeps creator properties in their given order plus a name lookup used when reading by key.
 */
public final class PropertyBasedCreator
{
    public final q78 valueInstantiator;
    public final HashMap<String, px6> propertyLookup;
    public final int propertyCount;
    public final px6[] properties;

    public PropertyBasedCreator(final DeserializationContext ctxt, final q78 valueInstantiator, final px6[] properties, final boolean caseInsensitive, final boolean addAliases) {
        this.valueInstantiator = valueInstantiator;
        // In case-insensitive mode, keys are lowercased with the locale taken from ctxt.k().
        if (caseInsensitive) {
            this.propertyLookup = CaseInsensitiveMap.forLocale(ctxt.k().getLocale());
        }
        else {
            this.propertyLookup = new HashMap<String, px6>();
        }
        this.propertyCount = properties.length;
        this.properties = new px6[this.propertyCount];
        // Aliases go in before the primary names. A primary name that equals an alias therefore
        // overwrites it.
        if (addAliases) {
            ConfigHolder configHolder =  ctxt.k();
            for (final px6 prop : properties) {
                // Properties with C() true get no lookup entry, but they still keep their slot in
                // properties.
                if (!prop.C()) {
                    final List<CreatorAlias> aliases = prop.a(configHolder);
                    if (aliases.isEmpty()) {
                        continue;
                    }
                    for (final CreatorAlias creatorAlias : aliases) {
                        this.propertyLookup.put(creatorAlias.getName(), prop);
                    }
                }
            }
        }
        // Keeps the source order, so index i in properties matches index i in the source array.
        for (int arr = 0; arr < this.propertyCount; ++arr) {
            final px6 prop = properties[arr];
            this.properties[arr] = prop;
            if (!prop.C()) {
                this.propertyLookup.put(prop.getName(), prop);
            }
        }
    }
    
    public static PropertyBasedCreator create(final DeserializationContext ctxt, final q78 valueInstantiator, final px6[] srcProps, final CreatorConfig config) throws JsonMappingException {
        final int len = srcProps.length;
        final px6[] props = new px6[len];
        for (int i = 0; i < len; ++i) {
            px6 prop = srcProps[i];
            // Only properties with both y() and D() false are replaced with the result of O(...);
            // the rest are kept as given.
            if (!prop.y()) {
                if (!prop.D()) {
                    prop = prop.O(ctxt.E(prop.getType(), prop));
                }
            }
            props[i] = prop;
        }
        return new PropertyBasedCreator(ctxt, valueInstantiator, props, config.isCaseInsensitive(), true);
    }

    /**
     * Unlike create, this skips the D() check, and alias names are not added to the lookup.
     */
    public static PropertyBasedCreator createWithoutFiltering(final DeserializationContext deserializationContext, final q78 valueInstantiator, final px6[] creatorPropertyArray, final boolean b) throws JsonMappingException {
        final int length = creatorPropertyArray.length;
        final px6[] array = new px6[length];
        for (int i = 0; i < length; ++i) {
            px6 creatorProperty = creatorPropertyArray[i];
            if (!creatorProperty.y()) {
                creatorProperty = creatorProperty.O(deserializationContext.E(creatorProperty.getType(), creatorProperty));
            }
            array[i] = creatorProperty;
        }
        return new PropertyBasedCreator(deserializationContext, valueInstantiator, array, b, false);
    }

    public Object build(DeserializationContext ctxt, PropertyValueBuffer buffer) throws IOException {
        // A null bean skips the buffer step and buffered assignments, and null is returned.
        Object bean = this.valueInstantiator.t(ctxt, this.properties, buffer);
        if (bean != null) {
            bean = buffer.h(ctxt, bean);
            // Each buffered value in the chain is assigned to the bean, in chain order.
            for (PropertyValueChain buffered = buffer.f(); buffered != null; buffered = buffered.next) {
                buffered.assign(bean);
            }
        }
        return bean;
    }

    public px6 findProperty(final String key) {
        return this.propertyLookup.get(key);
    }

    public PropertyValueBuffer startBuilding(final JsonParserHolder p, final DeserializationContext ctxt, final PropertySerializerBinding objectIdReader) {
        // The buffer is sized to every creator property, including those left out of the lookup.
        return new PropertyValueBuffer(p, ctxt, this.propertyCount, objectIdReader);
    }

    public static class CaseInsensitiveMap extends HashMap<String, px6>
    {
        public final Locale locale;

        public CaseInsensitiveMap(Locale locale) {
            this.locale = locale;
        }

        @Deprecated
        public CaseInsensitiveMap() {
            this(Locale.getDefault());
        }

        @Override
        public px6 put(final String key, final px6 value) {
            // Both put and get lowercase with the same locale, so "Name" and "NAME" find the same
            // entry.
            return super.put(key.toLowerCase(this.locale), value);
        }

        @Override
        public px6 get(final Object key) {
            // Keys must be non-null Strings. Anything else throws when cast or lowercased.
            return super.get(((String) key).toLowerCase(this.locale));
        }

        public static CaseInsensitiveMap forLocale(final Locale locale) {
            return new CaseInsensitiveMap(locale);
        }
    }
}
