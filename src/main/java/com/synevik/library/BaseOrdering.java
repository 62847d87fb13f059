package com.synevik.library;

import java.util.Comparator;

/**
 * A comparator that orderings build on (ComparatorOrdering, ByFunctionOrdering).
 */
public abstract class BaseOrdering<T> implements Comparator<T> {
}
