package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in Firestore store: field values as the store keeps them (String, Long,
 * Double, Boolean, Timestamp, DocumentReference, Map, List), writes with FieldValue sentinels, dotted
 * field paths, and the value order that queries use.
 */
final class Values {

    private Values() {
    }

    static Map<String, Object> deepCopy(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    static Object copy(Object v) {
        if (v instanceof Map) return deepCopy((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) v) out.add(copy(x));
            return out;
        }
        return v;
    }

    /** Deep merge of data into target (set with merge, or a plain set into an empty map). */
    static void merge(Map<String, Object> target, Map<String, Object> data) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            Object old = target.get(e.getKey());
            if (v instanceof Map && old instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) v);
            } else {
                write(target, e.getKey(), v);
            }
        }
    }

    /** update(): "a.b.c" names a nested field. */
    static void putPath(Map<String, Object> target, String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> m = target;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = m.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value instanceof FieldValue && ((FieldValue) value).kind == FieldValue.Kind.DELETE) return;
                next = new LinkedHashMap<String, Object>();
                m.put(parts[i], next);
            }
            m = (Map<String, Object>) next;
        }
        write(m, parts[parts.length - 1], value);
    }

    private static void write(Map<String, Object> m, String key, Object v) {
        if (v instanceof FieldValue) {
            Object resolved = ((FieldValue) v).resolve(m.get(key));
            if (resolved == FieldValue.REMOVE) m.remove(key);
            else m.put(key, resolved);
        } else if (v instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            merge(copy, (Map<String, Object>) v);
            m.put(key, copy);
        } else {
            m.put(key, v);
        }
    }

    static Object getPath(Map<String, Object> data, String path) {
        if (data == null) return null;
        // A top-level key that itself contains a dot is matched first, so "a.b" can name a literal
        // field here, while Firestore reads a dotted string only as a nested path.
        if (data.containsKey(path)) return data.get(path);
        String[] parts = path.split("\\.");
        Object v = data;
        for (String p : parts) {
            if (!(v instanceof Map)) return null;
            v = ((Map<?, ?>) v).get(p);
        }
        return v;
    }

    static boolean hasPath(Map<String, Object> data, String path) {
        if (data == null) return false;
        if (data.containsKey(path)) return true;
        String[] parts = path.split("\\.");
        Object v = data;
        for (String p : parts) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(p)) return false;
            v = ((Map<?, ?>) v).get(p);
        }
        return true;
    }

    /** A value handed in by a caller, as the store keeps it (sentinels stay for the write). */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp
                || v instanceof FieldValue || v instanceof DocumentReference) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        // Firestore's object mapper rejects Characters, arrays and maps with non-string keys, but
        // here they become a String, a List and String.valueOf keys.
        if (v instanceof Character) return String.valueOf(v);
        if (v instanceof Date) return new com.google.firebase.Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object x : (Collection<?>) v) out.add(normalize(x));
            return out;
        }
        if (v.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            int n = java.lang.reflect.Array.getLength(v);
            for (int i = 0; i < n; i++) out.add(normalize(java.lang.reflect.Array.get(v, i)));
            return out;
        }
        return Mapper.toMap(v);
    }

    static Map<String, Object> normalizeMap(Object data) {
        Object v = normalize(data);
        if (!(v instanceof Map)) throw new IllegalArgumentException("a document must be a map or an object: " + data);
        return (Map<String, Object>) v;
    }

    // order of values (Firestore: null < boolean < number < timestamp < string < reference < list < map)

    private static int rank(Object v) {
        // Blobs and GeoPoints fall into rank 7 with maps and compare by String.valueOf, whereas
        // Firestore ranks blobs after strings and GeoPoints just before lists.
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            // Double.compare ranks NaN above every number, while Firestore orders NaN below all
            // other numbers.
            case 2: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 7: return String.valueOf(a).compareTo(String.valueOf(b));
            default: return 0;
        }
    }

    static boolean same(Object a, Object b) {
        return rank(a) == rank(b) && compare(a, b) == 0 && (rank(a) != 7 || String.valueOf(a).equals(String.valueOf(b)));
    }
}
