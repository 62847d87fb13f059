package com.synevik.library;

/**
 * A node of a parsed text; a Visitor visits it.
 */
public abstract class Node {

    public abstract void accept(Visitor v);
}
