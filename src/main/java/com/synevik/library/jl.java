package com.synevik.library;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Loads an asset by path and closes it when done; the subclass opens and closes its data type.
 */
public abstract class jl<T> {

    public final AssetManager assetManager;
    public final String assetPath;
    private T data;

    public jl(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /** The class of the data loaded. */
    public abstract Class<T> a();

    /** Closes the data. */
    public abstract void c(T data) throws IOException;

    /** Opens the asset at the path. */
    public abstract T e(AssetManager assets, String path) throws IOException;

    /** Opens the asset; it stays open until cleanup(). */
    public T load() throws IOException {
        data = e(assetManager, assetPath);
        return data;
    }

    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            c(data);
        } catch (IOException ignored) {
            // closing failed: nothing more to do
        }
        data = null;
    }
}
