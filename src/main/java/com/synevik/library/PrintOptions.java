/*
 * Builds the ESC/POS bytes that print a PrintableImage: an alignment command (ESC a) with the
 * chosen Alignment2, then a raster bit image header giving the row width in bytes and the height
 * in dots, then the image's packed dots. setAlignment returns this, so it chains before getBytes.
 */
package com.synevik.library;

import java.io.ByteArrayOutputStream;

/**
 * Prints an image as a raster bit image (GS v 0), aligned as set.
 */
public class PrintOptions implements PrintJobResult<Object> {

    /**
     * Centred unless setAlignment picks another.
     */
    private Alignment2 alignment = Alignment2.Center;

    public PrintOptions setAlignment(Alignment2 alignment) {
        this.alignment = alignment;
        return this;
    }

    public Alignment2 getAlignment() {
        return alignment;
    }

    @Override
    public byte[] getBytes(PrintableImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Rounds up to whole bytes: a 13-dot-wide image needs (13 + 7) / 8 = 2 bytes per row.
        int bytesPerRow = (image.width + 7) / 8;
        out.write(0x1b);
        out.write('a');
        out.write(alignment.value);
        out.write(0x1d);
        out.write('v');
        out.write('0');
        out.write(0);
        // Sizes go low byte first; a height of 300 is written as 44 then 1, since 300 = 1 * 256 +
        // 44.
        out.write(bytesPerRow & 0xff);
        out.write((bytesPerRow >> 8) & 0xff);
        out.write(image.height & 0xff);
        out.write((image.height >> 8) & 0xff);
        byte[] raster = image.rasterBytes();
        out.write(raster, 0, raster.length);
        return out.toByteArray();
    }
}
