// Stands in for the protobuf InvalidProtocolBufferException bundled in ML Kit's barcode scanner,
// under its obfuscated name zzen (play-services-mlkit-barcode-scanning is not in the build): thrown
// when bytes read as a message are malformed; c() = invalidUtf8.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class zzen extends IOException {

    public zzen(String description) {
        super(description);
    }

    public static zzen c() {
        return new zzen("Protocol message had invalid UTF-8.");
    }
}
