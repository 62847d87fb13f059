package com.synevik.library;

@Deprecated
public abstract class ResourceTarget<ResourceT> implements ResourceHandler<ResourceT> {
    /**
     * Does nothing by default; subclasses override it to react to clearing.
     */
    public void onResourceCleared(Object resource) {
    }
}
