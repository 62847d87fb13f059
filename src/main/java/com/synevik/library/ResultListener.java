package com.synevik.library;

/**
 * The interface for the listener of {@link ResultData}
 */

public interface ResultListener {

  /**
   * Called with the result data.
   *
   * @param result - The result data
   */
  void onResult(ResultData result);
}
