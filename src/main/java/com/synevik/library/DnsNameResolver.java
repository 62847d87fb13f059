package com.synevik.library;

import com.google.common.base.Stopwatch;

import io.grpc.NameResolver;
import io.grpc.internal.SharedResourceHolder;

import java.util.concurrent.Executor;

/**
 * gRPC's DNS name resolver (io.grpc.internal.DnsNameResolver), whose constructor is protected:
 * this opens it to DnsNameResolverProvider.
 */
public class DnsNameResolver extends io.grpc.internal.DnsNameResolver {
    public DnsNameResolver(String nsAuthority, String name, NameResolver.Args args,
            SharedResourceHolder.Resource<Executor> executorResource, Stopwatch stopwatch,
            boolean isAndroid) {
        super(nsAuthority, name, args, executorResource, stopwatch, isAndroid);
    }
}
