package com.synevik.library;

/**
 * A WebSocket frame, as {@link WebSocketFrameHandler} extends it; callers use only its opcodes.
 */
public interface WebSocketBase {
    enum Opcode {
        CONTINUOUS,
        TEXT,
        BINARY,
        PING,
        PONG,
        CLOSING
    }
}
