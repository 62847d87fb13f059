package com.synevik.library;

/**
 * Where an image is placed across the paper; the value is the ESC a argument.
 */
public enum Alignment2 {
    Left_Default(0),
    Center(1),
    Right(2);

    public final int value;

    Alignment2(int value) {
        this.value = value;
    }
}
