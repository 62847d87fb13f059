/*
 * The six states a connection can take, from Initial to Backoff.
 */
package com.synevik.library;

public enum ConnectionState {
  Initial,

  Starting,

  Open,

  Healthy,

  Error,

  Backoff
}
