package com.synevik.library;

import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.URI;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The served socket.io client's Manager under the name Connector uses. namespaces holds the
 * sockets made by socket(path, opts), by path, as the manager's own package-private nsps does.
 */
public class SocketManager extends Manager {
    public final ConcurrentHashMap<String, Socket> namespaces = new ConcurrentHashMap<>();

    public SocketManager(URI uri, Manager.Options opts) {
        super(uri, opts);
    }

    @Override
    public Socket socket(String nsp, Manager.Options opts) {
        Socket socket = super.socket(nsp, opts);
        namespaces.put(nsp, socket);
        return socket;
    }

    /** Manager.Options: the manager's and the engine's settings (query, reconnection ...). */
    public static class ManagerOptions extends Manager.Options {
    }
}
