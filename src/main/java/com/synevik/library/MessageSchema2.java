/*
 * Abstract operations on untyped message objects: sizing, copying, merging, creating, freezing and
 * writing to a FieldWriter. Sizing and writing each have a separate lite variant, and merging
 * comes in a returning and a void form.
 */
package com.synevik.library;

import java.io.IOException;

public abstract class MessageSchema2 {
  public abstract int getSerializedSize(Object message);

  public abstract int getSerializedSizeLite(Object message);

  public abstract Object getMutableCopy(Object source);

  public abstract Object mergeFrom(Object destination, Object source);

  public abstract Object newInstance();

  public abstract void setLongField(Object message, int position, long longValue);

  public abstract void makeImmutable(Object message);

  public abstract void mergeFields(Object destination, Object source);

  public abstract void writeTo(Object message, FieldWriter writer) throws IOException;

  public abstract void writeToLite(Object message, FieldWriter writer) throws IOException;
}
