package com.google.protobuf;

/**
 * An immutable string of bytes of the embedded protobuf-lite copy ({@link y},
 * {@link com.synevik.library.ProtoList}), kept on the served {@link ByteString}; {@code b_3} is the
 * empty one.
 */
public class h {
  public static final h b_3 = new h(ByteString.EMPTY);

  private final ByteString bytes;

  h(ByteString bytes) {
    this.bytes = bytes;
  }

  public int size() {
    return bytes.size();
  }

  /** toStringUtf8: the bytes read as UTF-8. */
  public String O() {
    return bytes.toStringUtf8();
  }

  /** isValidUtf8: whether the bytes are well-formed UTF-8. */
  public boolean x() {
    return bytes.isValidUtf8();
  }
}
