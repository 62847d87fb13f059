/*
 * Reads and caches phone-number metadata per key. A cache hit returns at once; otherwise the named
 * file is opened through the loader and read as a PhoneMetadataCollection. Its first entry is then
 * wrapped and stored in the cache.
 */
package com.synevik.library;

import com.google.i18n.phonenumbers.Phonemetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the metadata file of one region or calling code (libphonenumber's MetadataManager): the file
 * is prefix + "_" + key, read once and kept in the cache.
 */
public final class MetadataFiles {

    private MetadataFiles() {
    }

    public static <T> PhoneNumberMetadata load(T key, ConcurrentHashMap<T, PhoneNumberMetadata> cache, String prefix, MetadataStreamLoader loader) {
        PhoneNumberMetadata cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        // With prefix "p" and key "US", the file asked for is "p_US".
        String fileName = prefix + "_" + key;
        InputStream source = loader.loadMetadata(fileName);
        if (source == null) {
            throw new IllegalStateException("missing metadata: " + fileName);
        }
        Phonemetadata.PhoneMetadataCollection collection = new Phonemetadata.PhoneMetadataCollection();
        // Closing the object stream also closes the loader's stream.
        try (ObjectInputStream in = new ObjectInputStream(source)) {
            collection.readExternal(in);
        } catch (IOException e) {
            // Every failure throws before anything is cached, so a later call tries the file
            // again.
            throw new IllegalStateException("cannot load/parse metadata: " + fileName, e);
        }
        List<Phonemetadata.PhoneMetadata> list = collection.getMetadataList();
        if (list.isEmpty()) {
            throw new IllegalStateException("empty metadata: " + fileName);
        }
        // Only the first entry of the collection is used.
        PhoneNumberMetadata metadata = new PhoneNumberMetadata(list.get(0));
        // If another thread stored this key in the meantime, its value is returned and this one is
        // dropped, so all callers share one instance per key.
        PhoneNumberMetadata previous = cache.putIfAbsent(key, metadata);
        return previous != null ? previous : metadata;
    }
}
