package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the obfuscated name of com.google.firebase.firestore.Query: every query of the
 * stand-in store is an e (the short names the files call sit on Query, for variables of either type).
 */
public class e extends Query {

    /** Query.Direction under its obfuscated name. */
    public enum b { ASCENDING, DESCENDING }

    e(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    e(FirebaseFirestore firestore, String collectionPath, List<Predicate<Map<String, Object>>> filters,
      List<String> orderFields, List<Boolean> descending, long limit, List<Object> startAfter, String startAfterPath) {
        super(firestore, collectionPath, filters, orderFields, descending, limit, startAfter, startAfterPath);
    }
}
