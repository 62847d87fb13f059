package com.synevik.library;

/**
 * Base of the auth calls whose result is kept with a timestamp (TimedPayload).
 */
public abstract class Payload {
}
