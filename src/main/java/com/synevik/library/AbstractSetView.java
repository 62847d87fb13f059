package com.synevik.library;

import java.util.AbstractSet;

/**
 * A set that is a view on other data; the subclass gives size, contents and iterator.
 */
public abstract class AbstractSetView extends AbstractSet {
}
