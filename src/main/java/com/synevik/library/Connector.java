/*
 * Opens socket.io client sockets, sharing one SocketManager per URL id through the static
 * connections map unless the options or an already-open namespace call for a fresh manager. The
 * URI is normalized through Url.parse, and its id and path select or create the manager. A query
 * string from the URI is copied into the options only when none was set, and the socket is
 * requested for the URI's path.
 */
package com.synevik.library;

import io.socket.client.Socket;
import io.socket.client.Url;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Connector {

    public static final Logger logger = Logger.getLogger(Connector.class.getName());
    /**
     * Keyed by the id from Url.extractId; this class only adds entries and never removes them.
     */
    public static final ConcurrentHashMap<String, SocketManager> connections = new ConcurrentHashMap<>();
    public static int maxConnectionsPerHost = 4;

    private Connector() {}

    public static class ConnectOptions extends SocketManager.ManagerOptions {
        public boolean forceNew;
        public boolean reuseSockets = true;
    }

    public static Socket openConnection(URI uri, ConnectOptions opts) {
        if (null == opts) {
            // Null options mean defaults, with forceNew false and reuseSockets true, so the shared
            // cache is used.
            opts = new ConnectOptions();
        }

        URL parsed = Url.parse(uri);
        try {
            uri = parsed.toURI();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        String id = Url.extractId(parsed);
        String path = parsed.getPath();
        ConcurrentHashMap<String, SocketManager> ioMap = connections;

        // True when the cached manager for this id already has this path among its namespaces; in
        // that case a new manager is built instead of the cached one being reused.
        boolean sameNamespace
                = ioMap.containsKey(id) && ioMap.get(id).namespaces.containsKey(path);

        SocketManager io;
        if (opts.forceNew || !opts.reuseSockets || sameNamespace) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format("ignoring socket cache for %s", uri));
            }
            io = new SocketManager(uri, opts);
        } else {
            if (!ioMap.containsKey(id)) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(String.format("new io instance for %s", uri));
                }
                // Because putIfAbsent is followed by get, threads that race here all use whichever
                // manager was stored first, and any other newly built manager is dropped.
                ioMap.putIfAbsent(id, new SocketManager(uri, opts));
            }
            io = ioMap.get(id);
        }

        String query = parsed.getQuery();
        // The URI's query fills opts.query only when that is null or empty, so an explicit query
        // wins; this writes into the caller's options object.
        if (query != null && (opts.query == null || opts.query
                .isEmpty())) {
            opts.query = query;
        }
        return io.socket(parsed.getPath(), opts);
    }

    public static Socket openConnectionFromString(String str, ConnectOptions opts) throws URISyntaxException {
        return Connector.openConnection(new URI(str), opts);
    }
}
