/*
 * Turns strings into Base64 text for an expression transform. transform passes non-null input to
 * encodeString, which takes its UTF-8 bytes, or the platform default charset bytes if UTF-8 is
 * reported unsupported, and hands them to encodeBytes. encodeBytes looks up an encoder by
 * reflection on every call: first sun.misc.BASE64Encoder, then LegacyBase64Encoder.encodeBytes.
 */
package com.synevik.library;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import java.util.Base64;

public class Base64Encoder extends AbstractEncoder
{
    public static String encodeString(final String data) {
        String base64_string = null;
        try {
            base64_string = encodeBytes(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            base64_string = encodeBytes(data.getBytes());
        }

        return base64_string;
    }

    public static String encodeBytes(final byte[] data) {
        try {
            final Object encoder = Class.forName("sun.misc.BASE64Encoder").newInstance();
            // The encoder is reached only through reflection, so this class needs no compile-time
            // link to it, and any lookup or invocation failure drops through to the next option.
            return (String) encoder.getClass().getMethod("encode", byte[].class).invoke(encoder, new Object[]{data});
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | NoSuchMethodException | InvocationTargetException ex) {
            try {
                return (String) LegacyBase64Encoder.class.getMethod("encodeBytes", byte[].class).invoke(null, new Object[]{data});
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // No encoder available: fall back to the raw text.
                try {
                    return new String(data, "UTF-8");
                } catch (UnsupportedEncodingException ueex) {
                    return new String(data);
                }
            }
        }
    }

    @Override
    public String getName() {
        // Primary name reported for this encoder; getAliases supplies its one alternative name.
        return "base64";
    }

    @Override
    public String[] getAliases() {
        return new String[]{
                "base64encode"
        };
    }

    @Override
    public String transform(EvalContext ctx, String fullExpr, ArgumentEvaluator argsEvaluator) {
        // A null expression yields null instead of reaching data.getBytes in encodeString.
        if (fullExpr == null) {
            return null;
        }

        return encodeString(fullExpr);
    }
}
