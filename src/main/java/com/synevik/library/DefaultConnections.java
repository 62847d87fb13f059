package com.synevik.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

/**
 * Picks a printer when none is configured: the first paired Bluetooth device that is a printer.
 */
public final class DefaultConnections {

    private DefaultConnections() {
    }

    /** Null when Bluetooth is missing or off, or no paired printer is found. */
    public static BluetoothConnection selectFirst() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                BluetoothClass deviceClass = device.getBluetoothClass();
                int major = deviceClass == null ? 0 : deviceClass.getMajorDeviceClass();
                int kind = deviceClass == null ? 0 : deviceClass.getDeviceClass();
                // Printers report the imaging class; many cheap ones report "uncategorized".
                if (major == BluetoothClass.Device.Major.IMAGING || major == BluetoothClass.Device.Major.UNCATEGORIZED
                        || kind == 1664) {
                    BluetoothConnection connection = new BluetoothConnection(device);
                    try {
                        return (BluetoothConnection) connection.open();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
