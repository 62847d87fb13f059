/*
 * Opens a plain TCP socket to the printer and puts the socket's output stream into the inherited
 * stream field. isConnected also requires the base class's own check. While connected, open
 * returns at once. close releases the stream and then the socket, clearing each field so that open
 * can run again.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connection to a network ESC/POS printer (raw TCP, port 9100 on most printers). The setting
 * pos.printer.port, when set, replaces the port, so that runs and tests reach a printer stand-in
 * on this machine.
 */
public class TcpConnection extends BaseConnection {

    public final String address;
    public final int port;
    public final int timeout;
    public Socket socket = null;

    public TcpConnection(String address, int port) {
        this(address, port, 30);
    }

    /** timeout is the connect timeout in seconds. */
    public TcpConnection(String address, int port, int timeout) {
        this.address = address;
        // Integer.getInteger reads the system property; when it is unset or not a number, the port
        // passed in is kept.
        this.port = Integer.getInteger("pos.printer.port", port);
        this.timeout = timeout;
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected() && super.isConnected();
    }

    @Override
    public TcpConnection open() throws EscPosConnectionException {
        if (isConnected()) {
            return this;
        }
        try {
            socket = new Socket();
            // The timeout is kept in seconds, but connect takes milliseconds: the default 30
            // becomes 30000.
            socket.connect(new InetSocketAddress(address, port), timeout * 1000);
            stream = socket.getOutputStream();
            // The inherited data buffer starts empty on every successful open.
            data = new byte[0];
        } catch (IOException e) {
            e.printStackTrace();
            // Both fields are cleared so that isConnected reports false and a later open tries
            // again.
            socket = null;
            stream = null;
            throw new EscPosConnectionException("Unable to connect to TCP device.");
        }
        return this;
    }

    @Override
    public TcpConnection close() {
        // Errors while closing are only printed, so both the stream and the socket are still
        // released and cleared.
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
