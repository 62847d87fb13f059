/*
 * Walks a stream of JSON values from a Jackson parser and turns each one into a T with the given
 * deserializer, either as a fresh object or by refilling updatedValue. The integer state links
 * hasNextToken and nextValue. hasNextToken moves onto the next value or ends iteration at end of
 * input or END_ARRAY. nextValue deserializes the current value and clears the token so the next
 * call reads ahead. After a failed value the state is 1, and the next hasNextToken first runs
 * skipChildren up to endToken, the context captured in the constructor.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class JsonObjectIterator<T> implements Iterator<T>, Closeable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final static JsonObjectIterator<?> EMPTY = new JsonObjectIterator(null, null, null, null, false, null);
    public final JavaType type;
    public final JsonParser parser;
    public final DeserializationContext context;
    public final JsonDeserializer<T> deserializer;
    public final T updatedValue;
    public final boolean closeParser;
    // 0: closed, 1: needs resync, 2: may have value, 3: has value
    public int state;
    
    /**
     * The parsing context at which iteration ends; skipChildren compares the parser's context to
     * it by identity.
     */
    public final JsonStreamContext endToken;
    
    /**
     * If closeParser is set and the parser is on START_ARRAY, the token is cleared so the first
     * hasNextToken reads the first element, and endToken is the array's own context. Otherwise, on
     * START_OBJECT or START_ARRAY, endToken is the parent context and the token is kept, so that
     * whole value becomes the first element.
     */
    public JsonObjectIterator(JavaType type, JsonParser parser, DeserializationContext context, JsonDeserializer<?> deserializer, boolean closeParser, Object updatedValue) {
        this.type = type;
        this.parser = parser;
        this.context = context;
        this.deserializer = (JsonDeserializer<T>) deserializer;
        this.closeParser = closeParser;
        if (updatedValue == null) {
            this.updatedValue = null;
        } else {
            this.updatedValue = (T) updatedValue;
        }

        if (parser == null) {
            endToken = null;
            state = 0;
        } else {
            JsonStreamContext ctxt = parser.getParsingContext();
            if (closeParser && parser.isExpectedStartArrayToken()) {
                parser.clearCurrentToken();
            } else {

                JsonToken t = parser.currentToken();
                if (t == JsonToken.START_OBJECT || t == JsonToken.START_ARRAY) {
                    ctxt = ctxt.getParent();
                }
            }
            endToken = ctxt;
            state = 2;
        }
    }

    @Override
    public void close() throws IOException {
        
        // Only the first close has any effect; later calls see state 0. The parser is closed here
        // even when closeParser is false.
        if (state != 0) {
            state = 0;
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Resyncs after a failed value by reading tokens until an END token returns the parser's
     * context to endToken, then clears that token. Nested starts are skipped whole, end of input
     * (null) stops early, and a parser already at endToken reads nothing.
     */
    public void skipChildren() throws IOException {
        final JsonParser p = parser;

        if (p.getParsingContext() == endToken) {
            return;
        }
        while (true) {
            JsonToken t = p.nextToken();
            if (t == JsonToken.END_ARRAY || t == JsonToken.END_OBJECT) {
                if (p.getParsingContext() == endToken) {
                    p.clearCurrentToken();
                    return;
                }
            } else if (t == JsonToken.START_ARRAY || t == JsonToken.START_OBJECT) {
                p.skipChildren();
            } else if (t == null) {
                return;
            }
        }
    }

    /**
     * Trace for [{..},{..}] with closeParser set: hasNext reads START_OBJECT and returns true, and
     * next deserializes and clears the token. The second element repeats this. The third hasNext
     * reads END_ARRAY, sets state 0, closes the parser and returns false. State 3 skips the switch
     * and stays true.
     */
    public boolean hasNextToken() throws IOException {
        switch (state) {
        case 0:
            return false;
        case 1:
            skipChildren();
        // Case 1 falls through on purpose, so after resyncing the next token is still read.
        case 2:
            // A token still present, such as the value kept by the constructor, counts as the next
            // element without reading further.
            if (parser.currentToken() == null) {
                JsonToken t = parser.nextToken();

                if (t == null || t == JsonToken.END_ARRAY) {
                    state = 0;
                    if (closeParser) {
                        if (parser != null) {
                            parser.close();
                        }
                    }
                    return false;
                }
            }
        }
        

        state = 3;
        return true;
    }
    
    
    

    @Override
    public boolean hasNext() {
        try {
            return hasNextToken();
        } catch (JsonMappingException e) {
            return handleMappingException(e);
        } catch (IOException e) {
            return handleIoException(e);
        }
    }

    /**
     * State 3 deserializes at once, states 1 and 2 first advance through hasNextToken, and state 0
     * throws NoSuchElementException.
     */
    public T nextValue() throws IOException {
        switch (state) {
        case 0:
            return throwNoSuchElement();
        case 1:
        case 2:
            if (!hasNextToken()) {
                return throwNoSuchElement();
            }
        }
        T result;

        try {
            // When updatedValue is set, each element is merged into that one instance and the same
            // reference is returned every time, so earlier results change as later ones are read.
            if(updatedValue == null) { 
                result = deserializer.deserialize(parser, context);
            } else {
                deserializer.deserialize(parser, context, updatedValue);
                result = updatedValue;
            }
        } catch (Throwable e) {
            // Any failure sets state 1 and clears the token, so the next hasNext skips the rest of
            // the bad value; the exception still propagates.
            state = 1;
            parser.clearCurrentToken();
            throw e;
        }

        state = 2;
        parser.clearCurrentToken();
        return result;
    }

    @Override
    public T next() {
        try {
            return nextValue();
        } catch (JsonMappingException e) {
            return handleMappingException(e);
        } catch (IOException e) {
            return handleIoException(e);
        }
    }

    
    

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    

    /**
     * Each of these helpers always throws; the generic return type only lets callers write return
     * handleX(...).
     */
    public <R> R handleIoException(IOException e) {
        throw new RuntimeException(e.getMessage(), e);
    }

    public <R> R handleMappingException(JsonMappingException e) {
        throw new RuntimeJsonMappingException(e.getMessage(), e);
    }

    public <R> R throwNoSuchElement() {
        throw new NoSuchElementException();
    }
    
    
}
