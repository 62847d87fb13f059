/*
 * Exposes a DataOutput as an OutputStream by passing every write straight through, so code that
 * expects a stream can write into it.
 */
package com.synevik.library;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class DataOutputStreamAdapter extends OutputStream {
    public final DataOutput output;

    public DataOutputStreamAdapter(DataOutput output) {
        this.output = output;
    }

    @Override
    public void write(int b) throws IOException {
        output.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // The whole array is forwarded as the range 0 to its length.
        output.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        output.write(b, off, len);
    }
}
