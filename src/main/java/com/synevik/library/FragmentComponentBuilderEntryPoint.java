package com.synevik.library;

/**
 * What a fragment needs from its activity's component to build its own component.
 * ActivityComponent provides it.
 */
public interface FragmentComponentBuilderEntryPoint {
    yi2 fragmentComponentBuilder();
}
