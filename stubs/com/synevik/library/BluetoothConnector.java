package com.synevik.library;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the Bluetooth printer link (a serial-port RFCOMM connection to a Bluetooth
 * printer, a device that is not rebuilt here). It opens the socket on its own thread and reports
 * to the callback; under Robolectric the shadowed socket fails or connects as the shadows say.
 */
public class BluetoothConnector {

    /** The serial port profile's service id. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public interface ConnectionCallback {
        void onConnecting();

        void onConnectFailed();

        void onConnected();

        void onConnectionLost();
    }

    public final ConnectionCallback callback;
    private volatile BluetoothSocket socket;
    private volatile boolean cancelled;

    public BluetoothConnector(ConnectionCallback callback) {
        this.callback = callback;
    }

    /** Connects on a new thread; onOpen gets the open socket before onConnected is called. */
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device, Consumer<BluetoothSocket> onOpen) {
        cancelled = false;
        callback.onConnecting();
        new Thread(() -> {
            try {
                BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket = s;
                s.connect();
                if (cancelled) return;
                onOpen.accept(s);
                callback.onConnected();
            } catch (IOException | RuntimeException e) {
                if (!cancelled) callback.onConnectFailed();
            }
        }).start();
    }

    /** Stops a connection attempt or closes the open socket. */
    public void cancel() {
        cancelled = true;
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
