/*
 * Media box of type pasp that stores horizontal and vertical spacing as two ints; writeBody emits
 * them in that order, and describe appends them as ": h:v", such as ": 4:3".
 */
package com.synevik.library;

import java.nio.ByteBuffer;

public class PixelAspectRatioBox extends MediaBox {
    public int hSpacing;
    public int vSpacing;

    public PixelAspectRatioBox() {
        super(new FourCcType("pasp"));
    }

    public static String fourcc() {
        return "pasp";
    }

    @Override
    public final void describe(StringBuilder displayStr) {
        super.describe(displayStr);
        displayStr.append(": " + hSpacing + ":" + vSpacing);
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        byteBuffer.putInt(hSpacing);
        byteBuffer.putInt(vSpacing);
    }
}
