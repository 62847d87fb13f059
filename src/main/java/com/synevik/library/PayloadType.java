package com.synevik.library;

/**
 * The network-connection details a {@link MessagePayload} may carry; its callers set and read it
 * as a whole and use no member of it.
 */
public abstract class PayloadType {
}
