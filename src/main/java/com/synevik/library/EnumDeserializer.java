/*
 * Deserializes a value of the handled class by calling a factory method rather than by looking up
 * constant names. The argument comes from one of three places: a delegate deserializer, the fields
 * of a JSON object fed into creator properties, or the current scalar token. A factory with no
 * argument is called after the input is skipped. The delegate exists only once createContextual
 * has run. Failures pass through unwrapException, so I/O problems and, with wrapping off, runtime
 * exceptions escape unchanged.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.IOException;

public class EnumDeserializer
  extends StdDeserializer<Object>
  implements ContextualDeserializer
{
  /**
   * Non-null selects the object form, in which each JSON field matched by name feeds one factory
   * argument.
   */
  public final SettableBeanProperty[] _creatorProperties;

  public final AnnotatedMethod _factory;

  /**
   * False for a factory called with no argument, built by the first constructor or copied from
   * such an instance.
   */
  public final boolean _hasDefaultCtor;

  /**
   * The factory's argument type. It is kept null when that type is String, because the token text
   * is then passed straight through without a delegate.
   */
  public final JavaType _enumType;

  public final JsonDeserializer<?> _delegateDeserializer;

  public final ValueInstantiator _valueInstantiator;

  /**
   * Built on the first object input and reused after that. Being transient, it starts null again
   * after Java deserialization and is rebuilt on first use.
   */
  public transient PropertyBasedCreator _propertyBasedCreator;

  public EnumDeserializer(Class<?> valueClass, AnnotatedMethod factory)
  {
    super(valueClass);
    this._factory = factory;
    this._hasDefaultCtor = false;
    this._enumType = null;
    this._delegateDeserializer = null;
    this._valueInstantiator = null;
    this._creatorProperties = null;
  }

  public EnumDeserializer(Class<?> valueClass, AnnotatedMethod factory, JavaType enumType, ValueInstantiator valueInstantiator, SettableBeanProperty[] creatorProperties)
  {
    super(valueClass);
    this._factory = factory;
    this._hasDefaultCtor = true;
    this._enumType = (enumType.hasRawClass(String.class) ? null : enumType);
    this._delegateDeserializer = null;
    this._valueInstantiator = valueInstantiator;
    this._creatorProperties = creatorProperties;
  }

  public EnumDeserializer(EnumDeserializer base, JsonDeserializer<?> delegate)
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
  public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property)
    throws JsonMappingException
  {
    // Only a one-argument factory with a non-String argument and no creator properties gets a
    // delegate, looked up for that argument type in the current property context. Every other case
    // keeps this instance.
    if (this._delegateDeserializer == null) {
      JavaType enumType = this._enumType;
      if (enumType != null && this._creatorProperties == null) {
        return new EnumDeserializer(this, ctxt.findContextualValueDeserializer(enumType, property));
      }
    }
    return this;
  }

  public final Object _deserializeWrappedValue(JsonParser p, DeserializationContext ctxt, SettableBeanProperty creatorProperty)
      throws IOException {
    try {
      return creatorProperty.deserialize(p, ctxt);
    } catch (Exception e) {
      // wrapAndThrow always throws, so this return never completes; the error carries the property
      // name in its path.
      return wrapAndThrow(e, this.handledType(), creatorProperty.getName(), ctxt);
    }
  }

  public Object deserializeEnumUsingPropertyBased(JsonParser p, DeserializationContext ctxt, PropertyBasedCreator creator)
      throws IOException {
    // Called with the parser already on the first field name, or on END_OBJECT for an empty
    // object. Each step leaves the parser on the value's last token, so nextToken in the loop
    // moves to the next field.
    PropertyValueBuffer buffer = creator.startBuilding(p, ctxt, null);
    for (JsonToken token = p.currentToken(); token == JsonToken.FIELD_NAME; token = p.nextToken()) {
      String propName = p.currentName();
      p.nextToken();
      SettableBeanProperty creatorProp = creator.findProperty(propName);
      // readIdProperty is always consulted; only creator properties are assigned
      if ((!buffer.readIdProperty(propName) || creatorProp != null) && creatorProp != null) {
        buffer.assignParameter(creatorProp, _deserializeWrappedValue(p, ctxt, creatorProp));
      } else {
        // Fields with no creator property are skipped whole, including nested objects or arrays.
        p.skipChildren();
      }
    }
    return creator.build(ctxt, buffer);
  }

  @Override
  public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JsonDeserializer<?> delegate = this._delegateDeserializer;
    Object value;
    if (delegate != null) {
      value = delegate.deserialize(p, ctxt);
    } else {
      // No-argument factory: any object or array at the current token is skipped and its content
      // ignored.
      if (!this._hasDefaultCtor) {
        p.skipChildren();
        try {
          return this._factory.call();
        } catch (Exception e) {
          Throwable cause = ClassUtil.throwRootCauseIfIOE(e);
          return ctxt.handleInstantiationProblem(this._valueClass, null, cause);
        }
      }
      JsonToken currToken = p.currentToken();
      if (this._creatorProperties != null) {
        // reportInputMismatch throws, so any token other than START_OBJECT ends the call here.
        if (!p.isExpectedStartObjectToken()) {
          JavaType type = getValueType(ctxt);
          ctxt.reportInputMismatch(type,
              "Input mismatch reading Enum %s: properties-based `@JsonCreator` (%s) expects JSON Object (JsonToken.START_OBJECT), got JsonToken.%s",
              ClassUtil.getTypeDescription(type), this._factory, p.currentToken());
        }
        if (this._propertyBasedCreator == null) {
          this._propertyBasedCreator = PropertyBasedCreator.createWithoutFiltering(ctxt, this._valueInstantiator, this._creatorProperties,
             ctxt.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES));
        }
        // Moves past START_OBJECT onto the first field name, which
        // deserializeEnumUsingPropertyBased expects.
        p.nextToken();
        return deserializeEnumUsingPropertyBased(p, ctxt, this._propertyBasedCreator);
      }
      // A field name is read as text just like a string. An int is passed boxed as an Integer. Any
      // other token goes through getValueAsString, so true becomes "true" and an object or array
      // yields null.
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
      return this._factory.callOnWith(this._valueClass, value);
    } catch (Exception e) {
      Throwable cause = ClassUtil.throwRootCauseIfIOE(e);
      // Null is returned only when READ_UNKNOWN_ENUM_VALUES_AS_NULL is on and the root cause is an
      // IllegalArgumentException. Every other failure goes to handleInstantiationProblem together
      // with the input value.
      if (ctxt.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL) &&
          (cause instanceof IllegalArgumentException)) {
        return null;
      }
      return ctxt.handleInstantiationProblem(this._valueClass, value, cause);
    }
  }

  @Override
  public Object deserializeWithType(JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer) throws IOException {
    // Without a delegate, type information is not read and the value is decoded directly; with
    // one, the type deserializer handles the input.
    if (this._delegateDeserializer == null) {
      return deserialize(p, ctxt);
    }
    return typeDeserializer.deserializeTypedFromAny(p, ctxt);
  }

  @Override
  public Boolean supportsUpdate(DeserializationConfig config) {
    return Boolean.FALSE;
  }

  @Override
  public boolean isCachable() {
    return true;
  }

  @Override
  public LogicalType logicalType() {
    return LogicalType.Enum;
  }

  @Override
  public ValueInstantiator getValueInstantiator() {
    return this._valueInstantiator;
  }

  public final Throwable unwrapException(Throwable t, DeserializationContext ctxt) throws IOException {
    t = ClassUtil.getRootCause(t);
    ClassUtil.throwIfError(t);
    boolean wrap = ctxt == null || ctxt.isEnabled(DeserializationFeature.WRAP_EXCEPTIONS);
    // Errors always escape. An IOException is rethrown unless wrapping is on and it is a
    // JsonProcessingException, and with wrapping off a RuntimeException is rethrown as well.
    // Whatever remains is returned to be wrapped.
    if (t instanceof IOException) {
      if (!wrap || !(t instanceof JsonProcessingException)) {
        throw (IOException) t;
      }
    } else if (!wrap) {
      ClassUtil.throwIfRTE(t);
    }
    return t;
  }

  public Object wrapAndThrow(Throwable t, Object target, String fieldName, DeserializationContext ctxt) throws IOException {
    // Always throws; the Object return type lets callers use it in a return statement.
    throw JsonMappingException.wrapWithPath(unwrapException(t, ctxt), target, fieldName);
  }
}
