// Stands in for CameraX's ImageOutputConfig under its obfuscated name j (camera-core is not served): the
// options of a use case that outputs images. f_3 is the int option OptionReader reads; the code does
// not name it, so the stand-in keys it by the target rotation's CameraX id.
package androidx.camera.core.impl;

public interface j extends p {

    f.a<Integer> f_3 = f.a.a("camerax.core.imageOutput.targetRotation", int.class);
}
