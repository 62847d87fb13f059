package com.synevik.library;

/**
 * A protobuf list of longs.
 */
public interface l7a extends u5a {
}
