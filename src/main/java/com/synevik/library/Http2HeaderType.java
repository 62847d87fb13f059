/*
 * Enumerates four header kinds: three SPDY variants and one for HTTP/2.
 */
package com.synevik.library;

public enum Http2HeaderType {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_20_HEADERS
}
