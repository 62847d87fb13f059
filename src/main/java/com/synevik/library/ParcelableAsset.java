/*
 * Parcelable asset that can carry its content as bytes, a DataHolder or a file descriptor. When
 * writeToParcel runs with raw data but no descriptor, it spills the data into an unlinked temp
 * file under tempDir and records a read-only descriptor. Flag bit 1 marks that spill, and
 * ParcelableAssetCreator does the actual parcel writing. The descriptor is cleared after every
 * write.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ParcelableAsset extends AbstractSafeParcelable {
    public static final String TAG = ParcelableAsset.class.getSimpleName();
    public static final Parcelable.Creator<ParcelableAsset> CREATOR = new ParcelableAssetCreator();
    public String name;
    public DataHolder dataHolder;
    public ParcelFileDescriptor descriptor;
    /**
     * Raw content for spilling when parceled, kept apart from bytes, which only the constructor
     * sets.
     */
    public byte[] data;
    public long length;
    public byte[] bytes;
    /**
     * Directory for spill files. While it is null, createTempFileStream returns null and data is
     * never spilled.
     */
    public File tempDir;

    public ParcelableAsset() {
        // All fields start null or zero, and data and tempDir are left null as well.
        this((String)null, (DataHolder)null, (ParcelFileDescriptor)null, 0L, (byte[])null);
    }

    public ParcelableAsset(String name, DataHolder dataHolder, ParcelFileDescriptor descriptor, long length, byte[] bytes) {
        this.name = name;
        this.dataHolder = dataHolder;
        this.descriptor = descriptor;
        this.length = length;
        this.bytes = bytes;
    }

    /**
     * Only IOException is swallowed, so a null argument still throws NullPointerException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
        }

    }

    public DataHolder getDataHolder() {
        return this.dataHolder;
    }

    public ParcelFileDescriptor getParcelFileDescriptor() {
        return this.descriptor;
    }

    public long getLength() {
        return this.length;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public final FileOutputStream createTempFileStream() {
        // Without tempDir this returns null, and writeToParcel then writes without the flag.
        if (this.tempDir == null) {
            return null;
        } else {
            FileOutputStream outputStream = null;
            File file = null;

            try {
                file = File.createTempFile("asset", ".tmp", this.tempDir);
                outputStream = new FileOutputStream(file);
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                this.descriptor = ParcelFileDescriptor.open(file, 268435456);
            } catch (IOException e) {
                // Returns null, and the finally block still unlinks any file that was already
                // created.
                return null;
            } finally {
                // The file is unlinked at once; it stays reachable through the open descriptor.
                if (file != null) {
                    // Deleting here also runs after success, so no named file stays behind in
                    // tempDir.
                    file.delete();
                }

            }

            // The caller owns and must close this stream. Whatever it writes can be read through
            // descriptor, which is set as a side effect.
            return outputStream;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        boolean written = false;
        FileOutputStream outputStream = null;
        // A spill only happens when there is no descriptor, data is set and a temp stream could be
        // opened.
        if (this.descriptor == null && this.data != null && (outputStream = this.createTempFileStream()) != null) {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

            try {
                // The length comes first, then the payload, so three bytes of data give 4 + 3 = 7
                // bytes in the file.
                dataOutputStream.writeInt(this.data.length);
                dataOutputStream.write(this.data);
                written = true;
            } catch (IOException e) {
                // Written without the descriptor flag below.
            } finally {
                // Closing flushes the buffered bytes into the file before the descriptor is
                // parceled.
                closeQuietly(dataOutputStream);
            }
        }

        // Sets flag bit 1 only after a full write, so flags 0 become 1.
        ParcelableAssetCreator.writeToParcel(this, parcel, written ? flags | 1 : flags);
        // Because this is cleared, a second write spills data again into a new temp file, and a
        // descriptor given to the constructor is dropped as well.
        this.descriptor = null;
    }
}
