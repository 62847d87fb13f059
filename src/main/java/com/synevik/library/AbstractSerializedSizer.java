package com.synevik.library;

public abstract class AbstractSerializedSizer<T> extends BaseSerializer {
    public AbstractSerializedSizer(SerializerConfig serializerConfig) {
        super(serializerConfig);
    }

    public abstract void writeFields(OutputWriter outputWriter, T t);

    /**
     * Measures by writing into a scratch writer. The finally block releases it even if writeFields
     * throws.
     */
    public final int getSerializedSize(T t) {
        OutputWriter newWriter = newWriter();
        try {
            writeFields(newWriter, t);
            return newWriter.getSize();
        } finally {
            release(newWriter);
        }
    }
}
