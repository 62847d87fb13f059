/*
 * Holds one printer configuration: identity, connection details for Bluetooth, network or USB,
 * paper and print geometry, content and font choices, print flags and a cash-box command string.
 * Strings that start as "" have null-checking setters, while the connection fields start null and
 * accept anything. cashBoxCommandsToByteArray turns the command string into the bytes it lists, so
 * setCashBoxCommands must receive a comma-space separated list that Integer.decode accepts.
 */
package com.eldevio.pos.common.model;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PrinterConfig {
    private boolean addLineSpaceBetweenItems;
    private boolean autoPrintReceipt;
    private String bluetoothMacAddress;
    /**
     * Default list of five hex values; its format must match what cashBoxCommandsToByteArray
     * parses.
     */
    private String cashBoxCommands = "0x1B, 0x70, 0x00, 0x3C, 0xFF";
    /**
     * The strings set to "" here are the ones whose setters pass through Intrinsics.checkNotNullParameter.
     * bluetoothMacAddress, networkIpAddress and the usb fields start null, and their setters take
     * any value.
     */
    private String connectionMode = "";
    private String currencyText = "";
    private String fontSize = "";
    private String id = "";
    /**
     * The field is read by isLegacyMode and written by setLegacyMode, so the bean property name is
     * legacyMode.
     */
    private boolean isLegacyMode;
    private String modelName = "";
    private String modelType = "";
    private String name = "";
    private String networkIpAddress;
    /**
     * Widths, DPI, characters per line and line spacing are ints that default to 0; nothing here
     * checks their range or how they relate.
     */
    private int paperWidthInMm;
    private String printContentType = "";
    private boolean printKot;
    /**
     * The only print flag that defaults to true; printKot, autoPrintReceipt and
     * addLineSpaceBetweenItems start false.
     */
    private boolean printReceipt = true;
    private int printWidthInMm;
    private int printerCharactersPerLine;
    private int printerDpi;
    private int spaceBetweenLinesInMm;
    private String usbDeviceName;
    private String usbProductId;
    private String usbVendorId;

    public final String getId() {
        return this.id;
    }

    /**
     * Each string setter guarded by checkNotNullParameter throws on null instead of storing it.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getConnectionMode() {
        return this.connectionMode;
    }

    public final void setConnectionMode(String connectionMode) {
        Intrinsics.checkNotNullParameter(connectionMode, "<set-?>");
        this.connectionMode = connectionMode;
    }

    public final String getModelType() {
        return this.modelType;
    }

    public final void setModelType(String modelType) {
        Intrinsics.checkNotNullParameter(modelType, "<set-?>");
        this.modelType = modelType;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final void setModelName(String modelName) {
        Intrinsics.checkNotNullParameter(modelName, "<set-?>");
        this.modelName = modelName;
    }

    public final int getPaperWidthInMm() {
        return this.paperWidthInMm;
    }

    public final void setPaperWidthInMm(int paperWidthInMm) {
        this.paperWidthInMm = paperWidthInMm;
    }

    public final String getPrintContentType() {
        return this.printContentType;
    }

    public final void setPrintContentType(String printContentType) {
        Intrinsics.checkNotNullParameter(printContentType, "<set-?>");
        this.printContentType = printContentType;
    }

    public final int getPrinterCharactersPerLine() {
        return this.printerCharactersPerLine;
    }

    public final void setPrinterCharactersPerLine(int printerCharactersPerLine) {
        this.printerCharactersPerLine = printerCharactersPerLine;
    }

    public final int getPrinterDpi() {
        return this.printerDpi;
    }

    public final void setPrinterDpi(int printerDpi) {
        this.printerDpi = printerDpi;
    }

    public final int getPrintWidthInMm() {
        return this.printWidthInMm;
    }

    public final void setPrintWidthInMm(int printWidthInMm) {
        this.printWidthInMm = printWidthInMm;
    }

    public final boolean isLegacyMode() {
        return this.isLegacyMode;
    }

    public final void setLegacyMode(boolean isLegacyMode) {
        this.isLegacyMode = isLegacyMode;
    }

    public final int getSpaceBetweenLinesInMm() {
        return this.spaceBetweenLinesInMm;
    }

    public final void setSpaceBetweenLinesInMm(int spaceBetweenLinesInMm) {
        this.spaceBetweenLinesInMm = spaceBetweenLinesInMm;
    }

    public final String getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(String fontSize) {
        Intrinsics.checkNotNullParameter(fontSize, "<set-?>");
        this.fontSize = fontSize;
    }

    public final boolean getAddLineSpaceBetweenItems() {
        return this.addLineSpaceBetweenItems;
    }

    public final void setAddLineSpaceBetweenItems(boolean addLineSpaceBetweenItems) {
        this.addLineSpaceBetweenItems = addLineSpaceBetweenItems;
    }

    public final String getCurrencyText() {
        return this.currencyText;
    }

    public final void setCurrencyText(String currencyText) {
        Intrinsics.checkNotNullParameter(currencyText, "<set-?>");
        this.currencyText = currencyText;
    }

    public final boolean getPrintReceipt() {
        return this.printReceipt;
    }

    public final void setPrintReceipt(boolean printReceipt) {
        this.printReceipt = printReceipt;
    }

    public final boolean getPrintKot() {
        return this.printKot;
    }

    public final void setPrintKot(boolean printKot) {
        this.printKot = printKot;
    }

    /**
     * Marked Nullable because the field starts null and the setter accepts null; the other
     * connection getters can return null in the same way but carry no annotation.
     */
    @androidx.annotation.Nullable
    public final String getBluetoothMacAddress() {
        return this.bluetoothMacAddress;
    }

    public final void setBluetoothMacAddress(String bluetoothMacAddress) {
        this.bluetoothMacAddress = bluetoothMacAddress;
    }

    public final String getNetworkIpAddress() {
        return this.networkIpAddress;
    }

    public final void setNetworkIpAddress(String networkIpAddress) {
        this.networkIpAddress = networkIpAddress;
    }

    public final String getUsbDeviceName() {
        return this.usbDeviceName;
    }

    public final void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }

    public final String getUsbProductId() {
        return this.usbProductId;
    }

    public final void setUsbProductId(String usbProductId) {
        this.usbProductId = usbProductId;
    }

    public final String getUsbVendorId() {
        return this.usbVendorId;
    }

    public final void setUsbVendorId(String usbVendorId) {
        this.usbVendorId = usbVendorId;
    }

    public final boolean getAutoPrintReceipt() {
        return this.autoPrintReceipt;
    }

    public final void setAutoPrintReceipt(boolean autoPrintReceipt) {
        this.autoPrintReceipt = autoPrintReceipt;
    }

    public final String getCashBoxCommands() {
        return this.cashBoxCommands;
    }

    /**
     * Throws on null. The value is not parsed until cashBoxCommandsToByteArray runs, so a
     * malformed string fails there, not here.
     */
    public final void setCashBoxCommands(String cashBoxCommands) {
        Intrinsics.checkNotNullParameter(cashBoxCommands, "<set-?>");
        this.cashBoxCommands = cashBoxCommands;
    }

    /**
     * Splits cashBoxCommands on ", ", decodes each part with Integer.decode and narrows it to a
     * byte, returning the bytes in order. Integer.decode accepts decimal, 0x or # hex and
     * leading-zero octal, so "0x10, 020, 16" gives 16, 16, 16.
     */
    public final byte[] cashBoxCommandsToByteArray() {
        // The separator must be a comma plus one space: "0x10,0x20" stays one part and
        // Integer.decode throws NumberFormatException, as it does for any blank or malformed part.
        List<String> parts = StringsKt.split(this.cashBoxCommands, new String[]{", "}, false, 0);
        ArrayList<Byte> bytes = new ArrayList<>();
        for (String part : parts) {
            Integer value = Integer.decode(part);
            // 255 yields byte -1; any other value is cast directly and keeps its low eight bits,
            // so 256 gives 0 and 0x1FF gives -1.
            byte b = (byte) -1;
            if (value == null || value.intValue() != 255) {
                b = (byte) value.intValue();
            }
            // Each byte is also written to standard output as a signed number; 0xFF prints -1.
            System.out.println((Object) Byte.valueOf(b));
            bytes.add(Byte.valueOf(b));
        }
        // The Kotlin helper unboxes the list into a primitive byte array of the same length.
        return CollectionsKt.toByteArray(bytes);
    }

    /**
     * Sets the seven identity and layout fields, throwing on a null string argument before any
     * assignment; every other field keeps its declared default.
     */
    public PrinterConfig(String id, String name, String connectionMode, String modelType, String modelName, int paperWidthInMm, String printContentType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(connectionMode, "connectionMode");
        Intrinsics.checkNotNullParameter(modelType, "modelType");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(printContentType, "printContentType");
        this.id = id;
        this.name = name;
        this.connectionMode = connectionMode;
        this.modelType = modelType;
        this.modelName = modelName;
        this.paperWidthInMm = paperWidthInMm;
        this.printContentType = printContentType;
    }

    /**
     * Leaves every field at its declared default, including printReceipt true and the cash-box
     * string.
     */
    public PrinterConfig() {
    }
}
