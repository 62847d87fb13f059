/*
 * Orders a list of dependencies depth-first, so that whatever a dependency reaches back through
 * visit from its accept callback lands before it, and fails on cycles. sort visits each input in
 * turn and returns the accumulated list.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DependencySorter implements Dependency.Visitor {
    private final List<Dependency> dependencies;
    private final List<Dependency> sortedNodes;
    private final Set<Dependency> visiting;

    public DependencySorter(List<Dependency> dependencies) {
        this.dependencies = dependencies;
        this.sortedNodes = new ArrayList(dependencies.size());
        this.visiting = new HashSet(3);
    }

    /**
     * The visiting set holds only the current chain. Re-entering a member means a cycle: A
     * reaching B reaching A throws, with the message listing the chain.
     */
    public final void visit(Dependency dependency) {
        if (this.sortedNodes.contains(dependency)) {
            return;
        }
        if (this.visiting.contains(dependency)) {
            throw new IllegalStateException("Cyclic dependency chain found: " + this.visiting);
        }
        this.visiting.add(dependency);
        dependency.accept(this);
        this.visiting.remove(dependency);
        // Guards against a second insert if the dependency was already added during its own
        // accept.
        if (this.sortedNodes.contains(dependency)) {
            return;
        }
        // Prioritized dependencies are placed at the front of the order
        if (PriorityDependency.class.isAssignableFrom(dependency.getClass())) {
            this.sortedNodes.add(0, dependency);
        } else {
            this.sortedNodes.add(dependency);
        }
    }

    /**
     * Returns the internal list itself; already-sorted nodes are skipped, so calling sort again
     * adds nothing.
     */
    public List<Dependency> sort() {
        for (Dependency dependency : this.dependencies) {
            visit(dependency);
        }
        return this.sortedNodes;
    }
}
