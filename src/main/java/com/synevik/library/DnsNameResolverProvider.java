/*
 * Supplies gRPC with a name resolver for targets using the dns scheme. newNameResolver turns such
 * a URI into a DnsNameResolver on the shared channel executor, and declines other schemes. The
 * provider always reports itself available, with priority 5 and dns as the default scheme.
 */
package com.synevik.library;

import com.google.common.base.Stopwatch;

import io.grpc.InternalServiceProviders;
import io.grpc.NameResolver;
import io.grpc.NameResolverProvider;
import io.grpc.internal.GrpcUtil;

import java.net.URI;

public final class DnsNameResolverProvider extends NameResolverProvider {
    @Override
    public DnsNameResolver newNameResolver(URI targetUri, NameResolver.Args args) {
        // Any other scheme gets null, which declines the target.
        if ("dns".equals(targetUri.getScheme())) {
            // An opaque URI such as dns:host has a null path and fails here.
            String targetPath = (String) Preconditions.checkNotNull(targetUri.getPath(), "targetPath");
            Preconditions.checkArgument(targetPath.startsWith("/"), "the path component (%s) of the target (%s) must start with '/'", targetPath, targetUri);
            String name = targetPath.substring(1);
            return new DnsNameResolver(targetUri.getAuthority(), name, args, GrpcUtil.SHARED_CHANNEL_EXECUTOR, Stopwatch.createUnstarted(), InternalServiceProviders.isAndroid(DnsNameResolverProvider.class.getClassLoader()));
        }
        return null;
    }

    @Override
    public String getDefaultScheme() {
        return "dns";
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int priority() {
        return 5;
    }
}
