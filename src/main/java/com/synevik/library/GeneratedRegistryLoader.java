package com.synevik.library;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the extension registry that generated code provides (protobuf-lite's
 * GeneratedExtensionRegistryLoader): the first Source found by the ServiceLoader, or else a new,
 * empty registry of the class asked for.
 */
public final class GeneratedRegistryLoader {

    /** Provides a generated registry; listed under META-INF/services. */
    public interface Source {
        Object getRegistry(Class<?> registryClass);
    }

    private GeneratedRegistryLoader() {
    }

    public static <T> T load(Class<T> registryClass) {
        Iterator<Source> sources = ServiceLoader.load(Source.class, registryClass.getClassLoader()).iterator();
        while (sources.hasNext()) {
            Object registry = sources.next().getRegistry(registryClass);
            if (registryClass.isInstance(registry)) {
                return registryClass.cast(registry);
            }
        }
        try {
            return registryClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + registryClass.getName(), e);
        }
    }
}
