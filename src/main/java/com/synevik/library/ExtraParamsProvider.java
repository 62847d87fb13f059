/*
 * Supplies a map of extra string parameters for a given route.
 */
package com.synevik.library;

import java.util.Map;

public interface ExtraParamsProvider {
  Map<String, String> getParams(String route);
}
