package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for com.google.firebase.firestore.FieldValue: sentinels the stand-in store resolves on write. */
public class FieldValue {

    enum Kind { DELETE, SERVER_TIMESTAMP, INCREMENT, ARRAY_UNION, ARRAY_REMOVE }

    static final Object REMOVE = new Object();

    final Kind kind;
    final Object operand;

    FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l);
    }

    public static FieldValue increment(double d) {
        return new FieldValue(Kind.INCREMENT, d);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, Values.normalize(Arrays.asList(elements)));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, Values.normalize(Arrays.asList(elements)));
    }

    Object resolve(Object old) {
        switch (kind) {
            case DELETE:
                return REMOVE;
            case SERVER_TIMESTAMP:
                // The time comes from the local clock when the write is applied; in Firestore the
                // backend sets it at commit, and local snapshots see null or an estimate until
                // then.
                return Timestamp.now();
            case INCREMENT: {
                Number by = (Number) operand;
                // Long plus long wraps on overflow here, while Firestore caps integer increments
                // at the 64-bit range.
                if (old instanceof Long && by instanceof Long) return (Long) old + (Long) by;
                if (old instanceof Number) return ((Number) old).doubleValue() + by.doubleValue();
                return by;
            }
            case ARRAY_UNION: {
                List<Object> out = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object x : (List<?>) operand) {
                    boolean found = false;
                    for (Object y : out) if (Values.same(x, y)) found = true;
                    if (!found) out.add(x);
                }
                return out;
            }
            default: {
                List<Object> out = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object x : (List<?>) operand) out.removeIf(y -> Values.same(x, y));
                return out;
            }
        }
    }
}
