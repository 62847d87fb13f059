package com.synevik.library;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * A CSV writer: a writes rows, each an array of cells.
 */
public interface i0 extends Closeable, java.io.Flushable {

    /** writeAll */
    void a(List<String[]> rows) throws IOException;
}
