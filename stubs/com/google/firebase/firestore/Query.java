/*
 * Builds immutable queries over one collection of the local store: each builder returns a new e
 * with one more filter, order field, limit or cursor, and run() filters, sorts, applies the
 * cursor, then truncates. Unlike Firestore, get() finishes at once, and listeners re-run the whole
 * query on each store refresh but fire only when the paths or data changed.
 */
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for com.google.firebase.firestore.Query: a query over one collection of the stand-in
 * store (where filters, orderBy, limit, startAfter), run locally. The real members return e, its
 * obfuscated name, so a result fits both names; the short names the files call sit on e.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<Predicate<Map<String, Object>>> filters;
    final List<String> orderFields;
    final List<Boolean> descending;
    final long limit;
    final List<Object> startAfter; // values of the order fields, or null
    final String startAfterPath;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1, null, null);
    }

    Query(FirebaseFirestore firestore, String collectionPath, List<Predicate<Map<String, Object>>> filters,
          List<String> orderFields, List<Boolean> descending, long limit, List<Object> startAfter, String startAfterPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
        this.descending = descending;
        this.limit = limit;
        this.startAfter = startAfter;
        this.startAfterPath = startAfterPath;
    }

    private e with(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> f = new ArrayList<>(filters);
        f.add(filter);
        return new e(firestore, collectionPath, f, orderFields, descending, limit, startAfter, startAfterPath);
    }

    public e whereEqualTo(String field, Object value) {
        Object v = Values.normalize(value);
        return with(d -> Values.hasPath(d, field) && Values.same(Values.getPath(d, field), v));
    }

    public e whereNotEqualTo(String field, Object value) {
        Object v = Values.normalize(value);
        return with(d -> Values.hasPath(d, field) && !Values.same(Values.getPath(d, field), v));
    }

    private e compareWith(String field, Object value, Predicate<Integer> test) {
        Object v = Values.normalize(value);
        return with(d -> {
            Object x = Values.getPath(d, field);
            // Firestore compares values of one type only
            return Values.hasPath(d, field) && x != null && v != null && sameKind(x, v) && test.test(Values.compare(x, v));
        });
    }

    private static boolean sameKind(Object a, Object b) {
        return (a instanceof Number && b instanceof Number) || a.getClass() == b.getClass()
                || (a instanceof com.google.firebase.Timestamp && b instanceof com.google.firebase.Timestamp);
    }

    public e whereLessThan(String field, Object value) { return compareWith(field, value, c -> c < 0); }

    public e whereLessThanOrEqualTo(String field, Object value) { return compareWith(field, value, c -> c <= 0); }

    public e whereGreaterThan(String field, Object value) { return compareWith(field, value, c -> c > 0); }

    public e whereGreaterThanOrEqualTo(String field, Object value) { return compareWith(field, value, c -> c >= 0); }

    public e whereArrayContains(String field, Object value) {
        Object v = Values.normalize(value);
        return with(d -> {
            Object x = Values.getPath(d, field);
            if (!(x instanceof List)) return false;
            for (Object y : (List<?>) x) if (Values.same(y, v)) return true;
            return false;
        });
    }

    public e whereArrayContainsAny(String field, List<?> values) {
        List<?> vs = (List<?>) Values.normalize(values);
        return with(d -> {
            Object x = Values.getPath(d, field);
            if (!(x instanceof List)) return false;
            for (Object y : (List<?>) x) for (Object v : vs) if (Values.same(y, v)) return true;
            return false;
        });
    }

    /**
     * An empty list matches no document here, whereas Firestore rejects an empty list for an in
     * filter.
     */
    public e whereIn(String field, List<?> values) {
        List<?> vs = (List<?>) Values.normalize(values);
        return with(d -> {
            if (!Values.hasPath(d, field)) return false;
            Object x = Values.getPath(d, field);
            for (Object v : vs) if (Values.same(x, v)) return true;
            return false;
        });
    }

    public e orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** The direction may be Query.Direction or its obfuscated twin e.b. */
    public e orderBy(String field, Enum<?> direction) {
        List<String> o = new ArrayList<>(orderFields);
        List<Boolean> d = new ArrayList<>(descending);
        o.add(field);
        d.add("DESCENDING".equals(direction.name()));
        return new e(firestore, collectionPath, filters, o, d, limit, startAfter, startAfterPath);
    }

    /**
     * Any n is accepted here, while Firestore throws IllegalArgumentException for a limit of zero
     * or less; run() treats a negative limit as no limit at all.
     */
    public e limit(long n) {
        return new e(firestore, collectionPath, filters, orderFields, descending, n, startAfter, startAfterPath);
    }

    /** Starts after the given document, by the values of the order fields (then the document path). */
    public e startAfter(DocumentSnapshot snapshot) {
        List<Object> values = new ArrayList<>();
        for (String f : orderFields) values.add(Values.getPath(snapshot.data, f));
        return new e(firestore, collectionPath, filters, orderFields, descending, limit, values, snapshot.path);
    }

    /**
     * Unlike Firestore, which throws when given more values than orderBy clauses, the extra values
     * are kept here and compareToCursor ignores them.
     */
    public e startAfter(Object... fieldValues) {
        List<Object> values = new ArrayList<>();
        for (Object v : fieldValues) values.add(Values.normalize(v));
        return new e(firestore, collectionPath, filters, orderFields, descending, limit, values, null);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    // running

    QuerySnapshot run() {
        Map<String, Map<String, Object>> docs = firestore.store().readCollection(collectionPath);
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> en : docs.entrySet()) {
            Map<String, Object> d = en.getValue();
            boolean ok = true;
            for (Predicate<Map<String, Object>> p : filters) ok &= p.test(d);
            // orderBy leaves out documents that lack the field
            for (String f : orderFields) ok &= Values.hasPath(d, f);
            if (ok) out.add(new QueryDocumentSnapshot(firestore, en.getKey(), d));
        }
        Collections.sort(out, this::compareDocs);
        if (startAfter != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot s : out) {
                if (compareToCursor(s) > 0) after.add(s);
            }
            out = after;
        }
        if (limit >= 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
        return new QuerySnapshot(out);
    }

    private int compareDocs(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(Values.getPath(a.data, orderFields.get(i)), Values.getPath(b.data, orderFields.get(i)));
            if (c != 0) return descending.get(i) ? -c : c;
        }
        int c = a.path.compareTo(b.path);
        boolean lastDesc = !descending.isEmpty() && descending.get(descending.size() - 1);
        return lastDesc ? -c : c;
    }

    private int compareToCursor(DocumentSnapshot s) {
        for (int i = 0; i < orderFields.size() && i < startAfter.size(); i++) {
            int c = Values.compare(Values.getPath(s.data, orderFields.get(i)), startAfter.get(i));
            if (c != 0) return descending.get(i) ? -c : c;
        }
        if (startAfterPath == null || startAfter.size() < orderFields.size()) return 0;
        int c = s.path.compareTo(startAfterPath);
        boolean lastDesc = !descending.isEmpty() && descending.get(descending.size() - 1);
        return lastDesc ? -c : c;
    }

    /**
     * The task is already complete when returned, where Firestore's task completes asynchronously.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    /** Source (Source, or t57 where a file still calls it so) makes no difference to the local store. */
    public Task<QuerySnapshot> get(Enum<?> source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<? super QuerySnapshot> listener) {
        return listen(listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<? super QuerySnapshot> listener) {
        // The activity is ignored, so the listener is not detached when the activity stops, unlike
        // Firestore's activity-scoped listener.
        return listen(listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<? super QuerySnapshot> listener) {
        // The MetadataChanges value is ignored, and since the change key holds only paths and
        // data, INCLUDE never brings a metadata-only event as it can in Firestore.
        return listen(listener);
    }

    ListenerRegistration listen(EventListener<? super QuerySnapshot> listener) {
        LocalStore store = firestore.store();
        String[] last = {null};
        LocalStore.Registration r = () -> {
            QuerySnapshot snap = run();
            StringBuilder key = new StringBuilder();
            for (DocumentSnapshot d : snap) key.append(d.path).append('=').append(LocalStore.toJson(d.data)).append('\n');
            String now = key.toString();
            if (!now.equals(last[0])) {
                last[0] = now;
                listener.onEvent(snap, null);
            }
        };
        store.addRegistration(r);
        LocalStore.post(r::refresh);
        return () -> store.removeRegistration(r);
    }

    static List<Object> list(Object... values) {
        return Arrays.asList(values);
    }

    // short names the files call

    /** startAfter(DocumentSnapshot) */
    public e C(DocumentSnapshot snapshot) { return startAfter(snapshot); }

    /** whereEqualTo() */
    public e M(String field, Object value) { return whereEqualTo(field, value); }

    /** whereGreaterThan() */
    public e N(String field, Object value) { return whereGreaterThan(field, value); }

    /** whereGreaterThanOrEqualTo() */
    public e O(String field, Object value) { return whereGreaterThanOrEqualTo(field, value); }

    /** whereLessThan() */
    public e P(String field, Object value) { return whereLessThan(field, value); }

    /** whereLessThanOrEqualTo() */
    public e Q(String field, Object value) { return whereLessThanOrEqualTo(field, value); }

    /** addSnapshotListener() */
    public ListenerRegistration d(EventListener<? super QuerySnapshot> listener) { return listen(listener); }

    /** get() */
    public Task<QuerySnapshot> l() { return get(); }

    /** get(Source) */
    public Task<QuerySnapshot> m(Enum<?> source) { return get(source); }

    /** limit() */
    public e t(long n) { return limit(n); }

    /** orderBy(field) */
    public e w(String field) { return orderBy(field); }

    /** orderBy(field, direction) */
    public e x(String field, Enum<?> direction) { return orderBy(field, direction); }
}
