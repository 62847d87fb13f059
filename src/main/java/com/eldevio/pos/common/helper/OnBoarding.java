/*
 * Declares an empty public class with no fields or methods.
 */
package com.eldevio.pos.common.helper;

public class OnBoarding {}
