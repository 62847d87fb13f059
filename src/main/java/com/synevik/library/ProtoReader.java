package com.synevik.library;

import java.io.IOException;
import java.util.List;

/**
 * Reads the field values of a serialized message, either one value or a repeated list of
 * values at a time.
 */
public interface ProtoReader {
    /**
     * List readers fill the given untyped list. The caller must pass a list whose element type
     * matches the method.
     */
    void readEnumList(List target) throws IOException;

    void readInt32List(List target) throws IOException;

    void readInt64List(List target) throws IOException;

    void readUInt32List(List target) throws IOException;

    void readUInt64List(List target) throws IOException;

    void readSInt32List(List target) throws IOException;

    void readSInt64List(List target) throws IOException;

    void readFloatList(List target) throws IOException;

    /**
     * Reads an embedded message into {@code target}.
     */
    void readMessage(Object target, FieldSchema schema, ExtensionRegistry3 extensionRegistry) throws IOException;

    /**
     * Reads repeated embedded groups into {@code target}.
     */
    @Deprecated
    void readGroupList(List target, FieldSchema schema, ExtensionRegistry3 extensionRegistry) throws IOException;

    void readDoubleList(List target) throws IOException;

    /**
     * Reads an embedded group into {@code target}.
     */
    void readGroup(Object target, FieldSchema schema, ExtensionRegistry3 extensionRegistry) throws IOException;

    void readBoolList(List target) throws IOException;

    /**
     * Reads repeated embedded messages into {@code target}.
     */
    void readMessageList(List target, FieldSchema schema, ExtensionRegistry3 extensionRegistry) throws IOException;

    void readFixed32List(List target) throws IOException;

    long readInt64() throws IOException;

    int readInt32() throws IOException;

    /**
     * Unsigned values come back in signed Java types: above Integer.MAX_VALUE, or Long.MAX_VALUE
     * for 64-bit, they appear negative.
     */
    int readUInt32() throws IOException;

    /**
     * Returns the tag that was read last.
     */
    int getTag();

    /**
     * The SInt, Fixed and SFixed variants return the same Java types as the Int ones and differ
     * only in wire encoding. The method must match the field's declared type.
     */
    int readSInt32() throws IOException;

    String readString() throws IOException;

    int readFixed32() throws IOException;

    long readUInt64() throws IOException;

    int readSFixed32() throws IOException;

    int readEnum() throws IOException;

    long readSInt64() throws IOException;

    long readFixed64() throws IOException;

    ByteBlock readBytes() throws IOException;

    int getFieldNumber() throws IOException;

    String readStringRequireUtf8() throws IOException;

    long readSFixed64() throws IOException;

    boolean readBool() throws IOException;

    void readSFixed32List(List target) throws IOException;

    void readFixed64List(List target) throws IOException;

    boolean skipField() throws IOException;

    void readSFixed64List(List target) throws IOException;

    void readStringList(List target) throws IOException;

    double readDouble() throws IOException;

    float readFloat() throws IOException;
}
