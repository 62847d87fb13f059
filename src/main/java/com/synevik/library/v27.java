package com.synevik.library;

/** A confetti particle size (konfetti's Size): its side in dp and its mass. */
public class v27 {
    public final int sizeInDp;
    public final float mass;

    public v27(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
