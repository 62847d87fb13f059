package com.google.firebase.firestore;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.firebase.Timestamp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cloud Firestore server and its local cache: the documents of the stand-in
 * store, kept in memory by path and saved as JSON under the app's files folder
 * (files/firestore-standin/documents.json), so data outlives a restart. On first start (no file
 * yet) it reads its seed data, the config documents, from the resource
 * com/google/firebase/firestore/seed.json. The folder can be set with the system property
 * "pos.firestore.dir".
 */
public final class LocalStore {

    static final String FILE = "documents.json";
    static final String SEED = "/com/google/firebase/firestore/seed.json";

    private final File folder;
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    public LocalStore(File folder) {
        this.folder = folder;
        load();
    }

    /** The folder the store is saved in: the system property, or the app's files folder. */
    public static File defaultFolder() {
        String dir = System.getProperty("pos.firestore.dir");
        if (dir != null && !dir.isEmpty()) return new File(dir);
        Application app = currentApplication();
        if (app != null) return new File(app.getFilesDir(), "firestore-standin");
        return new File(System.getProperty("java.io.tmpdir"), "firestore-standin");
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public File getFolder() {
        return folder;
    }

    // reads and writes

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = docs.get(path);
        return data == null ? null : Values.deepCopy(data);
    }

    /** The documents directly in collection collectionPath, by path. */
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix, true).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                out.put(e.getKey(), Values.deepCopy(e.getValue()));
            }
        }
        return out;
    }

    /** Runs the writes of one batch together, saves, then tells the listeners. */
    void commit(List<Write> writes) {
        synchronized (this) {
            Map<String, Map<String, Object>> before = new LinkedHashMap<>();
            try {
                for (Write w : writes) {
                    if (!before.containsKey(w.path)) {
                        Map<String, Object> old = docs.get(w.path);
                        before.put(w.path, old == null ? null : Values.deepCopy(old));
                    }
                    w.apply(docs);
                }
            } catch (RuntimeException e) {
                // a batch is all or nothing
                for (Map.Entry<String, Map<String, Object>> b : before.entrySet()) {
                    if (b.getValue() == null) docs.remove(b.getKey());
                    else docs.put(b.getKey(), b.getValue());
                }
                throw e;
            }
            save();
        }
        notifyListeners();
    }

    void deleteTree(String path) {
        synchronized (this) {
            docs.remove(path);
            String prefix = path + "/";
            docs.tailMap(prefix, true).keySet().removeIf(k -> k.startsWith(prefix));
            save();
        }
        notifyListeners();
    }

    // listeners

    interface Registration {
        void refresh();
    }

    void addRegistration(Registration r) {
        registrations.add(r);
    }

    void removeRegistration(Registration r) {
        registrations.remove(r);
    }

    private void notifyListeners() {
        for (Registration r : registrations) {
            post(r::refresh);
        }
    }

    /** Firestore delivers snapshots on the main thread. */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        // With no main looper the listener runs at once on the writing thread; Firestore always
        // delivers snapshots asynchronously on the main thread by default.
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    // persistence

    private void load() {
        File file = new File(folder, FILE);
        try {
            if (file.exists()) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    readJson(in);
                }
            } else {
                InputStream seed = LocalStore.class.getResourceAsStream(SEED);
                if (seed != null) {
                    try (Reader in = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
                        readJson(in);
                    }
                    save();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in Firestore: cannot read " + file, e);
        }
    }

    private void readJson(Reader in) {
        JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            docs.put(e.getKey(), (Map<String, Object>) fromJson(e.getValue()));
        }
    }

    private void save() {
        folder.mkdirs();
        JsonObject root = new JsonObject();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            root.add(e.getKey(), toJson(e.getValue()));
        }
        File tmp = new File(folder, FILE + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(root, out);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in Firestore: cannot write " + tmp, e);
        }
        if (!tmp.renameTo(new File(folder, FILE))) {
            throw new IllegalStateException("stand-in Firestore: cannot replace " + FILE);
        }
    }

    /** Timestamps are saved as {"__ts": [seconds, nanos]}, references as {"__ref": path}. */
    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Timestamp) {
            JsonArray a = new JsonArray();
            a.add(((Timestamp) v).getSeconds());
            a.add(((Timestamp) v).getNanoseconds());
            JsonObject o = new JsonObject();
            o.add("__ts", a);
            return o;
        }
        if (v instanceof DocumentReference) {
            JsonObject o = new JsonObject();
            o.addProperty("__ref", ((DocumentReference) v).getPath());
            return o;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return o;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(toJson(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String s = p.getAsString();
            if (s.contains(".") || s.contains("e") || s.contains("E") || s.contains("N") || s.contains("I")) {
                return p.getAsDouble();
            }
            return p.getAsLong();
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) list.add(fromJson(x));
            return list;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has("__ts") && o.get("__ts").isJsonArray()) {
            JsonArray a = o.getAsJsonArray("__ts");
            return new com.google.firebase.Timestamp(a.get(0).getAsLong(), a.get(1).getAsInt());
        }
        if (o.size() == 1 && o.has("__ref") && o.get("__ref").isJsonPrimitive()) {
            return new DocumentReference(FirebaseFirestore.getInstance(), o.get("__ref").getAsString());
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) map.put(x.getKey(), fromJson(x.getValue()));
        return map;
    }

    /** One write of a batch. */
    static final class Write {
        final String path;
        final Map<String, Object> data; // null for a delete
        final boolean merge;
        final boolean update;

        Write(String path, Map<String, Object> data, boolean merge, boolean update) {
            this.path = path;
            this.data = data;
            this.merge = merge;
            this.update = update;
        }

        void apply(TreeMap<String, Map<String, Object>> docs) {
            if (data == null) {
                docs.remove(path);
                return;
            }
            Map<String, Object> old = docs.get(path);
            if (update && old == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> target = (merge || update) && old != null ? old : new LinkedHashMap<>();
            if (update) {
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    Values.putPath(target, e.getKey(), e.getValue());
                }
            } else {
                Values.merge(target, data);
            }
            docs.put(path, target);
        }
    }
}
