package com.synevik.library;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Reads one table in buffer at tablePos; set both fields before calling any method. Reads use the
 * buffer's own byte order, which must match how the data was written.
 */
public class FlatBufferTable {

    /**
     * CharsetDecoder keeps decoding state, so each thread gets its own instance rather than
     * sharing one.
     */
    public static final ThreadLocal<CharsetDecoder> decoderLocal = new ThreadLocal<CharsetDecoder>()
    {
        @Override
        public CharsetDecoder initialValue()
        {
            return Charset.forName("UTF-8").newDecoder();
        }
    };
    public static final ThreadLocal<Charset> utf8Local = new ThreadLocal<Charset>()
    {
        @Override
        public Charset initialValue()
        {
            return Charset.forName("UTF-8");
        }
    };
    /**
     * Has no initial value, so get() returns null on a thread until something sets it.
     */
    public static final ThreadLocal<CharBuffer> charBufferLocal = new ThreadLocal<>();


    // Reads a field's offset from the table's vtable; 0 when the field is absent.
    public int fieldOffset(int vtableOffset)
    {
        // The table starts with a signed offset back to its vtable. Example: tablePos 100 holding
        // 12 puts the vtable at 88. A negative value puts it after the table.
        int vtable = this.tablePos - this.buffer.getInt(this.tablePos);
        // The vtable's first short is its byte size. If that size is 8, entries at 4 and 6 are
        // read, while 8 or more yields 0 (field absent).
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    // Position of the first element of the vector referenced at the given offset (past its length prefix).
    public int vectorStart(int offset)
    {
        int pos = offset + this.tablePos;
        // The stored int is relative to its own position, not to tablePos.
        pos += this.buffer.getInt(pos);
        // Skips the 4-byte element count.
        return pos + 4;
    }

    // Element count stored in the length prefix of the vector referenced at the given offset.
    public int vectorLength(int offset)
    {
        int pos = offset + this.tablePos;
        pos += this.buffer.getInt(pos);
        int length = this.buffer.getInt(pos);
        return length;
    }

    // Follows a relative offset stored at the given position.
    public int indirect(int offset)
    {
        // Example: offset 40 holding 16 resolves to 56.
        return offset + this.buffer.getInt(offset);
    }

    public ByteBuffer buffer;
    public int tablePos;
}
