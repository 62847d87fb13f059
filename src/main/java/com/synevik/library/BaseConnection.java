package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A connection to an ESC/POS printer (Bluetooth, USB or network): bytes written are queued in
 * data and sent through the stream on flush.
 */
public abstract class BaseConnection {

    public OutputStream stream;
    public byte[] data = new byte[0];

    public boolean isConnected() {
        return stream != null;
    }

    public abstract BaseConnection open() throws EscPosConnectionException;

    public abstract BaseConnection close();

    public BaseConnection disconnect() {
        return close();
    }

    /** Queues bytes until the next flush. */
    public void write(byte[] bytes) {
        byte[] joined = Arrays.copyOf(data, data.length + bytes.length);
        System.arraycopy(bytes, 0, joined, data.length, bytes.length);
        data = joined;
    }

    public void flush() throws EscPosConnectionException {
        flushBuffer(0);
    }

    /** Sends the queued bytes, then waits waitMs so the printer can take them in. */
    public void flushBuffer(int waitMs) throws EscPosConnectionException {
        if (!isConnected()) {
            open();
        }
        try {
            stream.write(data);
            stream.flush();
            data = new byte[0];
            if (waitMs > 0) {
                Thread.sleep(waitMs);
            }
        } catch (IOException | InterruptedException e) {
            throw new EscPosConnectionException(e.getMessage());
        }
    }

    /** The stream the printer reads, opening the connection first when needed. */
    public OutputStream getOutputStream() throws EscPosConnectionException {
        if (!isConnected()) {
            open();
        }
        return stream;
    }
}
