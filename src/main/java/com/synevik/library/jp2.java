package com.synevik.library;

/**
 * Holder of a generated component (the role of Hilt's GeneratedComponentManager): B() returns the
 * component that injects the holder. The application returns the app component, each injected
 * activity its activity component and each injected fragment its fragment component.
 */
public interface jp2 {
    Object B();
}
