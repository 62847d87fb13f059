/*
 * Declares start, stop and destroy callbacks for an implementing component.
 */
package com.synevik.library;

public interface Lifecycle {
  void onStart();

  void onDestroy();

  void onStop();
}
