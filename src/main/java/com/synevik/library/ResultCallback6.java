/*
 * Callback for item results with their info, plus a separate signal when finished.
 */
package com.synevik.library;

public interface ResultCallback6 {
  void onResult(ItemBase item, ResultInfo inf);
  void onFinished();
}
