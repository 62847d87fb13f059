package com.synevik.library;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key managers by key type URL (Tink's Registry): getPrimitive makes the primitive (an Aead, ...)
 * of a serialized key with the manager registered for its type.
 */
public final class PrimitiveRegistry {

    /** Makes the primitive of a serialized key of one key type. */
    public interface KeyManager {
        Object getPrimitive(byte[] serializedKey) throws GeneralSecurityException;
    }

    private static final ConcurrentHashMap<String, KeyManager> MANAGERS = new ConcurrentHashMap<>();

    private PrimitiveRegistry() {
    }

    public static void registerKeyManager(String typeUrl, KeyManager manager) {
        MANAGERS.put(typeUrl, manager);
    }

    public static <P> P getPrimitive(String typeUrl, byte[] serializedKey, Class<P> primitiveClass) throws GeneralSecurityException {
        KeyManager manager = MANAGERS.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        Object primitive = manager.getPrimitive(serializedKey);
        if (!primitiveClass.isInstance(primitive)) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName() + " not supported by key manager of type " + typeUrl);
        }
        return primitiveClass.cast(primitive);
    }
}
