package com.synevik.library;

import java.io.IOException;

/**
 * Decodes into an untyped DecodedValue. The reading itself is done by the value's readFrom.
 */
@RuntimeTypeMarker
public class ValueDecoder extends TypedDecoder<DecodedValue> {
    public ValueDecoder() {
        super(DecodedValue.class);
    }

    @Override
    public DecodedValue deserialize(JsonParserHolder jsonParserHolder, DecodingContext decodingContext) throws IOException {
        return createValue(jsonParserHolder).readFrom(jsonParserHolder, decodingContext);
    }

    @Override
    public ValueKind getValueType() {
        return ValueKind.Untyped;
    }

    /**
     * Subclasses can override this to supply a different DecodedValue before deserialize reads
     * into it.
     */
    public DecodedValue createValue(JsonParserHolder jsonParserHolder) {
        return new DecodedValue(jsonParserHolder);
    }
}
