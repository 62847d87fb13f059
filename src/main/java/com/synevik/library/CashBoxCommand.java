package com.synevik.library;

/** Sends the printer's cash drawer commands as raw bytes; nothing when there are none. */
public final class CashBoxCommand extends PrintCommand {
    public final byte[] bytes;

    public CashBoxCommand(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void print(PrinterContext printer) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        try {
            BaseConnection connection = printer.getConnection();
            connection.open();
            connection.write(bytes);
            connection.flush();
        } catch (Throwable thrown) {
            throw PrintCommands.rethrow(thrown);
        }
    }
}
