package com.synevik.library;

/**
 * The Play services API manager that an ApiKey belongs to (GoogleApiManager, obfuscated): it keys
 * each API it has connected by request code.
 */
public final class zu9 {
}
