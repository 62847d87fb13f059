/*
 * Sends bytes to a USB printer through a stream that open creates and close releases. Writes
 * accumulate in the inherited data buffer, and flush sends the whole buffer, then empties it.
 */
package com.synevik.library;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;

import java.io.IOException;

public class UsbEscPosConnection extends BaseConnection implements UsbConnection {

    public UsbManager usbManager;
    public UsbDevice usbDevice;

    public UsbEscPosConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    @Override
    public UsbEscPosConnection open() throws EscPosConnectionException {
        // Calling open again while connected returns without making a second stream.
        if (isConnected())
            return this;
        try {
            // On failure the stream field is cleared before the exception is thrown, and the
            // pending buffer is left as it was.
            stream = new UsbConnectionStream(usbManager, usbDevice);
        } catch (IOException e) {
            e.printStackTrace();
            stream = null;
            throw new EscPosConnectionException("Unable to connect to USB device.");
        }

        // A fresh connection starts with an empty pending buffer.
        data = new byte[0];
        return this;
    }

    @Override
    public UsbEscPosConnection close() {
        // Pending bytes are discarded even when not connected, so anything unflushed is lost on
        // close.
        data = new byte[0];
        // A failing stream close is only logged; the field is cleared anyway, so the connection
        // still counts as closed.
        if (isConnected()) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stream = null;
        }
        return this;
    }

    @Override
    public void flush() throws EscPosConnectionException {
        flushBuffer(0);
    }

    @Override
    public void flushBuffer(int offset) throws EscPosConnectionException {
        try {
            stream.write(data);
            data = new byte[0];
        } catch (IOException e) {
            e.printStackTrace();
            throw new EscPosConnectionException(e.getMessage());
        }
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public UsbManager getUsbManager() {
        return usbManager;
    }

    @Override
    public UsbManager getManager() {
        return usbManager;
    }

    @Override
    public UsbDevice getDevice() {
        return usbDevice;
    }
}
