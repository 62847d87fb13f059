/*
 * Registers cryptographic primitive wrappers, a base configuration and key manager pairs with
 * KeyRegistry when the class loads, and exposes three deprecated templates taken from
 * CryptoTemplate.defaultInstance.
 */
package com.synevik.library;

import java.security.GeneralSecurityException;

public final class CryptoRegistry {
    @Deprecated
    public static final CryptoTemplate templateA;
    @Deprecated
    public static final CryptoTemplate templateB;
    @Deprecated
    public static final CryptoTemplate templateC;

    static {
        new PublicKeyManager();
        new PrivateKeyManager();
        templateA = CryptoTemplate.defaultInstance();
        templateB = CryptoTemplate.defaultInstance();
        templateC = CryptoTemplate.defaultInstance();
        try {
            registerConfigs();
        }
        catch (GeneralSecurityException ex) {
            // Wrapping the checked exception in ExceptionInInitializerError makes the class fail
            // to load when registration fails.
            throw new ExceptionInInitializerError(ex);
        }
    }

    public static void registerConfigs() throws GeneralSecurityException {
        // The two wrappers and the base configuration are registered before the restricted-mode
        // check, so they are present in both modes.
        KeyRegistry.registerPrimitiveWrapper(new PrimaryPrimitiveWrapper());
        KeyRegistry.registerPrimitiveWrapper(new SecondaryPrimitiveWrapper());
        BaseCryptoConfig.register();
        // In restricted mode the key managers below are not registered.
        if (RestrictedMode.isEnabled()) {
            return;
        }
        KeyRegistry.registerKeyManagerPair(new PrivateKeyManager(), new PublicKeyManager(), true);
        KeyRegistry.registerKeyManagerPair(new SecondaryPrivateKeyManager(), new SecondaryPublicKeyManager(), true);
    }
}
