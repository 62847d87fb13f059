/*
 * Exposes two long settings, table_order_scan_interval and customers_full_sync_interval, through
 * the Companion; each call looks its key up again with sc2.m().o().
 */
package com.eldevio.pos.common.service;

import com.synevik.library.sc2;

public final class RemoteConfigService {

    public static final Companion Companion = new Companion();

    public final static class Companion {

        private Companion() {}

        public final long getTableOrderScanInterval() {
            return sc2.m().o("table_order_scan_interval");
        }

        public final long getCustomersFullSyncInterval() {
            return sc2.m().o("customers_full_sync_interval");
        }

    }
}
