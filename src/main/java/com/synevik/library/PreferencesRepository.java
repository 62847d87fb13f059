package com.synevik.library;

/** The SecureRepository under the name CoreModule registers it by. */
public interface PreferencesRepository extends SecureRepository {
}
