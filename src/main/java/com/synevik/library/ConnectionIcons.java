package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ConnectionIcons {
    public static final int ic_bluetooth = com.elnevia.cjbem.pos.R.drawable.ic_bluetooth;
    public static final int ic_network = com.elnevia.cjbem.pos.R.drawable.ic_network;
    public static final int ic_printer = com.elnevia.cjbem.pos.R.drawable.ic_printer;
    public static final int ic_usb = com.elnevia.cjbem.pos.R.drawable.ic_usb;

    private ConnectionIcons() {
    }
}
