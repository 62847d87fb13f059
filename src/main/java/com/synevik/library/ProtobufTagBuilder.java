package com.synevik.library;

/** The AtProtobuf builder (OptionsBuilder) under the name its encoders use. */
public final class ProtobufTagBuilder extends OptionsBuilder {
}
