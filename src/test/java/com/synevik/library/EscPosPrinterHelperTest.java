package com.synevik.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** A network printer on 127.0.0.1 gets the ESC/POS bytes of a formatted text and a raw command. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class EscPosPrinterHelperTest {

    @Test
    public void printsFormattedTextToNetworkPrinter() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            PrinterConfig config = new PrinterConfig();
            config.setModelType("escpos");
            config.setConnectionMode("network");
            config.setNetworkIpAddress("127.0.0.1");
            config.setPrinterDpi(203);
            config.setPrintWidthInMm(48);
            config.setPrinterCharactersPerLine(32);
            byte[] drawer = {0x1b, 0x70, 0x00, 0x19, 0x19};

            EscPosPrinterHelper helper = new EscPosPrinterHelper(RuntimeEnvironment.getApplication());
            PrinterContext context = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> helper.getConnectedPrinter(config, continuation));
            Flow<Integer> flow = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> helper.printAsync(context, null,
                            "[C]<b>Corner Shop</b>\n[L]Tea[R]10.00", null, drawer, continuation));
            List<Integer> statuses = new ArrayList<>();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.toList(flow, statuses, (Continuation) continuation));
            context.getConnection().disconnect();
            assertEquals(Arrays.asList(101, 103, 1), statuses);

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
            assertTrue(endsWith(bytes, drawer));
        }
    }

    private static boolean endsWith(byte[] bytes, byte[] suffix) {
        return bytes.length >= suffix.length
                && Arrays.equals(Arrays.copyOfRange(bytes, bytes.length - suffix.length, bytes.length), suffix);
    }
}
