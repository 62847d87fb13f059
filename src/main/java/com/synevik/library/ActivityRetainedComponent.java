package com.synevik.library;

/**
 * Component that outlives an activity's configuration changes; it builds the activity
 * components.
 */
public abstract class ActivityRetainedComponent {
    public abstract j5 activityComponentBuilder();

    /** The lifecycle of this component. */
    public abstract x6 getActivityRetainedKeys();
}
