/*
 * Contract for comparable items that expose a descriptor, a priority and readiness.
 */
package com.synevik.library;

public interface RankedItem extends Comparable {
    ItemDescriptor getDescriptor();

    int getPriority();

    boolean isReady();
}
