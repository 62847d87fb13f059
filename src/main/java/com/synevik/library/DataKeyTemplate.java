package com.synevik.library;

/**
 * Which kind of data key to make (Tink's KeyTemplate): the key type URL and the serialized key
 * format.
 */
public final class DataKeyTemplate {
    private final String typeUrl;
    private final byte[] value;

    public DataKeyTemplate(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value == null ? new byte[0] : value.clone();
    }

    public String getTypeUrl() {
        return this.typeUrl;
    }

    public byte[] getValue() {
        return this.value.clone();
    }
}
