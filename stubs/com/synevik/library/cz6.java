package com.synevik.library;

/**
 * Stands in for the highlight shape of MaterialShowcaseView (deano2390's library, a fork with audio
 * and a close button), which is not served: the padding it leaves around the target.
 */
public interface cz6 {
    int padding();
}
