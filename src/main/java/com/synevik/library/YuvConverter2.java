/*
 * Converts a packed RGB image, three ints per pixel, into planar Y, U and V at 4:2:0 by walking it
 * in 2x2 blocks. Each block writes four luma values and adds four chroma values into one U slot
 * and one V slot. Those sums are then shifted right by shiftBits.
 */
package com.synevik.library;

public final class YuvConverter2 implements ImageTransform {
    public final int leftShift;
    public final int rightShift;
    public final int shiftBits;

    /**
     * With both shifts at 0, luma values pass through unchanged, and a shiftBits of 2 divides each
     * four-pixel chroma sum by 4.
     */
    public YuvConverter2() {
        this.leftShift = 0;
        this.rightShift = 0;
        this.shiftBits = 2;
    }

    public static final int clamp(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }

    public static final void rgbToYuv(int red, int green, int blue, int[] yBuffer, int yIndex, int[] uBuffer, int uIndex, int[] vBuffer, int vIndex) {
        // Fixed-point conversion: the >>8 divides by 256 and the +128 rounds. White (255,255,255)
        // gives Y = ((220*255)+128)>>8 + 16 = 235. U and V come out at 128 because their
        // coefficients sum to zero.
        yBuffer[yIndex] = clamp(((((66 * red) + (129 * green)) + (25 * blue)) + 128 >> 8) + 16);
        // U and V are added to the slot rather than stored, so the caller must zero the slots
        // first, as convert does.
        uBuffer[uIndex] = uBuffer[uIndex] + clamp(((((-38 * red) - (74 * green)) + (112 * blue)) + 128 >> 8) + 128);
        vBuffer[vIndex] = vBuffer[vIndex] + clamp(((((112 * red) - (94 * green)) - (18 * blue)) + 128 >> 8) + 128);
    }

    // Converts interleaved RGB into planar YUV 4:2:0; chroma is summed over each 2x2 block and then shifted down.
    @Override
    public final void convert(ImageFrame src, ImageFrame dst) {
        int[] rgba = src.planes[0];
        int[][] yuv420 = dst.planes;
        int rgbaStride = src.width * 3;
        int stride = dst.width;
        int uvIndex = 0;
        int yIndex = 0;
        int rgbaIndex = 0;
        // Rows and columns are halved, so one pass covers height/2 by width/2 blocks. For a 4x2
        // image, rgbaIndex goes 0 and then 6 within the row. After the row it reaches 12, and the
        // stride jump adds 12 more to reach 24, past the second row already read.
        for (int i = 0; i < src.height >> 1; i++) {
            for (int j = 0; j < src.width >> 1; j++) {
                yuv420[1][uvIndex] = 0;
                yuv420[2][uvIndex] = 0;
                rgbToYuv(rgba[rgbaIndex], rgba[rgbaIndex + 1], rgba[rgbaIndex + 2], yuv420[0], yIndex, yuv420[1], uvIndex, yuv420[2], uvIndex);
                yuv420[0][yIndex] = (yuv420[0][yIndex] << this.leftShift) >> this.rightShift;
                int nextRowIndex = rgbaIndex + rgbaStride;
                int nextYIndex = yIndex + stride;
                rgbToYuv(rgba[nextRowIndex], rgba[nextRowIndex + 1], rgba[nextRowIndex + 2], yuv420[0], nextYIndex, yuv420[1], uvIndex, yuv420[2], uvIndex);
                yuv420[0][nextYIndex] = (yuv420[0][nextYIndex] << this.leftShift) >> this.rightShift;
                yIndex++;
                rgbToYuv(rgba[rgbaIndex + 3], rgba[rgbaIndex + 4], rgba[rgbaIndex + 5], yuv420[0], yIndex, yuv420[1], uvIndex, yuv420[2], uvIndex);
                yuv420[0][yIndex] = (yuv420[0][yIndex] << this.leftShift) >> this.rightShift;
                nextYIndex = yIndex + stride;
                rgbToYuv(rgba[nextRowIndex + 3], rgba[nextRowIndex + 4], rgba[nextRowIndex + 5], yuv420[0], nextYIndex, yuv420[1], uvIndex, yuv420[2], uvIndex);
                yuv420[0][nextYIndex] = (yuv420[0][nextYIndex] << this.leftShift) >> this.rightShift;
                yIndex++;
                // Four white pixels sum to 512, and 512>>2 gives 128.
                yuv420[1][uvIndex] = yuv420[1][uvIndex] << this.leftShift >> this.shiftBits;
                yuv420[2][uvIndex] = yuv420[2][uvIndex] << this.leftShift >> this.shiftBits;
                uvIndex++;
                rgbaIndex += 6;
            }
            // Skips the second luma row, which was already written through nextYIndex.
            yIndex += stride;
            rgbaIndex += rgbaStride;
        }
    }
}
