package com.synevik.library;

/**
 * Base of the identifiers: two identifiers are equal when their values are (see Identifier).
 */
public abstract class BaseIdentifier {

    public abstract Object getValue();
}
