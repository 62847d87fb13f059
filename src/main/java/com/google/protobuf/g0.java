package com.google.protobuf;

import com.synevik.library.MessageLiteOrBuilder;

/**
 * A message of the embedded protobuf-lite copy, as {@link y} uses it: {@code s()} is its type's
 * parser, {@code l()} its serialized size and {@code h()} its serialized bytes.
 */
public interface g0 extends MessageLiteOrBuilder {
  Parser s();

  int l();

  h h();

  /** Parses a message of one type from its bytes, with the extensions of a registry. */
  interface Parser {
    Object a(h bytes, n extensionRegistry) throws InvalidProtocolBufferException;
  }
}
