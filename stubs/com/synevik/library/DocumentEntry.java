package com.synevik.library;

/**
 * Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot under the readable name some
 * files use when they walk a query's documents (BannerAdapter): every snapshot of the stand-in
 * store is one.
 */
public interface DocumentEntry {

    <T> T toObject(Class<T> type);
}
