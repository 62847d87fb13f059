package com.synevik.library;

import androidx.annotation.NonNull;

/**
 * Wraps a resource and holds off recycling it until it has been unlocked.
 *
 * @param <Z> The type of data returned by the wrapped resource.
 */
public final class ResourceWrapper<Z> implements nd6<Z>, v32.f {
    /**
     * Shared pool: obtain draws wrappers from it and returnToPool puts them back, so a wrapper
     * must not be touched after it is returned.
     */
    public static final wc5<ResourceWrapper<?>> POOL = v32.d(20,
            new v32.d<ResourceWrapper<?>>() {
                @Override
                public ResourceWrapper<?> a() {
                    return new ResourceWrapper<Object>();
                }
            });

    public final z87 stateVerifier = z87.a();
    public nd6<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> ResourceWrapper<Z> obtain(nd6<Z> resource) {
        ResourceWrapper<Z> result = (ResourceWrapper<Z>) wd5.d(POOL.b());
        result.init(resource);
        return result;
    }

    /**
     * Wrappers start locked, so a c() call that arrives before unlock() only marks them recycled.
     */
    public final void init(nd6<Z> resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    @Override
    public synchronized void c() {
        stateVerifier.c();
        isRecycled = true;
        if (!isLocked) {
            resource.c();
            returnToPool();
        }
    }

    public final void returnToPool() {
        // Cleared before pooling so a pooled wrapper keeps no reference to the released resource.
        resource = null;
        POOL.a(this);
    }

    /**
     * A second unlock throws. If c() already came in while locked, the deferred release runs now.
     */
    public synchronized void unlock() {
        stateVerifier.c();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            c();
        }
    }

    @NonNull
    @Override
    public Class<Z> d() {
        return resource.d();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int b() {
        return resource.b();
    }

    @NonNull
    @Override
    public z87 k() {
        return stateVerifier;
    }
}
