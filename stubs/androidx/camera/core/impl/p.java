// Stands in for CameraX's ReadableConfig under its obfuscated name (camera-core is not served): a
// Config that a use case's settings read their options from.
package androidx.camera.core.impl;

public interface p extends f {
}
