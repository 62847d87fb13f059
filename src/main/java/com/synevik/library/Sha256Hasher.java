package com.synevik.library;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility to compute the SHA-256 hash of a String.
 */
public final class Sha256Hasher {
    public static String hash(Logger logger, String str) {
        try {
            // The result depends on the platform default charset when encoding str. The digest is
            // written as hex digits, upper case here and turned to lower case below.
            byte[] sha256Bytes = MessageDigest.getInstance("SHA-256").digest(str.getBytes());
            String hash = BaseEncoding.base16().encode(sha256Bytes);
            // From the first character accepted by qvb.a onward, every accepted character has its
            // case bit flipped.
            for (int index = 0, limit = hash.length(); index < limit; index++) {
                if (qvb.a(hash.charAt(index))) {
                    char[] chars = hash.toCharArray();
                    for (int caseIndex = index; caseIndex < limit; caseIndex++) {
                        char chr = chars[caseIndex];
                        if (qvb.a(chr)) {
                            // Flip the ASCII case bit.
                            chars[caseIndex] = (char) (chr ^ (1 << 5));
                        }
                    }
                    return String.valueOf(chars);
                }
            }
            return hash;
        } catch (NoSuchAlgorithmException ignored) {
            Logger.LOG.error("Failed to get SHA-256 MessageDigest");
            // Callers get null when SHA-256 is unavailable.
            return null;
        }
    }
}
