/*
 * Singleton ObjectEncoder with two field descriptors, detectorOptions under tag 1 and errorCode
 * under tag 2, built once in the static initializer. encode takes a DetectorInput value and an
 * EncoderContext target.
 */
package com.synevik.library;

import java.io.IOException;

public final class DetectorErrorEncoder implements ObjectEncoder {
   public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();
   public static final FieldDescriptor detectorOptionsDescriptor;
   public static final FieldDescriptor errorCodeDescriptor;

   static {
      // Each descriptor gets a fresh OptionsBuilder, so the tag set for one field cannot carry
      // over to the other.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
      OptionsBuilder options = new OptionsBuilder();
      options.tag(1);
      detectorOptionsDescriptor = builder.withProperty(options.build()).build();
      builder = FieldDescriptor.builder("errorCode");
      options = new OptionsBuilder();
      options.tag(2);
      errorCodeDescriptor = builder.withProperty(options.build()).build();
   }

   /**
    * The private constructor leaves INSTANCE as the only instance.
    */
   private DetectorErrorEncoder() {
   }

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // A value or target of any other type makes these casts throw ClassCastException.
      DetectorInput input = (DetectorInput)value;
      EncoderContext context = (EncoderContext)target;
      throw null;
   }
}
