package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Wraps a resource and holds off recycling it until it has been unlocked.
 *
 * @param <Z> The type of data returned by the wrapped resource.
 */
public final class ResourceWrapper<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * Shared pool: obtain draws wrappers from it and returnToPool puts them back, so a wrapper
     * must not be touched after it is returned.
     */
    public static final Pools.Pool<ResourceWrapper<?>> POOL = FactoryPools.threadSafe(20,
            new FactoryPools.Factory<ResourceWrapper<?>>() {
                @Override
                public ResourceWrapper<?> create() {
                    return new ResourceWrapper<Object>();
                }
            });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> ResourceWrapper<Z> obtain(Resource<Z> resource) {
        ResourceWrapper<Z> result = (ResourceWrapper<Z>) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    /**
     * Wrappers start locked, so a recycle() call that arrives before unlock() only marks them recycled.
     */
    public final void init(Resource<Z> resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            returnToPool();
        }
    }

    public final void returnToPool() {
        // Cleared before pooling so a pooled wrapper keeps no reference to the released resource.
        resource = null;
        POOL.release(this);
    }

    /**
     * A second unlock throws. If recycle() already came in while locked, the deferred release runs now.
     */
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
