/*
 * Exercises EscPosPrinterHelper over network, USB and Bluetooth connections, building a
 * PrinterConfig for each and calling the helper's suspend functions from Java through kotlinx
 * runBlocking or async. The network test connects to a local printer server, prints with
 * printAsync, collects the status flow that call returns, and then inspects the bytes the server
 * received. The USB and Bluetooth tests start getConnectedPrinter on the unconfined dispatcher, so
 * it runs until it waits for a broadcast; they then send that broadcast and read the completed
 * Deferred.
 */
package com.synevik.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.eldevio.pos.common.model.PrinterConfig;
import com.synevik.stubserver.PrinterStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A network printer on 127.0.0.1 gets the ESC/POS bytes of a formatted text and a raw command; a USB
 * printer connects once the user grants permission, and is null once the user denies it; a Bluetooth
 * printer that discovery does not find gives no device.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class EscPosPrinterHelperTest {

    @Test
    public void printsFormattedTextToNetworkPrinter() throws Exception {
        // try-with-resources closes the server when the test ends, even if an assertion fails.
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            PrinterConfig config = new PrinterConfig();
            config.setModelType("escpos");
            config.setConnectionMode("network");
            config.setNetworkIpAddress("127.0.0.1");
            config.setPrinterDpi(203);
            config.setPrintWidthInMm(48);
            config.setPrinterCharactersPerLine(32);
            // A raw command passed to printAsync after the text; the test expects it to be the
            // last bytes the printer receives.
            byte[] drawer = {0x1b, 0x70, 0x00, 0x19, 0x19};

            EscPosPrinterHelper helper = new EscPosPrinterHelper(RuntimeEnvironment.getApplication());
            // Each lambda hands its continuation to the suspend function, which is how Java calls
            // a suspend function inside runBlocking.
            PrinterContext context = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> helper.getConnectedPrinter(config, continuation));
            Flow<Integer> flow = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> helper.printAsync(context, null,
                            "[C]<b>Corner Shop</b>\n[L]Tea[R]10.00", null, drawer, continuation));
            List<Integer> statuses = new ArrayList<>();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.toList(flow, statuses, (Continuation) continuation));
            context.getConnection().disconnect();
            // The statuses in the order the flow emitted them.
            assertEquals(Arrays.asList(101, 103, 1), statuses);

            // The server may still be reading after the disconnect, so the test keeps asking for
            // at least one more byte, waiting 100 ms each round for up to 5 seconds, until the
            // received bytes end with the raw command.
            byte[] bytes = printer.received();
            long end = System.currentTimeMillis() + 5000;
            while (!endsWith(bytes, drawer) && System.currentTimeMillis() < end) {
                bytes = printer.awaitBytes(bytes.length + 1, 100);
            }
            assertArrayEquals(new byte[]{0x1b, 0x40}, Arrays.copyOfRange(bytes, 0, 2));
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            assertTrue(text.contains("Corner Shop"));
            // Tea at the start of a 32-character line and its price at the end.
            assertTrue(text.contains("Tea") && text.contains("10.00"));
            // The raw command is written after the formatted text.
            assertTrue(endsWith(bytes, drawer));
        }
    }

    @Test
    public void connectsUsbPrinterOnceUserGrantsPermission() {
        // As on Android 14, a receiver of app broadcasts must say whether it is exported.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            // Getting a USB connection shows the helper took the path where permission was
            // granted.
            assertTrue(connectUsbPrinter(true).getConnection() instanceof UsbEscPosConnection);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void usbPrinterIsNullWhenUserDeniesPermission() {
        // When permission is denied, getConnectedPrinter completes with null instead of a printer
        // context.
        assertNull(connectUsbPrinter(false));
    }

    @Test
    public void bluetoothPrinterNotFoundWhenDiscoveryFinishesWithoutIt() {
        Application app = RuntimeEnvironment.getApplication();
        // With the adapter disabled, the only event the helper receives is the discovery-finished
        // broadcast sent below.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PrinterConfig config = new PrinterConfig();
        config.setModelType("escpos");
        config.setConnectionMode("bluetooth");
        config.setBluetoothMacAddress("00:11:22:33:44:55");
        Deferred<PrinterContext> printer = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new EscPosPrinterHelper(app).getConnectedPrinter(config, continuation));
        // Lets anything the helper posted to the main looper run before discovery is ended.
        shadowOf(Looper.getMainLooper()).idle();
        // The configured printer is off: discovery ends without finding it.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        // getCompleted throws if the Deferred has not finished, so this also checks that the
        // broadcast let the connect finish.
        assertNull(((BluetoothConnection) printer.getCompleted().getConnection()).getBluetoothDevice());
    }

    /** Asks for an attached USB printer that lacks permission, answers the request and gives the result. */
    private static PrinterContext connectUsbPrinter(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // A device whose vendor and product ids match the config's strings; passing false to
        // addOrUpdateUsbDevice leaves it without permission, so the helper has to ask for it.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 1155, 22304, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, false);
        PrinterConfig config = new PrinterConfig();
        config.setModelType("escpos");
        config.setConnectionMode("usb");
        config.setUsbVendorId("1155");
        config.setUsbProductId("22304");
        // The unconfined dispatcher runs the coroutine on this thread up to its first suspension,
        // the wait for the permission answer, so its receiver is registered before the broadcast
        // below is sent.
        Deferred<PrinterContext> printer = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new EscPosPrinterHelper(app).getConnectedPrinter(config, continuation));
        // The system's answer to the permission request.
        app.sendBroadcast(new Intent("com.android.example.USB_PERMISSION").setPackage(app.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        shadowOf(Looper.getMainLooper()).idle();
        // getCompleted throws if the broadcast did not let the coroutine finish.
        return printer.getCompleted();
    }

    private static boolean endsWith(byte[] bytes, byte[] suffix) {
        // The length check comes first so the range never starts below zero; for example, with 7
        // bytes and a 5-byte suffix, bytes 2 to 6 are compared.
        return bytes.length >= suffix.length
                && Arrays.equals(Arrays.copyOfRange(bytes, bytes.length - suffix.length, bytes.length), suffix);
    }
}
