package com.synevik.library;

/**
 * An entry of a FilterRegistry's filter map.
 */
public interface hm0 {
}
