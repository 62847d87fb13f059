/*
 * Passes loader factory registrations to the vl4 factory and caches, per model class, the
 * unmodifiable list its e method returns. Registration and cache reads lock on the registry, and
 * every register call empties the cache so later lookups rebuild their lists. getModelLoaders then
 * keeps only the cached loaders whose a method accepts the given model instance, and throws if the
 * class has no loaders or if none of them accept it.
 */
package com.synevik.library;

import androidx.core.util.Pools;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A thread safe wrapper for a {@link vl4}.
 */
public class ModelLoaderRegistry {

  public final vl4 factory;
  public final LoaderCache cache = new LoaderCache();

  public ModelLoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
    this(new vl4(throwableListPool));
  }

  public ModelLoaderRegistry(vl4 factory) {
    this.factory = factory;
  }

  /**
   * Clearing is needed because cached lists were built before this registration and would
   * otherwise leave the new factory out.
   */
  public synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass,
      mj4<? extends Model, ? extends Data> factory) {
    this.factory.b(modelClass, dataClass, factory);
    cache.clear();
  }

  @SuppressWarnings("rawtypes")
  public <A> List<lj4<A, ?>> getModelLoaders(A model) {
    List<lj4<A, ?>> result = getModelLoadersForClass(getModelClass(model));

    // The first exception means the class has no loaders at all; the later one carries the full
    // list, because loaders existed but none accepted this instance.
    if (result.isEmpty()) {
      throw new Registry.NoModelLoaderAvailableException(model);
    }

    int size = result.size();
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<lj4<A, ?>> filteredLoaders = Collections.emptyList();
    boolean isEmpty = true;
    for (int i = 0; i < size; i++) {
      lj4<A, ?> loader = result.get(i);
      if (loader.a(model)) {
        if (isEmpty) {
          // Capacity is the most loaders that can still match; with five loaders and the first
          // match at index 2, it is 3.
          filteredLoaders = new ArrayList<>(size - i);
          isEmpty = false;
        }
        filteredLoaders.add(loader);
      }
    }

    if (filteredLoaders.isEmpty()) {
      throw new Registry.NoModelLoaderAvailableException(model, result);
    }
    return filteredLoaders;
  }

  @SuppressWarnings("unchecked")
  public static <A> Class<A> getModelClass(A model) {
    return (Class<A>) model.getClass();
  }

  /**
   * Reading and filling in one synchronized method means no other caller can store the same class
   * between the miss and the put, so put's duplicate check does not fire.
   */
  public final synchronized <A> List<lj4<A, ?>> getModelLoadersForClass(Class<A> modelClass) {
    List<lj4<A, ?>> loaders = cache.get(modelClass);
    if (loaders == null) {
      loaders = Collections.unmodifiableList(factory.e(modelClass));
      cache.put(modelClass, loaders);
    }
    return loaders;
  }

  public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    return factory.g(modelClass);
  }

  /**
   * Has no locking of its own and relies on the registry's synchronized methods for every access.
   */
  public static class LoaderCache {

    public final Map<Class<?>, CachedLoaders<?>> loaders = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <Model> List<lj4<Model, ?>> get(Class<Model> modelClass) {
      CachedLoaders<Model> cachedLoaders =
          (CachedLoaders<Model>) loaders.get(modelClass);
      return cachedLoaders == null ? null : cachedLoaders.loaders;
    }

    /**
     * A second entry for the same class is rejected rather than silently replacing the first.
     */
    public <Model> void put(Class<Model> modelClass, List<lj4<Model, ?>> loaders) {
      CachedLoaders<?> previous = this.loaders.put(modelClass, new CachedLoaders<>(loaders));
      if (previous != null) {
        throw new IllegalStateException("Already cached loaders for model: " + modelClass);
      }
    }

    public void clear() {
      loaders.clear();
    }

    public static class CachedLoaders<Model> {
      public final List<lj4<Model, ?>> loaders;

      public CachedLoaders(List<lj4<Model, ?>> loaders) {
        this.loaders = loaders;
      }
    }
  }
}
