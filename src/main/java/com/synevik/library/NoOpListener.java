/*
 * Implements gRPC's ClientStream as a stream that ignores every call: it keeps no state, always
 * reports itself not ready, answers with empty attributes, and labels itself "noop" in timeout
 * insight.
 */
package com.synevik.library;

import io.grpc.Attributes;
import io.grpc.Compressor;
import io.grpc.Deadline;
import io.grpc.DecompressorRegistry;
import io.grpc.Status;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.InsightBuilder;

import java.io.InputStream;

// grpc-core 1.48.1's no-op client stream (io.grpc.internal.NoopClientStream), on the served library's names.
public class NoOpListener implements ClientStream {

    /**
     * One instance, built in the static initializer, serves every caller, since the class has no
     * fields that could differ between instances.
     */
    public static final NoOpListener INSTANCE;

    @Override
    public void request(int count) {
    }

    @Override
    public void setDecompressorRegistry(DecompressorRegistry headers) {
    }

    @Override
    public void setMaxInboundMessageSize(int count) {
    }

    @Override
    public void setCompressor(Compressor image) {
    }

    @Override
    public void setMaxOutboundMessageSize(int index) {
    }

    @Override
    public void setDeadline(Deadline span) {
    }

    @Override
    public void flush() {
    }

    /**
     * Always false, so callers that wait for readiness before writing never see this stream as
     * writable.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setAuthority(String text) {
    }

    @Override
    public void halfClose() {
    }

    @Override
    public void cancel(Status message) {
    }

    /**
     * The listener is not stored, so no callbacks, such as close or message arrival, ever reach
     * it.
     */
    @Override
    public void start(ClientStreamListener value) {
    }

    @Override
    public void writeMessage(InputStream inputStream) {
    }

    @Override
    public void appendTimeoutInsight(InsightBuilder logSink) {
        // This text is all the stream adds to timeout insight output.
        logSink.append("noop");
    }

    @Override
    public void optimizeForDirectExecutor() {
    }

    @Override
    public void setMessageCompression(boolean flag) {
    }

    // The two members below are ClientStream's, which the first-commit copy lacks; they do what the library's do.
    @Override
    public Attributes getAttributes() {
        return Attributes.EMPTY;
    }

    @Override
    public void setFullStreamDecompression(boolean fullStreamDecompression) {
    }

    static {
        NoOpListener noOpListener = new NoOpListener();
        INSTANCE = noOpListener;
    }
}
