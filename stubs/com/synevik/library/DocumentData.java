package com.synevik.library;

/**
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot under the readable name some files
 * give a fetched document (UpdatePriceUnitListener): every snapshot of the stand-in store is one.
 */
public interface DocumentData {

    <T> T toObject(Class<T> type);
}
