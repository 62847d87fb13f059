/*
 * Stands in for a network ESC/POS receipt printer (raw TCP, port 9100 on real printers), which
 * can't be had here. A small server on this machine (127.0.0.1) that takes connections and keeps
 * every byte it is sent, so a run or a test can see what the app printed. start() takes a free
 * port and points the app's setting TcpConnection reads (pos.printer.port) at it; main() serves on
 * 9100 and prints what arrives.
 */
package com.synevik.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class PrinterStubServer implements Closeable {

  /** The setting that replaces the port of network printers. */
  public static final String PORT_PROPERTY = "pos.printer.port";

  public static final int DEFAULT_PORT = 9100;

  private final ServerSocket server;
  private final ByteArrayOutputStream received = new ByteArrayOutputStream();
  private int connections = 0;

  private PrinterStubServer(int port) throws IOException {
    server = new ServerSocket(port, 8, InetAddress.getByName("127.0.0.1"));
    Thread thread = new Thread(this::serve, "printer-stub");
    thread.setDaemon(true);
    thread.start();
  }

  /** Serves on a free port and points the app's printer port setting at it. */
  public static PrinterStubServer start() throws IOException {
    PrinterStubServer stub = new PrinterStubServer(0);
    System.setProperty(PORT_PROPERTY, String.valueOf(stub.getPort()));
    return stub;
  }

  public int getPort() {
    return server.getLocalPort();
  }

  private void serve() {
    while (!server.isClosed()) {
      try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
        synchronized (this) {
          connections++;
        }
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
          synchronized (this) {
            received.write(buffer, 0, read);
            notifyAll();
          }
        }
      } catch (IOException e) {
        // The socket closed; wait for the next connection.
      }
    }
  }

  /** Every byte received so far, over all connections. */
  public synchronized byte[] received() {
    return received.toByteArray();
  }

  public synchronized int connections() {
    return connections;
  }

  /** Waits up to timeoutMillis until at least count bytes have arrived; returns what has. */
  public synchronized byte[] awaitBytes(int count, long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (received.size() < count && System.currentTimeMillis() < end) {
      wait(Math.max(1, end - System.currentTimeMillis()));
    }
    return received.toByteArray();
  }

  @Override
  public void close() throws IOException {
    server.close();
    System.clearProperty(PORT_PROPERTY);
  }

  public static void main(String[] args) throws Exception {
    PrinterStubServer stub = new PrinterStubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    System.out.println("printer stand-in on 127.0.0.1:" + stub.getPort());
    int shown = 0;
    while (true) {
      byte[] bytes = stub.awaitBytes(shown + 1, 60_000);
      if (bytes.length > shown) {
        System.out.println(new String(bytes, shown, bytes.length - shown, StandardCharsets.ISO_8859_1));
        shown = bytes.length;
      }
    }
  }
}
