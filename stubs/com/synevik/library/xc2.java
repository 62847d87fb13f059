package com.synevik.library;

import android.app.Application;

import java.io.File;

/**
 * Stand-in for com.google.firebase.storage.FirebaseStorage (obfuscated name; Cloud Storage is not
 * served here): objects are files under the app's files folder (files/storage-standin), or under
 * the system property "pos.storage.dir"; the download URL is the file's URI.
 */
public class xc2 {

    private static xc2 instance;

    private final File root;

    private xc2(File root) {
        this.root = root;
    }

    /** getInstance() */
    public static synchronized xc2 f() {
        if (instance == null) instance = new xc2(defaultRoot());
        return instance;
    }

    public static xc2 getInstance() {
        return f();
    }

    private static File defaultRoot() {
        String dir = System.getProperty("pos.storage.dir");
        if (dir != null && !dir.isEmpty()) return new File(dir);
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return new File(app.getFilesDir(), "storage-standin");
        } catch (Exception ignored) {
        }
        return new File(System.getProperty("java.io.tmpdir"), "storage-standin");
    }

    public ya7 getReference() {
        return new ya7(root, "");
    }

    /** getReference() */
    public ya7 l() {
        return getReference();
    }
}
