/*
 * Builds a lookup from remote service class to adapter supplier out of a set of entries, each
 * pairing a RemoteMessage subclass with a ValueSupplier. The constructor fills the map once, and
 * no method here changes it afterwards.
 */
package com.synevik.library;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RemoteServiceRegistry {
    public final Map registry;

    public RemoteServiceRegistry(Set<RemoteServiceEntry> set) {
        HashMap map = new HashMap();
        this.registry = map;
        Iterator it = set.iterator();
        // If two entries share a class, whichever the set yields later replaces the earlier
        // adapter; an empty set gives an empty map.
        while (it.hasNext()) {
            RemoteServiceEntry remoteServiceEntry = (RemoteServiceEntry) it.next();
            map.put(remoteServiceEntry.getServiceClass(), remoteServiceEntry.getAdapter());
        }
    }

    public static class RemoteServiceEntry {
        public final ValueSupplier adapter;
        public final Class serviceClass;

        public <RemoteT extends RemoteMessage> RemoteServiceEntry(Class<RemoteT> serviceClass, ValueSupplier<Object> adapter) {
            this.serviceClass = serviceClass;
            this.adapter = adapter;
        }

        public final ValueSupplier getAdapter() {
            return this.adapter;
        }

        public final Class getServiceClass() {
            return this.serviceClass;
        }
    }
}
