package com.synevik.library;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for com.google.firebase.storage.StorageReference (obfuscated name): a file under the stand-in's folder. */
public class ya7 {

    private final File root;
    private final String path;

    ya7(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public ya7 child(String childPath) {
        String p = childPath;
        while (p.startsWith("/")) p = p.substring(1);
        return new ya7(root, path.isEmpty() ? p : path + "/" + p);
    }

    /** child() */
    public ya7 b(String childPath) {
        return child(childPath);
    }

    public String getPath() {
        return "/" + path;
    }

    File file() {
        return new File(root, path);
    }

    /** Writes the bytes to the file; the metadata is kept beside it (NAME.metadata). */
    public x38 putBytes(byte[] bytes, ua7 metadata) {
        File f = file();
        try {
            if (path.isEmpty() || path.contains("..")) throw new IOException("bad object path " + path);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            if (metadata != null) {
                try (FileOutputStream out = new FileOutputStream(new File(f.getPath() + ".metadata"))) {
                    out.write(metadata.toString().getBytes("UTF-8"));
                }
            }
            // The bytes are written at once and the task is already finished; Firebase's putBytes
            // uploads in the background.
            return new x38(Tasks.forResult(new x38.b(this, bytes.length)));
        } catch (IOException e) {
            return new x38(Tasks.forException(e));
        }
    }

    /** putBytes() */
    public x38 x(byte[] bytes, ua7 metadata) {
        return putBytes(bytes, metadata);
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.exists()) return Tasks.forException(new FileNotFoundException("Object does not exist at location " + getPath()));
        // Answers a local file URI where Firebase gives an https download URL.
        return Tasks.forResult(Uri.fromFile(f));
    }

    /** getDownloadUrl() */
    public Task<Uri> k() {
        return getDownloadUrl();
    }
}
