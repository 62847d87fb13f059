/*
 * Exposes an error code and message; no setter or constructor assigns them, so they stay null
 * unless filled reflectively.
 */
package com.eldevio.pos.common.model.retrofit;

public class ApiError {

    private String errorCode;
    private String errorMessage;

    public String code() {
        return errorCode;
    }

    public String message() {
        return errorMessage;
    }
}
