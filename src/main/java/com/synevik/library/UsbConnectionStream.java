/*
 * Turns a USB device into an OutputStream for printing: the constructor picks an interface and its
 * bulk-out endpoint, opens the device and claims the interface. The checks run in that order, so a
 * device without a usable interface or endpoint is never opened. Each write is one bulk transfer.
 * After close the connection is null, so writes throw and a second close does nothing.
 */
package com.synevik.library;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to a USB printer through the bulk-out endpoint of its printer interface.
 */
public class UsbConnectionStream extends OutputStream {

    private UsbDeviceConnection connection;
    private final UsbInterface usbInterface;
    private final UsbEndpoint endpoint;

    public UsbConnectionStream(UsbManager usbManager, UsbDevice usbDevice) throws IOException {
        usbInterface = findPrinterInterface(usbDevice);
        if (usbInterface == null) {
            throw new IOException("Unable to find USB interface.");
        }
        endpoint = findBulkOut(usbInterface);
        if (endpoint == null) {
            throw new IOException("Unable to find USB endpoint.");
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            throw new IOException("Unable to open USB connection.");
        }
        // force is true, so Android detaches a kernel driver that holds the interface if it needs
        // to.
        connection.claimInterface(usbInterface, true);
    }

    private static UsbInterface findPrinterInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (candidate.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return candidate;
            }
        }
        // With no printer-class interface the first interface is used; a device with no interfaces
        // gives null, and the constructor throws.
        return device.getInterfaceCount() > 0 ? device.getInterface(0) : null;
    }

    private static UsbEndpoint findBulkOut(UsbInterface usbInterface) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint candidate = usbInterface.getEndpoint(i);
            if (candidate.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && candidate.getDirection() == UsbConstants.USB_DIR_OUT) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        if (connection == null) {
            throw new IOException("USB connection is closed.");
        }
        // This bulkTransfer overload reads its buffer from index 0, so the requested slice is
        // copied out first: offset 4 and length 3 send bytes 4 to 6.
        byte[] chunk = new byte[length];
        System.arraycopy(bytes, offset, chunk, 0, length);
        // Waits up to 10000 ms; a negative result means the transfer failed or timed out.
        if (connection.bulkTransfer(endpoint, chunk, length, 10000) < 0) {
            throw new IOException("Error while sending data to the USB printer.");
        }
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }
}
