package io.grpc;

/**
 * gRPC's InternalServiceProviders under the obfuscated name ChannelBuilderProvider calls:
 * a(loader) is isAndroid(loader).
 */
public final class h {
    private h() {
    }

    public static boolean a(ClassLoader classLoader) {
        return InternalServiceProviders.isAndroid(classLoader);
    }
}
