package com.synevik.library;

/**
 * Visits the nodes of a parsed text.
 */
public interface Visitor {

    void visitText(TextElement text);
}
