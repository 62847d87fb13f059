package com.synevik.library;

/**
 * protobuf's CodedOutputStream under its obfuscated name: writes a message's encoded bytes.
 * q() = spaceLeft; l() says whether the writer may use direct (unsafe) array stores, which are not
 * used here, so writers take the plain array path.
 */
public abstract class m4a {

    /** The generated code's marker argument; unused. */
    public m4a(Object marker) {
    }

    public abstract int q();

    public final boolean l() {
        return e9a.a();
    }
}
