/*
 * Gives jl a way to load assets as InputStreams: e() opens the file at path through
 * AssetManager.open, a() reports InputStream as the data type, and c() closes a stream that is
 * handed back.
 */
package com.synevik.library;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link jl} that opens assets as streams.
 */
public class AssetStreamLoader extends jl<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void c(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream e(AssetManager assets, String path) throws IOException {
        return assets.open(path);
    }
}
