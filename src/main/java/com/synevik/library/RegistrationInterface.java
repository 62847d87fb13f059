package com.synevik.library;

/**
 * Tag interface of registrars: it declares no members.
 */
public interface RegistrationInterface {
}
