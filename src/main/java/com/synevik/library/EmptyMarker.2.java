package com.synevik.library;

/**
 * Has no fields or methods. Only the type itself carries meaning.
 */
public final class EmptyMarker {

}
