/*
 * A callable's error and its code; the enum keeps eight of the SDK's codes and lacks others it
 * has, such as INTERNAL and UNAVAILABLE.
 */
package com.google.firebase.functions;

/** Stand-in for com.google.firebase.functions.FirebaseFunctionsException: a callable's refusal or error. */
public class FirebaseFunctionsException extends Exception {

    public enum Code { OK, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, FAILED_PRECONDITION, UNAUTHENTICATED, UNIMPLEMENTED }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
