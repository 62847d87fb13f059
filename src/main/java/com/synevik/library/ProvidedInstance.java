package com.synevik.library;

/**
 * The one instance that InstanceProvider hands out.
 */
public final class ProvidedInstance {
}
