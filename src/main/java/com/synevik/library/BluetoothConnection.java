/*
 * Opens and closes an RFCOMM link to one Bluetooth device, filling the inherited stream and data
 * fields that the base connection uses. open does nothing when already connected; otherwise it
 * creates the socket, stops discovery, connects and takes the socket's output stream. Any failure
 * closes what was opened and becomes an EscPosConnectionException. close releases the stream, then
 * the socket, and clears both.
 */
package com.synevik.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.util.UUID;

/**
 * Connection to a Bluetooth ESC/POS printer over the serial port profile.
 */
public class BluetoothConnection extends BaseConnection {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice bluetoothDevice;
    public BluetoothSocket socket = null;

    public BluetoothConnection(BluetoothDevice device) {
        this.bluetoothDevice = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public boolean isConnected() {
        // All three must hold: a socket exists, it reports connected, and the base's own check
        // passes.
        return socket != null && socket.isConnected() && super.isConnected();
    }

    @Override
    public BluetoothConnection open() throws EscPosConnectionException {
        if (isConnected()) {
            return this;
        }
        if (bluetoothDevice == null) {
            throw new EscPosConnectionException("Bluetooth device is not connected.");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            socket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            if (adapter != null) {
                // Discovery is cancelled before connect because an ongoing scan slows or disrupts
                // a Bluetooth connection.
                adapter.cancelDiscovery();
            }
            socket.connect();
            stream = socket.getOutputStream();
            data = new byte[0];
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            close();
            throw new EscPosConnectionException("Unable to connect to bluetooth device.");
        }
        return this;
    }

    @Override
    public BluetoothConnection close() {
        data = new byte[0];
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stream = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
        return this;
    }
}
