package com.synevik.library;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a Bluetooth printer session (see BluetoothConnector): connect opens the link,
 * printLine and write send bytes over it, a failed write reports the connection lost, stop
 * closes it.
 */
public class BluetoothSession implements PrinterOutput {

    private final BluetoothConnector connector;
    private volatile BluetoothSocket socket;

    public BluetoothSession(BluetoothConnector connector) {
        this.connector = connector;
    }

    public void connect(BluetoothDevice device) {
        connector.connect(device, s -> socket = s);
    }

    @Override
    public void printLine(String message, String alignment) {
        write((message + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void write(byte[] data) {
        BluetoothSocket s = socket;
        if (s == null) return;
        try {
            OutputStream out = s.getOutputStream();
            out.write(data != null ? data : new byte[0]);
            out.flush();
        } catch (IOException e) {
            connector.callback.onConnectionLost();
        }
    }

    public void stop() {
        connector.cancel();
        socket = null;
    }
}
