package com.synevik.library;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/**
 * Stands in for the generated gRPC service class of Firebase In-App Messaging
 * (InAppMessagingSdkServingGrpc; firebase-inappmessaging is not served): create(channel) is its
 * newBlockingStub(channel). The stub is a real blocking stub over the channel, but carries no RPC:
 * the service's fetch call needs the SDK's request and response messages, which are not served
 * either, and nothing here calls it.
 */
public final class CallFactory {
    private CallFactory() {
    }

    public static Builder create(Channel channel) {
        return new Builder(channel, CallOptions.DEFAULT);
    }

    public static final class Builder extends AbstractBlockingStub<Builder> {
        private Builder(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected Builder build(Channel channel, CallOptions callOptions) {
            return new Builder(channel, callOptions);
        }
    }
}
