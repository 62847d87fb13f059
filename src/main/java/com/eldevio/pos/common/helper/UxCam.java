/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.eldevio.pos.common.helper;

public class UxCam {

}
