/*
 * Runs one connection pass over the map of clients and their connect callbacks, on behalf of a
 * ConnectionManager. It splits the clients by m() and by whether their callbacks are optional. It
 * then checks them with an AvailabilityChecker built from the manager's availability source and
 * settles on a single status. A nonzero status is posted to the manager's task runner as a
 * ConnectionFailedTask, and no client is connected. A zero status may first start the manager's
 * extra client, then gives each client either a call to j with its callbacks or a posted
 * ServiceUnavailableTask.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ApiConnectionTask extends BaseConnectionTask {
    /**
     * Keys are the clients that run handles, and values are the callbacks each one receives; run
     * walks keySet twice, once to settle the status and once to connect.
     */
    public final Map<com.google.android.gms.common.api.a.f, ClientConnectCallbacks> resultsByClient;
    /**
     * Supplies the context, availability source, task runner and extra client that run uses, and
     * is passed to every task that run posts.
     */
    public final ConnectionManager manager;

    /**
     * Passes null as the base class's second argument and also keeps manager in a field of its
     * own.
     */
    public ApiConnectionTask(ConnectionManager manager, Map<com.google.android.gms.common.api.a.f, ClientConnectCallbacks> resultsByClient) {
        super(manager, null);
        this.manager = manager;
        this.resultsByClient = resultsByClient;
    }

    // Checks the clients' availability; reports a failing status, otherwise connects every client.
    @Override
    public final void run() {
        // Starts at -1 so that an empty map, where neither loop checks anything, ends with -1 and
        // is reported as a failure.
        int status = -1;
        int clientAvailability;
        AvailabilityChecker checker = new AvailabilityChecker(ConnectionManager.getAvailabilitySource(manager));
        // Clients whose m() is true and whose callbacks are not optional; if there are any, every
        // one of them must check as 0 to proceed.
        List<com.google.android.gms.common.api.a.f> pendingConnectionClients = new ArrayList<>();
        // All the other clients; they are checked only when the first list is empty, and then a
        // single one checking 0 is enough.
        List<com.google.android.gms.common.api.a.f> gmsCoreMissingClients = new ArrayList<>();
        for (com.google.android.gms.common.api.a.f client : resultsByClient.keySet()) {
            if (client.m() && !ClientConnectCallbacks.isOptional(resultsByClient.get(client))) {
                pendingConnectionClients.add(client);
            } else {
                gmsCoreMissingClients.add(client);
            }
        }
        int status2;
        // Example: with no required clients and checks of 2 then 0, the loop stops at 0 and the
        // pass proceeds; with checks of only 2 and 3, the last value, 3, is kept and the pass
        // fails.
        if (pendingConnectionClients.isEmpty()) {
            int size = gmsCoreMissingClients.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    status2 = status;
                    break;
                }
                com.google.android.gms.common.api.a.f client = gmsCoreMissingClients.get(i);
                status = checker.check(ConnectionManager.getContext(manager), client);
                // Stops at the first available client.
                if (status == 0) {
                    status2 = status;
                    break;
                }
                i++;
            }
        } else {
            // Required clients: the first nonzero status ends the loop and wins; if every check
            // returns 0, status stays 0.
            int size = pendingConnectionClients.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    status2 = status;
                    break;
                }
                com.google.android.gms.common.api.a.f client = pendingConnectionClients.get(i);
                status = checker.check(ConnectionManager.getContext(manager), client);
                if (status != 0) {
                    status2 = status;
                    break;
                }
                i++;
            }
        }
        clientAvailability = status2;
        // Any nonzero result, including the -1 from an empty map, ends the pass before any client
        // is connected.
        if (clientAvailability != 0) {
            ConnectionOutcome availabilityException = new ConnectionOutcome(clientAvailability, null);
            ConnectionManager current = this.manager;
            // The failure is delivered through the manager's task runner rather than run here; the
            // ConnectionOutcome carries only the status.
            ConnectionManager.getTaskRunner(current).post(new ConnectionFailedTask(this, current, availabilityException));
            return;
        }
        // The extra client starts only after availability has passed, and only when the manager
        // both enables it and holds one.
        if (ConnectionManager.isExtraClientEnabled(this.manager) && ConnectionManager.getExtraClient(this.manager) != null) {
            ConnectionManager.getExtraClient(this.manager).start();
        }
        for (com.google.android.gms.common.api.a.f client : this.resultsByClient.keySet()) {
            RemoteClient.ConnectCallbacks listener = this.resultsByClient.get(client);
            // Each client is checked again here rather than reusing the first result; a client
            // whose m() is false skips the check and gets its callbacks directly.
            if (!client.m() || checker.check(ConnectionManager.getContext(this.manager), client) == 0) {
                client.j(listener);
            } else {
                ConnectionManager target = this.manager;
                // A client that fails the recheck gets its callbacks through a posted
                // ServiceUnavailableTask instead of j, and the loop goes on to the remaining
                // clients.
                ConnectionManager.getTaskRunner(target).post(new ServiceUnavailableTask(this, target, listener));
            }
        }
    }

}
