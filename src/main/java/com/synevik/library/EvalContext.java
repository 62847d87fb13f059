package com.synevik.library;

import com.x5.template.Chunk;

/**
 * A Chunk template being filled and rendered; hands on to com.x5.template.Chunk (g appends template text, R sets a tag value).
 */
public class EvalContext extends Chunk {

    /** Appends template text. */
    public void g(String template) {
        append(template);
    }

    /** Sets the value of a tag. */
    public void R(String name, Object value) {
        set(name, value);
    }
}
