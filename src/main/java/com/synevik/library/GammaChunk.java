package com.synevik.library;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Chunk holding a gamma value, written as a 16.16 fixed-point integer.
 */
public class GammaChunk extends Chunk {

  public static String getChunkType() {
    return "gama";
  }

  protected GammaChunk() {
    super(null);
  }

  public float gamma;

  @Override
  public final void writeTo(@NonNull ByteBuffer out) {
    // This is 16.16 fixed point: gamma 2.2 is written as 144179, with the fraction truncated.
    out.putInt((int) (gamma * 65536f));
  }
}
