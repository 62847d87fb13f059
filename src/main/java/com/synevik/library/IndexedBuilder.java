/*
 * BaseBuilder extension adding a count setter that returns an IndexedBuilder.
 */
package com.synevik.library;

public interface IndexedBuilder extends BaseBuilder {
    IndexedBuilder withCount(int count);
}
