package com.synevik.library;

/**
 * A node of a dependency graph; it hands the visitor its dependencies to visit.
 */
public interface Dependency {

    void accept(Visitor visitor);

    /** Visits dependencies (DependencySorter orders them). */
    interface Visitor {

        void visit(Dependency dependency);
    }
}
