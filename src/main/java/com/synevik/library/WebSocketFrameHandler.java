/*
 * Extends WebSocketBase with calls to set an opcode callback, feed raw frame bytes and toggle auto
 * reconnect.
 */
package com.synevik.library;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;

import java.nio.ByteBuffer;

public interface WebSocketFrameHandler extends WebSocketBase {
    void setCallback(WebSocketBase.Opcode callback);

    /**
     * Malformed frame bytes surface as InvalidDataException.
     */
    void handleFrame(ByteBuffer byteBuffer) throws InvalidDataException;

    void setAutoReconnect(boolean autoReconnect);
}
