/*
 * Single-method contract for objects that can be told to start.
 */
package com.synevik.library;

public interface Startable {
  void start();
}
