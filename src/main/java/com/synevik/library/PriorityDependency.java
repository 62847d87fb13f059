package com.synevik.library;

/**
 * A dependency that is sorted before the others.
 */
public interface PriorityDependency extends Dependency {
}
