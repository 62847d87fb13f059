package com.synevik.library;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class EnumDeserializer
  extends AbstractDeserializerBase<Object>
  implements ContextualResolver
{
  public final CreatorProperty[] _creatorProperties;

  public final EnumFactory _factory;

  public final boolean _hasDefaultCtor;

  public final JavaType _enumType;

  public final ValueHandler<?> _delegateDeserializer;

  public final NullValueProvider _valueInstantiator;

  public transient PropertyBasedCreator _propertyBasedCreator;

  public EnumDeserializer(Class<?> valueClass, EnumFactory factory)
  {
    super(valueClass);
    this._factory = factory;
    this._hasDefaultCtor = false;
    this._enumType = null;
    this._delegateDeserializer = null;
    this._valueInstantiator = null;
    this._creatorProperties = null;
  }

  public EnumDeserializer(Class<?> valueClass, EnumFactory factory, JavaType enumType, NullValueProvider valueInstantiator, CreatorProperty[] creatorProperties)
  {
    super(valueClass);
    this._factory = factory;
    this._hasDefaultCtor = true;
    this._enumType = (enumType.hasRawClass(String.class) ? null : enumType);
    this._delegateDeserializer = null;
    this._valueInstantiator = valueInstantiator;
    this._creatorProperties = creatorProperties;
  }

  public EnumDeserializer(EnumDeserializer base, ValueHandler<?> delegate)
  {
    super(base._valueClass);
    this._enumType = base._enumType;
    this._factory = base._factory;
    this._hasDefaultCtor = base._hasDefaultCtor;
    this._valueInstantiator = base._valueInstantiator;
    this._creatorProperties = base._creatorProperties;
    this._delegateDeserializer = delegate;
  }

  @Override
  public ValueHandler<?> createContextual(DeserializationContext ctxt, ContextualProperty property)
    throws JsonMappingException
  {
    if (this._delegateDeserializer == null) {
      JavaType enumType = this._enumType;
      if (enumType != null && this._creatorProperties == null) {
        return new EnumDeserializer(this, ctxt.findContextualDeserializer(enumType, property));
      }
    }
    return this;
  }

  public final Object _deserializeWrappedValue(JsonParserHolder p, DeserializationContext ctxt, CreatorProperty creatorProperty)
      throws IOException {
    try {
      return creatorProperty.deserialize(p, ctxt);
    } catch (Exception e) {
      return wrapAndThrow(e, this.handledType(), creatorProperty.getName(), ctxt);
    }
  }

  public Object deserializeEnumUsingPropertyBased(JsonParserHolder p, DeserializationContext ctxt, PropertyBasedCreator creator)
      throws IOException {
    PropertyValueBuffer buffer = creator.startBuilding(p, ctxt, null);
    for (JsonToken token = p.currentToken(); token == JsonToken.FIELD_NAME; token = p.nextToken()) {
      String propName = p.currentName();
      p.nextToken();
      CreatorProperty creatorProp = creator.findCreatorProperty(propName);
      // readIdProperty is always consulted; only creator properties are assigned
      if ((!buffer.readIdProperty(propName) || creatorProp != null) && creatorProp != null) {
        buffer.assignParameter(creatorProp, _deserializeWrappedValue(p, ctxt, creatorProp));
      }
    }
    return creator.build(ctxt, buffer);
  }

  @Override
  public Object deserialize(JsonParserHolder p, DeserializationContext ctxt) throws IOException {
    ValueHandler<?> delegate = this._delegateDeserializer;
    Object value;
    if (delegate != null) {
      value = delegate.deserialize(p, ctxt);
    } else {
      if (!this._hasDefaultCtor) {
        p.skipChildren();
        try {
          return this._factory.call();
        } catch (Exception e) {
          Throwable cause = ClassUtils.throwRootCauseIfIOException(e);
          return ctxt.handleInstantiationProblem(this._valueClass, null, cause);
        }
      }
      JsonToken currToken = p.currentToken();
      if (this._creatorProperties != null) {
        if (!p.isStartObject()) {
          JavaType type = getValueType(ctxt);
          ctxt.reportInputMismatch(type,
              "Input mismatch reading Enum %s: properties-based `@JsonCreator` (%s) expects JSON Object (JsonToken.START_OBJECT), got JsonToken.%s",
              ClassUtils.getTypeDescription(type), this._factory, p.currentToken());
        }
        if (this._propertyBasedCreator == null) {
          this._propertyBasedCreator = PropertyBasedCreator.createWithoutFiltering(ctxt, this._valueInstantiator, this._creatorProperties,
             ctxt.hasFeature(EnumFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES));
        }
        p.nextToken();
        return deserializeEnumUsingPropertyBased(p, ctxt, this._propertyBasedCreator);
      }
      if (currToken != JsonToken.VALUE_STRING && currToken != JsonToken.FIELD_NAME) {
        if (currToken == JsonToken.VALUE_NUMBER_INT) {
          value = p.getIntValue();
        } else {
          value = p.getValueAsString();
        }
      } else {
        value = p.getText();
      }
    }
    try {
      return this._factory.callWith(this._valueClass, value);
    } catch (Exception e) {
      Throwable cause = ClassUtils.throwRootCauseIfIOException(e);
      if (ctxt.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL) &&
          (cause instanceof IllegalArgumentException)) {
        return null;
      }
      return ctxt.handleInstantiationProblem(this._valueClass, value, cause);
    }
  }

  @Override
  public Object deserializeWithType(JsonParserHolder p, DeserializationContext ctxt, ValueDeserializer typeDeserializer) throws IOException {
    if (this._delegateDeserializer == null) {
      return deserialize(p, ctxt);
    }
    return typeDeserializer.deserializeTyped(p, ctxt);
  }

  @Override
  public Boolean supportsUpdate(TypeConfig config) {
    return Boolean.FALSE;
  }

  @Override
  public boolean isCachable() {
    return true;
  }

  @Override
  public LogicalType getLogicalType() {
    return LogicalType.Enum;
  }

  @Override
  public NullValueProvider getValueInstantiator() {
    return this._valueInstantiator;
  }

  public final Throwable unwrapException(Throwable t, DeserializationContext ctxt) throws IOException {
    t = ClassUtils.getRootCause(t);
    ClassUtils.throwIfError(t);
    boolean wrap = ctxt == null || ctxt.isEnabled(DeserializationFeature.WRAP_EXCEPTIONS);
    if (t instanceof IOException) {
      if (!wrap || !(t instanceof JsonProcessingException)) {
        throw (IOException) t;
      }
    } else if (!wrap) {
      ClassUtils.throwIfRuntimeException(t);
    }
    return t;
  }

  public Object wrapAndThrow(Throwable t, Object target, String fieldName, DeserializationContext ctxt) throws IOException {
    throw JsonMappingException.wrapWithPath(unwrapException(t, ctxt), target, fieldName);
  }
}
