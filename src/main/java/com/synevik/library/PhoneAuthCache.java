/*
 * Keeps a process-wide map from verification id to a g6d that holds a t5d payload and the time it
 * was stored. wrapCallbacks stores the payload and wraps the callbacks in an f6d. tryResumeCached
 * replays a payload stored under two minutes ago; otherwise it overwrites the entry with an empty
 * one stamped now.
 */
package com.synevik.library;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.Executor;

public final class PhoneAuthCache {

  public static final Map verificationCache = new uj<>();

  public static com.google.firebase.auth.b.b_2 wrapCallbacks(String id,
      com.google.firebase.auth.b.b_2 delegate,
      t5d payload) {
    PhoneAuthCache.cacheVerification(id, payload);
    return new f6d(delegate, id);
  }

  public static boolean tryResumeCached(String id,
      com.google.firebase.auth.b.b_2 callbacks,
      Activity activity,
      Executor executor) {
    boolean cached = PhoneAuthCache.verificationCache.containsKey(id);

    if (cached) {
      g6d timedPayload = (g6d) PhoneAuthCache.verificationCache.get(id);

      // A cached entry is reused for two minutes after it was stored.
      boolean fresh = yd1.d().a() - timedPayload.b < 120000L;

      if (fresh) {
        t5d payload = timedPayload.a;
        if (payload != null) {
          payload.g(callbacks, activity, executor, id);
        }

        return true;
      } else {
        // Storing a null payload stamped now means a repeat call within two minutes returns true
        // without replaying anything.
        PhoneAuthCache.cacheVerification(id, null);
        return false;
      }
    } else {
      // Same as the stale case: a missing id becomes an empty entry, so a retry within two minutes
      // returns true with nothing replayed.
      PhoneAuthCache.cacheVerification(id, null);
      return false;
    }
  }

  public static void cacheVerification(String verificationId, t5d payload) {
    PhoneAuthCache.verificationCache
        .put(verificationId, new g6d(payload, yd1.d().a()));
  }

  public static void removeVerification(String verificationId) {
    PhoneAuthCache.verificationCache.remove(verificationId);
  }

  public static void clearAll() {
    PhoneAuthCache.verificationCache.clear();
  }
}
