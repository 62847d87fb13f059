package com.synevik.library;

import com.google.zxing.WriterException;

import java.util.Map;

/**
 * ZXing's Writer under its obfuscated name: a(contents, format, width, height, hints) = encode,
 * which draws the barcode of the contents into a bit matrix of at least that size.
 */
public interface so8 {

    c10 a(String contents, ou format, int width, int height, Map<tw1, ?> hints) throws WriterException;
}
