package com.synevik.library;

import com.google.android.gms.tasks.Task;

/** Stand-in for com.google.firebase.storage.UploadTask (obfuscated name): the write of a file of the Storage stand-in. */
public class x38 extends co7<x38.b> {

    /** UploadTask.TaskSnapshot */
    public static class b {
        private final ya7 reference;
        private final long bytesTransferred;

        public b(ya7 reference, long bytesTransferred) {
            this.reference = reference;
            this.bytesTransferred = bytesTransferred;
        }

        public ya7 getStorage() {
            return reference;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return bytesTransferred;
        }
    }

    x38(Task<b> task) {
        super(task);
    }

    /** addOnProgressListener(): the file is written at once, so progress is reported once, complete. */
    public x38 N(zz4<b> listener) {
        addOnSuccessListener(listener::a);
        return this;
    }
}
