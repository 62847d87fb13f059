package com.synevik.library;

import com.fasterxml.jackson.databind.BeanProperty;

/**
 * The property a contextual serializer is made for ({@link ContextualBaseSerializer}): a Jackson
 * {@link BeanProperty}.
 */
public interface q08 extends BeanProperty {
}
