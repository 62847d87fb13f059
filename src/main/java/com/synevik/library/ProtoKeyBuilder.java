/*
 * Builds a ProtoKey from its default instance, setting value and version through chainable
 * setters.
 */
package com.synevik.library;

public final class ProtoKeyBuilder extends AbstractMessageBuilder2 implements MessageMethods {
    private ProtoKeyBuilder() {
        super(ProtoKey.getDefaultInstance());
    }

    public final ProtoKeyBuilder setValue(c4a value) {
        this.ensureMutable();
        ProtoKey.setValue((ProtoKey) this.message, value);
        return this;
    }

    public final ProtoKeyBuilder setVersion(int value) {
        this.ensureMutable();
        ProtoKey.setVersion((ProtoKey) this.message, value);
        return this;
    }

    /**
     * Public constructor taking an access token, starting from the same default instance.
     */
    public ProtoKeyBuilder(ProtoKeyBuilderAccess access) {
        super(ProtoKey.getDefaultInstance());
    }
}
