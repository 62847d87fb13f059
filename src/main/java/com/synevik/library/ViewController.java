package com.synevik.library;

/**
 * What ViewFactory.create gives back.
 */
public interface ViewController {
}
