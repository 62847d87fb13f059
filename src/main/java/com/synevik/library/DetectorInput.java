package com.synevik.library;

/**
 * ML Kit's detector input (detector options, error code), encoded by DetectorErrorEncoder.
 */
public final class DetectorInput {
}
