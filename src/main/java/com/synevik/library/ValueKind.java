package com.synevik.library;

/**
 * The logical kind of a value a deserializer makes (Jackson's LogicalType): containers, structured
 * values, scalars, or Untyped when it can make any kind.
 */
public enum ValueKind {
    Array,
    Collection,
    Map,
    POJO,
    Untyped,
    Integer,
    Float,
    Boolean,
    Enum,
    Textual,
    Binary,
    DateTime,
    OtherScalar
}
