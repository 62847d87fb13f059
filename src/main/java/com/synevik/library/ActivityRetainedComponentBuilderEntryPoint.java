package com.synevik.library;

/**
 * What an activity needs from the application component to build its own component: a builder
 * of the component that outlives configuration changes. AppComponent provides it.
 */
public interface ActivityRetainedComponentBuilderEntryPoint {
    u6 retainedComponentBuilder();
}
