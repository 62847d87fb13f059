package com.synevik.library;

/**
 * A transition that runs on the nodes it applies to: a listener starts it (after a reset) for such
 * a node and resets it when the node's transition ends.
 */
public abstract class Transition {

    /** Told when a node's transition may start and when it ends. */
    public interface TransitionListener {

        void onStartIfNeeded(Transition transition, Node node);

        void onEndTransition(Transition transition, Node node);
    }

    /** Whether this transition runs for the node. */
    public abstract boolean applicableFor(Node node);

    /** Puts the transition back at its initial state. */
    public abstract void reset();

    /** Starts the transition from its current state. */
    public abstract void start();
}
