package com.synevik.library;

/**
 * ML Kit's object detector options (maxLabels, confidenceThreshold, customLocalModelOptions) under
 * its obfuscated name, encoded by ObjectDetectorOptionsEncoder.
 */
public final class btb {
}
