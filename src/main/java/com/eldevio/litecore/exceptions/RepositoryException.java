/*
 * Defines a checked exception that carries a numeric-coded ErrorCode, which defaults to UNKNOWN
 * when no code is given. While the enum initializes, it builds a SparseArray from each constant's
 * int value to that constant. CodeLookup.fromValue reads that array to turn an int back into a
 * code.
 */
package com.eldevio.litecore.exceptions;

import android.util.SparseArray;

public final class RepositoryException extends Exception {

    /**
     * Public and mutable; the one-argument constructor leaves it UNKNOWN, while the other two
     * store whatever code they receive, null included.
     */
    public ErrorCode errorCode = ErrorCode.UNKNOWN;

    public static enum ErrorCode {
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        DEADLINE_EXCEEDED(4),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        RESOURCE_EXHAUSTED(8),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        OUT_OF_RANGE(11),
        UNIMPLEMENTED(12),
        INTERNAL(13),
        UNAVAILABLE(14),
        DATA_LOSS(15),
        UNAUTHENTICATED(16);

        /**
         * Must stay declared before codeMap: static fields initialize in text order after the
         * constants, so codeMap's initializer needs companion already set or buildCodeMap would be
         * called on null.
         */
        public static final CodeLookup companion = new CodeLookup();
        public static final SparseArray<ErrorCode> codeMap = CodeLookup.createCodeMap(ErrorCode.companion);

        public final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Builds a new array on every call, listing the constants in declaration order.
         */
        public static ErrorCode[] allCodes() {
            return new ErrorCode[] { ErrorCode.CANCELLED, ErrorCode.UNKNOWN, ErrorCode.INVALID_ARGUMENT, ErrorCode.DEADLINE_EXCEEDED, ErrorCode.NOT_FOUND, ErrorCode.ALREADY_EXISTS, ErrorCode.PERMISSION_DENIED, ErrorCode.RESOURCE_EXHAUSTED, ErrorCode.FAILED_PRECONDITION, ErrorCode.ABORTED, ErrorCode.OUT_OF_RANGE, ErrorCode.UNIMPLEMENTED, ErrorCode.INTERNAL, ErrorCode.UNAVAILABLE, ErrorCode.DATA_LOSS, ErrorCode.UNAUTHENTICATED };
        }

        public final int getValue() {
            return value;
        }

        public static final class CodeLookup {
            private CodeLookup() {
            }

            /**
             * Falls back to UNKNOWN for any int not in the map: 5 gives NOT_FOUND, but 0 or 17
             * gives UNKNOWN.
             */
            public final ErrorCode fromValue(int value) {
                Object obj = getCodeMap().get(value, ErrorCode.UNKNOWN);
                return (ErrorCode) obj;
            }

            // Maps each numeric value to its code; two codes sharing a value is an error
            public final SparseArray<ErrorCode> buildCodeMap() {
                SparseArray<ErrorCode> localMap = new SparseArray<>();
                for (ErrorCode code : ErrorCode.values()) {
                    ErrorCode mapValue = localMap.get(code.getValue(), null);
                    // A clash here throws during enum class initialization, so the enum cannot be
                    // loaded at all until every value is unique.
                    if (!(mapValue == null)) {
                        throw new IllegalStateException(("Code value duplication between " + mapValue + "&" + code.name()).toString());
                    }
                    localMap.put(code.getValue(), code);
                }
                return localMap;
            }

            public static final SparseArray<ErrorCode> createCodeMap(CodeLookup lookup) {
                return lookup.buildCodeMap();
            }
        }

        public static final SparseArray<ErrorCode> getCodeMap() {
            return codeMap;
        }
    }

    public RepositoryException(String detailMessage) {
        super(detailMessage);
    }

    public RepositoryException(String detailMessage, ErrorCode code) {
        super(detailMessage);
        this.errorCode = code;
    }

    public RepositoryException(String detailMessage, ErrorCode code, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = code;
    }
}
