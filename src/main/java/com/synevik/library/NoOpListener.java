package com.synevik.library;

import java.io.InputStream;

public class NoOpListener implements StreamListener {

    public static final NoOpListener INSTANCE;

    @Override
    public void request(int count) {
    }

    @Override
    public void onHeaders(TextRecord headers) {
    }

    @Override
    public void onCount(int count) {
    }

    @Override
    public void onImage(ImageRecord image) {
    }

    @Override
    public void onIndex(int index) {
    }

    @Override
    public void onSpan(SpanRecord span) {
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onText(String text) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(MessageRecord2 message) {
    }

    @Override
    public void onValue(ValueRecord value) {
    }

    @Override
    public void onStream(InputStream inputStream) {
    }

    @Override
    public void onLog(LogSink logSink) {
        logSink.write("noop");
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onFlag(boolean flag) {
    }

    static {
        NoOpListener noOpListener = new NoOpListener();
        INSTANCE = noOpListener;
    }
}
