package com.synevik.library;

/**
 * The type of ProtoMessage3's message field zzg, under its obfuscated name. Nothing in the code
 * reads or sets that field, so the type has no members.
 */
public final class y0c {
    private y0c() {
    }
}
