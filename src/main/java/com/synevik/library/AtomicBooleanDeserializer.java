package com.synevik.library;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanDeserializer extends ga7<AtomicBoolean> {
    public AtomicBooleanDeserializer() {
        super(AtomicBoolean.class);
    }

    @Override
    public h54 p() {
        return h54.Boolean;
    }

    /**
     * Gives a new false holder on each call, so callers never share one instance.
     */
    @Override
    public Object j(oh1 context) throws JsonMappingException {
        return new AtomicBoolean(false);
    }

    @Override
    public AtomicBoolean d(vr3 parser, oh1 context) throws IOException {
        // Literal true and false tokens map directly. Every other token goes through W.
        xs3 token = parser.j();
        if (token == xs3.VALUE_TRUE) {
            return new AtomicBoolean(true);
        }
        if (token == xs3.VALUE_FALSE) {
            return new AtomicBoolean(false);
        }
        Boolean value = W(parser, context, AtomicBoolean.class);
        // A null from W yields null rather than a holder.
        if (value == null) {
            return null;
        }
        return new AtomicBoolean(value.booleanValue());
    }
}
