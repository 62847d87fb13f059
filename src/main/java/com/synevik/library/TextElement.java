/*
 * Node holding a text string; accept calls the visitor's visitText with itself.
 */
package com.synevik.library;

public class TextElement extends Node {
    public String text;

    public TextElement() {
    }

    public TextElement(String text) {
        this.text = text;
    }

    @Override
    public void accept(Visitor v) {
        v.visitText(this);
    }
}
