/*
 * Declares the public class InAppUpdate, which has no fields or methods.
 */
package com.eldevio.pos.common.helper;

public class InAppUpdate {
}
