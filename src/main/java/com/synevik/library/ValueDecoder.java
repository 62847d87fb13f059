package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.TokenBuffer;

import java.io.IOException;

/**
 * Decodes into an untyped TokenBuffer. The reading itself is done by the value's readFrom.
 */
@RuntimeTypeMarker
public class ValueDecoder extends StdScalarDeserializer<TokenBuffer> {
    public ValueDecoder() {
        super(TokenBuffer.class);
    }

    @Override
    public TokenBuffer deserialize(JsonParser jsonParserHolder, DeserializationContext decodingContext) throws IOException {
        return createValue(jsonParserHolder).deserialize(jsonParserHolder, decodingContext);
    }

    @Override
    public LogicalType logicalType() {
        return LogicalType.Untyped;
    }

    /**
     * Subclasses can override this to supply a different TokenBuffer before deserialize reads
     * into it.
     */
    public TokenBuffer createValue(JsonParser jsonParserHolder) {
        return new TokenBuffer(jsonParserHolder);
    }
}
