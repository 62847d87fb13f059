/*
 * Abstract type with no fields or methods; subclasses inherit nothing beyond Object.
 */
package com.synevik.library;

public abstract class AbstractBase {
}
