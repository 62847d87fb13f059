package com.synevik.library;

import io.grpc.ForwardingChannelBuilder;
import io.grpc.ManagedChannelBuilder;
import io.grpc.okhttp.OkHttpChannelBuilder;

/**
 * gRPC's OkHttp channel builder (OkHttpChannelBuilder, final with private constructors), as
 * ChannelBuilderProvider hands it out: each setting goes on to the OkHttp builder.
 */
public final class ChannelBuilder extends ForwardingChannelBuilder<ChannelBuilder> {
    private final OkHttpChannelBuilder delegate;

    private ChannelBuilder(OkHttpChannelBuilder delegate) {
        this.delegate = delegate;
    }

    public static ChannelBuilder forTarget(String target) {
        return new ChannelBuilder(OkHttpChannelBuilder.forTarget(target));
    }

    public static ChannelBuilder forAddress(String host, int port) {
        return new ChannelBuilder(OkHttpChannelBuilder.forAddress(host, port));
    }

    @Override
    protected ManagedChannelBuilder<?> delegate() {
        return delegate;
    }
}
