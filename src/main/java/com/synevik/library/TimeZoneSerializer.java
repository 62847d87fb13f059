/*
 * Jackson serializer that writes a TimeZone as its ID string, such as UTC.
 */
package com.synevik.library;

import java.io.IOException;
import java.util.TimeZone;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

public class TimeZoneSerializer extends BaseSerializer<TimeZone> {
  public TimeZoneSerializer() {
    super(TimeZone.class);
  }

  @Override
  public void serialize(TimeZone value, JsonGenerator gen, SerializerProvider provider)
      throws IOException {
    gen.writeString(value.getID());
  }

  @Override
  public void serializeWithType(
      TimeZone value, JsonGenerator gen, SerializerProvider ser, TypeSerializer typeSer)
      throws IOException {
    // Typed output wraps the ID with the type serializer's prefix and suffix, declared as a string
    // value so the type info fits a scalar.
    WritableTypeId typeIdDef =
        typeSer.writeTypePrefix(gen, typeSer.typeId(value, TimeZone.class, JsonToken.VALUE_STRING));
    serialize(value, gen, ser);
    typeSer.writeTypeSuffix(gen, typeIdDef);
  }
}
