/*
 * Builds a DataRecord step by step: each setter first calls prepareForWrite, then hands the
 * inherited instance, cast to DataRecord, and the value to DataRecord's matching static setter,
 * and returns this so calls can chain.
 */
package com.synevik.library;

public final class DataRecordBuilder extends AbstractMessageBuilder2 implements MessageMethods {
    private DataRecordBuilder() {
        super(DataRecord.defaultInstance());
    }

    public DataRecordBuilder(ConstructorTag tag) {
        this();
    }

    public final DataRecordBuilder setKind(DataRecordKind value) {
        prepareForWrite();
        DataRecord.setKind((DataRecord) instance, value);
        return this;
    }

    public final DataRecordBuilder setName(String value) {
        prepareForWrite();
        DataRecord.setName((DataRecord) instance, value);
        return this;
    }

    public final DataRecordBuilder setBytes(ByteBlock value) {
        prepareForWrite();
        DataRecord.setBytes((DataRecord) instance, value);
        return this;
    }
}
