package com.synevik.library;

/**
 * Called by the business picker (l60.k) with the id of the business the user chose, once it is
 * saved as the selected business.
 */
public interface l70 {
  void a(String businessId);
}
