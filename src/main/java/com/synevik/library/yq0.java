package com.synevik.library;

/** Told which colour (by name, e.g. "red") was picked in the colour picker (xq0). */
public interface yq0 {
    void a(String color);
}
