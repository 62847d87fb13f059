package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException, the error the stand-in
 * store reports (e.g. NOT_FOUND on update of a missing document). Unchecked here, so callers'
 * try/catch blocks compile whatever they wrap.
 */
public class FirebaseFirestoreException extends RuntimeException {

    public enum Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
