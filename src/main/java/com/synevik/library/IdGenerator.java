/*
 * Produces random 20-character ids from a 62-character alphabet through one shared instance.
 */
package com.synevik.library;

import java.security.SecureRandom;

/** Makes document ids like Firestore's automatic ones: 20 random letters and digits. */
public final class IdGenerator {

    public static final IdGenerator generator = new IdGenerator();

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int LENGTH = 20;

    private final SecureRandom random = new SecureRandom();

    private IdGenerator() {
    }

    public String generateId() {
        StringBuilder id = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            // nextInt(62) picks each index uniformly and independently, so an id carries about 119
            // bits (20 × log2 62 ≈ 20 × 5.95).
            id.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return id.toString();
    }
}
