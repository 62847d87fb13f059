package com.synevik.library;

/**
 * A showcase view that a ShowcaseListener hears about.
 */
public interface Showcase {
}
