// Stands in for the protobuf InvalidProtocolBufferException shaded into play-services-measurement,
// under its obfuscated name zzkp (play-services-measurement is not served): it is protobuf's own
// exception, so it extends the served one.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.InvalidProtocolBufferException;

public class zzkp extends InvalidProtocolBufferException {

    public zzkp(String description) {
        super(description);
    }
}
