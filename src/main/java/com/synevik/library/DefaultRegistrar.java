/*
 * Declares a RegistrationInterface implementation that adds no fields or methods.
 */
package com.synevik.library;

public final class DefaultRegistrar implements RegistrationInterface {
}
