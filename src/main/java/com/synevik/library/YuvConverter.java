/*
 * Converts an interleaved RGB image into three YUV planes, with chroma halved in both directions.
 * convert walks the source in 2x2 pixel blocks, and for each block convertPixel writes four luma
 * values and adds four chroma values into one shared U slot and one V slot. convert then averages
 * those two slots, and the chroma index advances by one per block.
 */
package com.synevik.library;

public final class YuvConverter implements ColorConverter {
    /**
     * Limits a value to 0..255, so -5 gives 0 and 300 gives 255.
     */
    public static final int clampByte(int value) {
        if (value < 0) {
            return 0;
        }
        return value > 255 ? 255 : value;
    }

    public static void convertPixel(int red, int green, int blue, int[] yPlane, int yIndex, int[] uPlane, int uIndex, int[] vPlane, int vIndex) {
        // Weights are integers scaled by 256, with 128 added to round before the shift divides by
        // 256. White (255,255,255) gives (220*255+128)>>8 = 219, plus 16 is 235; its U and V terms
        // come to 0, plus 128 is 128.
        int luma = ((((green * 129) + (red * 66)) + (blue * 25)) + 128) >> 8;
        yPlane[yIndex] = clampByte(luma + 16);
        // U and V are added to whatever the slot already holds, so the slot must be zeroed before
        // a block; the clamp applies per pixel, so a slot's sum over four pixels stays within
        // 0..1020.
        uPlane[uIndex] = uPlane[uIndex] + clampByte((((((red * (-38)) - (green * 74)) + (blue * 112)) + 128) >> 8) + 128);
        vPlane[vIndex] = vPlane[vIndex] + clampByte((((((red * 112) - (green * 94)) - (blue * 18)) + 128) >> 8) + 128);
    }

    @Override // com.synevik.library.ColorConverter
    public final void convert(ImageBuffer source, ImageBuffer target) {
        int[] rgb = source.planes[0];
        int[][] yuv = target.planes;
        int rgbStride = source.width * 3;
        int yStride = target.width;
        int yIndex = 0;
        int chromaIndex = 0;
        int rgbIndex = 0;
        // An odd last row or column gets no output, because the loops run over height/2 and
        // width/2 pairs.
        for (int row = 0; row < source.height >> 1; row++) {
            int column = 0;
            while (column < source.width >> 1) {
                yuv[1][chromaIndex] = 0;
                yuv[2][chromaIndex] = 0;
                int red = rgb[rgbIndex];
                int green = rgb[rgbIndex + 1];
                int blue = rgb[rgbIndex + 2];
                int[] yPlane = yuv[0];
                int[] uPlane = yuv[1];
                int[] vPlane = yuv[2];
                int chroma = chromaIndex;
                convertPixel(red, green, blue, yPlane, yIndex, uPlane, chroma, vPlane, chromaIndex);
                yuv[0][yIndex] = yuv[0][yIndex];
                int nextRowIndex = rgbIndex + rgbStride;
                int belowRed = rgb[nextRowIndex];
                int belowGreen = rgb[nextRowIndex + 1];
                int belowBlue = rgb[nextRowIndex + 2];
                int belowIndex = yIndex + yStride;
                convertPixel(belowRed, belowGreen, belowBlue, yuv[0], belowIndex, yuv[1], chroma, yuv[2], chroma);
                yuv[0][belowIndex] = yuv[0][belowIndex];
                int rightRgbIndex = rgbIndex + 3;
                int rightRed = rgb[rightRgbIndex];
                int rightGreen = rgb[rgbIndex + 4];
                int rightBlue = rgb[rgbIndex + 5];
                int rightIndex = yIndex + 1;
                convertPixel(rightRed, rightGreen, rightBlue, yuv[0], rightIndex, yuv[1], chroma, yuv[2], chroma);
                yuv[0][rightIndex] = yuv[0][rightIndex];
                int belowRightRgbIndex = nextRowIndex + 3;
                int belowRightRed = rgb[belowRightRgbIndex];
                int belowRightGreen = rgb[nextRowIndex + 4];
                int belowRightBlue = rgb[nextRowIndex + 5];
                int belowRightIndex = rightIndex + yStride;
                convertPixel(belowRightRed, belowRightGreen, belowRightBlue, yuv[0], belowRightIndex, yuv[1], chroma, yuv[2], chroma);
                yuv[0][belowRightIndex] = yuv[0][belowRightIndex];
                yIndex = rightIndex + 1;
                // average the chroma sums of the 2x2 block
                yuv[1][chroma] = yuv[1][chroma] >> 2;
                // Four white pixels sum to 512, and 512>>2 gives 128.
                int averagedV = yuv[2][chroma] >> 2;
                yuv[2][chroma] = averagedV;
                chromaIndex = chroma + 1;
                rgbIndex = rightRgbIndex + 3;
                column++;
            }
            // For an even width, the inner loop has already advanced rgbIndex by one RGB row and
            // yIndex by one width of luma, so these adds skip the second row of the pair, which
            // was read through the below offsets.
            rgbIndex += rgbStride;
            yIndex += yStride;
        }
    }
}
