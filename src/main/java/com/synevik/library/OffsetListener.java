/*
 * Callback interface with a single method that receives a float offset on two axes.
 */
package com.synevik.library;

public interface OffsetListener {

  void setOffset(float x, float y);

}
