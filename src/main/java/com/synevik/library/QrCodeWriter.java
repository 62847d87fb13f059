package com.synevik.library;

import com.google.zxing.WriterException;

import java.util.Map;

public final class QrCodeWriter implements so8 {

    @Override
    public c10 a(String contents, ou format, int width, int height, Map<tw1, ?> hints)
            throws WriterException {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != ou.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero sizes are accepted; the output then grows to the QR size including the quiet zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width +
                    'x' + height);
        }

        // Defaults are level L and a 4-module quiet zone. Hint values are converted with valueOf
        // and parseInt, which throw on unrecognised text.
        jy1 errorCorrectionLevel = jy1.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(tw1.ERROR_CORRECTION)) {
                errorCorrectionLevel = jy1.valueOf(hints.get(tw1.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(tw1.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(tw1.MARGIN).toString());
            }
        }

        fm5 code = zw1.n(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }

    // Scales the encoded matrix to the requested size, centred and surrounded by the quiet zone;
    // cells of the input matrix equal to 1 are drawn as filled squares.
    public static c10 renderMatrix(fm5 code, int width, int height, int quietZone) {
        g80 input = code.a();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.e();
        int inputHeight = input.d();
        // The quiet zone surrounds both sides, so 25 modules plus 2 × 4 gives 33.
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Always at least 1, since each output dimension is at least the QR size.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        c10 output = new c10(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Each set cell becomes a filled square of multiple × multiple pixels.
                if (input.b(inputX, inputY) == 1) {
                    output.g(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
