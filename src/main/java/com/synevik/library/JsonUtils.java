package com.synevik.library;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzvg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Public JSON utilities.
 */
public final class JsonUtils {

  /**
   * Logs and creates a {@link zzvg} describing a failure to parse {@code raw} as {@code name}.
   */
  public static zzvg createParseException(Exception e, String name, String raw) {
    // The same text is logged under the tag name and placed in the returned exception; only the
    // log line also carries the cause's message.
    Log.e(name, "Failed to parse " + name + " for string" + " [" + raw + "] with exception: "
        + e.getMessage());
    // Returned, not thrown, so the caller decides whether to throw it.
    return new zzvg(
            "Failed to parse " + name + " for string" + " [" + raw + "]", e);
  }

  /** Copies the elements of the passed in array into a {@link List}; null or empty gives an empty list. */
  public static List toList(rn3 json) throws JSONException {
    // A fresh list every call, never null.
    List target = new ArrayList();
    if (json != null && json.k() != 0) {
      for (int i = 0; i < json.k(); i++) {
        target.add(json.h(i));
      }
    }
    return target;
  }
}
