package com.synevik.library;

import com.x5.template.Chunk;

/**
 * The template (chunk-templates' Chunk) that a filter runs in, under its obfuscated name: filters
 * (ox) get it with their text, and their arguments (n72) are resolved against it.
 */
public class fm0 {
    public final Chunk chunk;

    public fm0(Chunk chunk) {
        this.chunk = chunk;
    }
}
