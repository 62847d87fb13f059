/*
 * Subclass of BaseConfig that adds no members of its own.
 */
package com.synevik.library;

public class SpecialConfig extends BaseConfig {}
