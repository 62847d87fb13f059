package com.synevik.library;

/**
 * Builder of the activity-retained component (the role of Hilt's ActivityRetainedComponentBuilder).
 */
public interface u6 {
    ActivityRetainedComponent build();
}
