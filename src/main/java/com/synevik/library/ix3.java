package com.synevik.library;

/**
 * Called by the language picker (Common.selectLanguageDialog) with the code of the language the
 * user chose, once it is saved.
 */
public interface ix3 {
  void a(String languageCode);
}
