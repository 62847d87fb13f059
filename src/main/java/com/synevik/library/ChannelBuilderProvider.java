/*
 * Plugs ChannelBuilder into gRPC's ManagedChannelProvider lookup. It always reports itself
 * available and creates builders for a target string or for a host and port. It lists
 * InetSocketAddress as its only supported address type, and its priority switches between two
 * values on a class-loader check.
 */
package com.synevik.library;

import io.grpc.ManagedChannelProvider;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Collections;

public final class ChannelBuilderProvider extends ManagedChannelProvider {
    @Override // io.grpc.ManagedChannelProvider
    public final boolean isAvailable() {
        return true;
    }

    @Override // io.grpc.ManagedChannelProvider
    public final ChannelBuilder builderForTarget(String target) {
        return ChannelBuilder.forTarget(target);
    }

    @Override // io.grpc.ManagedChannelProvider
    public final ChannelBuilder builderForAddress(String name, int port) {
        return ChannelBuilder.forAddress(name, port);
    }

    @Override // io.grpc.ManagedChannelProvider
    protected final Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() {
        return Collections.singleton(InetSocketAddress.class);
    }

    @Override // io.grpc.ManagedChannelProvider
    public final int priority() {
        // gRPC picks the available provider with the highest priority, so passing the io.grpc.h.a
        // check for this class's loader raises this one from 3 to 8.
        if (io.grpc.h.a(ChannelBuilderProvider.class.getClassLoader())) {
            return 8;
        }
        return 3;
    }
}
