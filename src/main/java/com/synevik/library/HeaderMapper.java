package com.synevik.library;

import io.grpc.ClientInterceptor;
import io.grpc.stub.MetadataUtils;

/**
 * gRPC's MetadataUtils under the name ApiHeaderProvider calls: toMap(headers) is
 * newAttachHeadersInterceptor, an interceptor that adds the headers to every call.
 */
public final class HeaderMapper {
    private HeaderMapper() {
    }

    public static ClientInterceptor toMap(HeaderSet headers) {
        return MetadataUtils.newAttachHeadersInterceptor(headers.metadata());
    }
}
